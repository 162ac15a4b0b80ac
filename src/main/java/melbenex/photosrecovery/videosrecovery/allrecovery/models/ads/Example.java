package melbenex.photosrecovery.videosrecovery.allrecovery.models.ads;

import androidx.annotation.Keep;

import i9.b_2;

import java.util.List;

@Keep
public class Example {
    /**
     * Starts null, and getData returns null until setData is called.
     */
    @b_2("data")
    private List<Datum> data = null;
    @b_2("status_code")
    private String statusCode;

    public List<Datum> getData() {
        return this.data;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setData(List<Datum> list) {
        this.data = list;
    }

    public void setStatusCode(String str) {
        this.statusCode = str;
    }
}

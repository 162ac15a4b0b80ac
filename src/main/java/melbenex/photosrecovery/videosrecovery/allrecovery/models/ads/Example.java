/*
 * Top-level shape of the ads response. Gson fills data from an array of Datum objects and
 * statusCode from status_code, which is kept as a string.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.models.ads;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Example {
    /**
     * Stays null if the response has no data key.
     */
    @SerializedName("data")
    private List<Datum> data = null;
    @SerializedName("status_code")
    private String statusCode;

    public List<Datum> getData() {
        return this.data;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}

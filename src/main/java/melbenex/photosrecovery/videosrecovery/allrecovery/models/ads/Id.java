package melbenex.photosrecovery.videosrecovery.allrecovery.models.ads;

import androidx.annotation.Keep;

import i9.b_2;

@Keep
public class Id {
    /**
     * Named _package because package is a reserved Java word.
     */
    @b_2("package")
    private String _package;

    public String getPackage() {
        return this._package;
    }

    public void setPackage(String str) {
        this._package = str;
    }
}

/*
 * Receives one activation entry of the ads configuration when Gson deserializes the response, and
 * each field is bound to a JSON key by its SerializedName rather than by its Java name. All six
 * switches are kept as strings, so callers compare text instead of reading booleans. A key missing
 * from the JSON leaves its field null.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.models.ads;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Activation {
    @SerializedName("appopen_active")
    private String appopenActive;
    @SerializedName("banner_active")
    private String bannerActive;
    @SerializedName("clickads")
    private String clickads;
    @SerializedName("int_active")
    private String intActive;
    @SerializedName("native_active")
    private String nativeActive;
    /**
     * Read through getShowDialog, and like the other fields it is null until the JSON or the
     * setter supplies it.
     */
    @SerializedName("show_dialog")
    private String showDialog;

    public String getAppopenActive() {
        return this.appopenActive;
    }

    public String getBannerActive() {
        return this.bannerActive;
    }

    public String getClickads() {
        return this.clickads;
    }

    public String getIntActive() {
        return this.intActive;
    }

    public String getNativeActive() {
        return this.nativeActive;
    }

    public String getShowDialog() {
        return this.showDialog;
    }

    public void setAppopenActive(String appopenActive) {
        this.appopenActive = appopenActive;
    }

    public void setBannerActive(String bannerActive) {
        this.bannerActive = bannerActive;
    }

    public void setClickads(String clickads) {
        this.clickads = clickads;
    }

    public void setIntActive(String intActive) {
        this.intActive = intActive;
    }

    public void setNativeActive(String nativeActive) {
        this.nativeActive = nativeActive;
    }

    public void setShowDialog(String showDialog) {
        this.showDialog = showDialog;
    }
}

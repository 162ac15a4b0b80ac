package melbenex.photosrecovery.videosrecovery.allrecovery.models.ads;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Every flag is stored as a String, not a boolean, so callers must compare text and handle null
 * themselves.
 */
@Keep
public class Activation {
    /**
     * Each field stays null until its setter runs.
     */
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

    public void setAppopenActive(String str) {
        this.appopenActive = str;
    }

    public void setBannerActive(String str) {
        this.bannerActive = str;
    }

    public void setClickads(String str) {
        this.clickads = str;
    }

    public void setIntActive(String str) {
        this.intActive = str;
    }

    public void setNativeActive(String str) {
        this.nativeActive = str;
    }

    public void setShowDialog(String str) {
        this.showDialog = str;
    }
}

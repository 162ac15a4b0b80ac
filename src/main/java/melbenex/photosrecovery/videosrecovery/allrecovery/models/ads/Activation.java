package melbenex.photosrecovery.videosrecovery.allrecovery.models.ads;

import androidx.annotation.Keep;

import i9.b_2;

/**
 * Every flag is stored as a String, not a boolean, so callers must compare text and handle null
 * themselves.
 */
@Keep
public class Activation {
    /**
     * Each field stays null until its setter runs.
     */
    @b_2("appopen_active")
    private String appopenActive;
    @b_2("banner_active")
    private String bannerActive;
    @b_2("clickads")
    private String clickads;
    @b_2("int_active")
    private String intActive;
    @b_2("native_active")
    private String nativeActive;
    @b_2("show_dialog")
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

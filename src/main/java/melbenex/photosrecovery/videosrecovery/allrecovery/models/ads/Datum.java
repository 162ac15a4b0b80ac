package melbenex.photosrecovery.videosrecovery.allrecovery.models.ads;

import androidx.annotation.Keep;

import i9.b_2;

import java.util.List;

@Keep
public class Datum {
    /**
     * Both lists start null, and their getters return null until a setter assigns a list.
     */
    @b_2("admob_ads_id")
    private List<AdmobAdsId> admobAdsId = null;
    @b_2("activation")
    private List<Activation> activation = null;
    /**
     * Stays null until setId is called.
     */
    @b_2("_id")
    private Id id;

    public List<Activation> getActivation() {
        return this.activation;
    }

    public List<AdmobAdsId> getAdmobAdsId() {
        return this.admobAdsId;
    }

    public Id getId() {
        return this.id;
    }

    public void setActivation(List<Activation> list) {
        this.activation = list;
    }

    public void setAdmobAdsId(List<AdmobAdsId> list) {
        this.admobAdsId = list;
    }

    public void setId(Id id) {
        this.id = id;
    }
}

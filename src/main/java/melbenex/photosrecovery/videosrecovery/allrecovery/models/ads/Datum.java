/*
 * Maps one element of the response's data array: lists of ad ids and activation entries plus an
 * _id object, each bound to its JSON key by Gson.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.models.ads;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Datum {
    /**
     * Starts null and stays null when the key is absent; Gson replaces it with a list when the key
     * is present.
     */
    @SerializedName("admob_ads_id")
    private List<AdmobAdsId> admobAdsId = null;
    @SerializedName("activation")
    private List<Activation> activation = null;
    @SerializedName("_id")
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

    public void setActivation(List<Activation> activation) {
        this.activation = activation;
    }

    public void setAdmobAdsId(List<AdmobAdsId> admobAdsId) {
        this.admobAdsId = admobAdsId;
    }

    public void setId(Id id) {
        this.id = id;
    }
}

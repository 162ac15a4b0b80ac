package melbenex.photosrecovery.videosrecovery.allrecovery.models.ads;

import androidx.annotation.Keep;

/**
 * One entry of a Datum's admob_ads_id list. No member of it is read.
 */
@Keep
public class AdmobAdsId {
}

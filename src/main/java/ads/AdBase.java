package ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Fixes the type parameter of AdLoadCallback to InterstitialAd and adds nothing else.
 */
public abstract class AdBase extends AdLoadCallback<InterstitialAd> {
}

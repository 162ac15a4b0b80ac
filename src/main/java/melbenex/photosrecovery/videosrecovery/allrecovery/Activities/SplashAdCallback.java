/*
 * Handles full-screen ad events for the splash screen's AdLoadListener, turning
 * MyApplication.showAppOpenAd off while an ad is on screen and back on after it is dismissed, then
 * having the owning splash activity load a fresh interstitial.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF.AdLoadListener;

public class SplashAdCallback extends FullScreenContentCallback {
    public final AdLoadListener owner;

    public SplashAdCallback(AdLoadListener owner) {
        this.owner=owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MyApplication.showAppOpenAd=true;
        // continues on the splash screen that owns the listener
        owner.activity.loadInterstitialAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the static reference means each loaded interstitial is shown once, and the null
        // checks in card handlers skip showing until a new one loads.
        SplashScreenActivityAF.interstitialAd=null;
        MyApplication.showAppOpenAd=false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }



}

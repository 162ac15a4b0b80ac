/*
 * Reacts to the end of an app open ad that MyApplication showed. Whether the ad was dismissed or
 * failed to show, it clears the manager's stored ad and its showing flag. It then asks the manager
 * to load a replacement, using the activity it was given.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery;

import android.app.Activity;

import java.util.Objects;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final MyApplication.AppOpenAdManager appOpenManager;
    public final MyApplication.AdCallback callback;
    public final Activity activity;

    public AppOpenAdCallback(MyApplication.AppOpenAdManager appOpenManager, MyApplication.AdCallback callback, Activity activity) {
        this.appOpenManager = appOpenManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing the ad must come first, because loadAd returns early while isAdAvailable is
        // true, so without this the reload below would do nothing.
        appOpenManager.appOpenAd = null;
        appOpenManager.showingAd = false;
        Objects.requireNonNull(callback);
        appOpenManager.loadAd(activity);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        appOpenManager.appOpenAd = null;
        appOpenManager.showingAd = false;

        Objects.requireNonNull(callback);
        appOpenManager.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

}

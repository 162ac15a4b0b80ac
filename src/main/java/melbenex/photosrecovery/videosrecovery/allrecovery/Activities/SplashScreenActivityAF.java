/*
 * Shows a splash screen and, after a 3-second delay, decides whether the user owns the product
 * named in the stored purchase JSON, then moves on to an intro screen or the main screen. If the
 * product is owned, it navigates at once. Otherwise it marks the user as not purchased and loads
 * the interstitial and an app-open ad, and navigation happens from the interstitial's load or
 * failure callback. The loaded interstitial is kept in a static field that VideoPlayerActivityAF
 * shows later. navigateNext picks the next screen from two intro flags in the same preferences.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import belnobex.AdManager;
import belnobex.IntroPreferences;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import billing.BillingClientWrapper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;

import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.util.Objects;

import products.ProductConfig;
import products.ProductItem;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivityAF extends AppCompatActivity {

    public String configJson;
    /**
     * Set by whichever interstitial callback navigates first, so a later callback does not start
     * the next screen a second time.
     */
    public Boolean navigated = false;
    public IntroPreferences prefsHelper;
    /**
     * Static so that other activities can show the ad after this screen finishes; it stays null
     * until a load succeeds, and is reset to null if a load fails.
     */
    public static InterstitialAd interstitialAd;

    public static AdManager adManager;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_af_activity);
        // Its billingClient is only queried inside the delayed task below; if it is not ready by
        // then, the user is handled as not owning the product.
        adManager = new AdManager(this);
        
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        prefsHelper = new IntroPreferences(this);
        configJson = prefsHelper.getPurchaseJson();
        // Copies the stored "ispurchase" flag (default false) into MyApplication.isAdShowing;
        // while it is true, VideoPlayerActivityAF skips its interstitial counting.
        MyApplication.isAdShowing = prefsHelper.sharedPreferences.getBoolean("ispurchase", false);

        Handler handler = new Handler();
        // A Handler created here posts to the main thread, so run executes on it 3000 ms after
        // onCreate.
        handler.postDelayed(new Runnable() {
            public void run() {
                // An empty stored JSON means there is no purchase config, so the billing check is
                // skipped and the ad path runs.
                if (configJson.isEmpty()) {
                    prefsHelper.setPurchased(Boolean.FALSE);
                    loadInterstitialAd();
                    MyApplication.appOpenAdManager = new MyApplication.AppOpenAdManager();
                } else {
                    Gson gson = new Gson();
                    ProductConfig productConfig = gson.fromJson(configJson, ProductConfig.class);

                    BillingClientWrapper billingClientWrapper = adManager.billingClient;
                    // Throws NullPointerException here if AdManager left billingClient null.
                    Objects.requireNonNull(billingClientWrapper);

                    String productCode = productConfig.productId;

                    // 1: billing not ready, 2: purchases not loaded, 3: product owned, 4: product not owned
                    int productState;
                    // Only state 3 counts as owned; states 1, 2 and 4 all take the ad path.
                    // Example: billing is ready, purchases are loaded, and ownedProducts holds an
                    // item whose productId equals productCode, which gives 3. If billing is ready
                    // but purchases are not yet loaded, the state is 2.
                    if (!billingClientWrapper.isReady()) {
                        productState = 1;
                    } else if (!billingClientWrapper.purchasesLoaded) {
                        productState = 2;
                    } else {
                        productState = 4;
                        for (final ProductItem productItem : billingClientWrapper.ownedProducts) {
                            if (productItem.productId.equals(productCode)) {
                                productState = 3;
                                break;
                            }
                        }
                    }
                    if (productState == 3) {
                        // Returning here skips the app-open ad load at the end of run.
                        prefsHelper.setPurchased(Boolean.TRUE);
                        navigateNext(SplashScreenActivityAF.this);
                        return;
                    } else {
                        prefsHelper.setPurchased(Boolean.FALSE);
                        loadInterstitialAd();
                        MyApplication.appOpenAdManager = new MyApplication.AppOpenAdManager();
                    }
                }
                // Reached by both the empty-config path and the not-owned path, each of which has
                // just created appOpenAdManager.
                MyApplication.appOpenAdManager.loadAd(SplashScreenActivityAF.this);
            }
        }, 3000);

    }

    /**
     * Back presses are swallowed, so the user leaves this screen only when navigateNext starts the
     * next one.
     */
    @Override
    public void onBackPressed() {
        // Override to do nothing
    }

    /**
     * Both load outcomes lead to navigateNext, guarded by navigated; only a successful load leaves
     * an ad in the static field.
     */
    public void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest, new AdLoadListener(this) {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                if (!navigated) {
                    navigated = true;
                    navigateNext(SplashScreenActivityAF.this);
                }
                // The content callback is attached after navigation has already been started, and
                // it receives this load listener rather than the activity.
                interstitialAd.setFullScreenContentCallback(new SplashAdCallback(this));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Cleared so that screens reading the static field find no ad to show.
                interstitialAd = null;
                if (!navigated) {
                    navigated = true;
                    navigateNext(SplashScreenActivityAF.this);
                }
            }
        });
    }

    /**
     * The interstitial's load callback; SplashAdCallback reaches the splash screen through activity.
     */
    public static class AdLoadListener extends InterstitialAdLoadCallback {
        public final SplashScreenActivityAF activity;

        public AdLoadListener(SplashScreenActivityAF activity) {
            this.activity = activity;
        }
    }

    /**
     * Both intro flags default to true. On a first run with neither flag stored, the user goes to
     * Intro1AFActivity; with show_intro1 false and show_intro2 unset, to Intro2AFActivity; with
     * both false, to MainActivityAF. The splash is finished so that back cannot return to it.
     */
    public static void navigateNext(SplashScreenActivityAF activity) {
        Intent i;
        if (activity.prefsHelper.sharedPreferences.getBoolean("show_intro1", true)) {
            i = new Intent(activity, Intro1AFActivity.class);
        } else if (activity.prefsHelper.sharedPreferences.getBoolean("show_intro2", true)) {
            i = new Intent(activity, Intro2AFActivity.class);
        } else {
            i = new Intent(activity, MainActivityAF.class);
        }
        activity.startActivity(i);
        activity.finish();
    }


}

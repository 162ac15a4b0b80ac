/*
 * Sets up the application process and decides when to load and show app open ads. onCreate
 * registers this object for activity and process lifecycle events, starts analytics, prepares
 * WebView for secondary processes and starts the mobile ads setting manager once. It then creates
 * the shared AppOpenAdManager. onActivityStarted keeps currentActivity current, and each process
 * ON_START calls onMoveToForeground, which either loads an ad into the manager or shows a fresh
 * one on that activity.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;

import androidx.lifecycle.LifecycleObserver;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Objects;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import androidx.appcompat.app.AppCompatDelegate;

import client.AdsConfig;
import client.InitListener;
import client.InitRunnable;
import client.MobileAdsSettingManager;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static int activityState = 1;
    public static Activity currentActivity = null;
    public static MyApplication instance = null;
    /**
     * When TRUE, onMoveToForeground neither starts a load nor shows a stored ad.
     */
    public static Boolean isAdShowing = Boolean.FALSE;
    /**
     * When false, a stored ad still gets its callback attached, but it is not shown.
     */
    public static boolean showAppOpenAd = true;
    public static AppOpenAdManager appOpenAdManager;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registering here lets onActivityStarted keep currentActivity current, and the process
        // observer added next receives ON_START when the first activity of the process starts.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Switch to light night mode and reapply it to every live delegate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(this.getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
        Context application=getApplicationContext();
        SharedPreferences preferences = application.getSharedPreferences(application.getString(R.string.app_name_main), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        String packageName = getPackageName();
        // From Android P on, each process that uses WebView needs its own data directory, so any
        // process whose name differs from the package name uses that process name as its suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !Objects.equals(packageName, Application.getProcessName())) {
            WebView.setDataDirectorySuffix(Application.getProcessName());
        }
        OnInitializationCompleteListener initCompleteListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        boolean shouldInitialize = false;
        // The lock decides which caller initializes. If a run is in progress, the listener is
        // queued. If none has run, this call claims it by setting isInitializing. If setup already
        // finished, only the status is read. shouldInitialize carries the decision out of the
        // lock.
        synchronized (settingManager.lock) {
            if (settingManager.isInitializing) {
                settingManager.listeners.add(initCompleteListener);
            } else if (!settingManager.isInitialized) {
                settingManager.isInitializing = true;
                settingManager.listeners.add(initCompleteListener);
                shouldInitialize = true;
            } else {
                settingManager.getInitializationStatus();
            }
        }
        if (shouldInitialize) {
            // clientLock guards the client that ensureClient creates. A RemoteException while
            // configuring it is logged, and setup continues.
            synchronized (settingManager.clientLock) {
                try {
                    settingManager.ensureClient(this);
                    settingManager.client.zzs(new InitListener(settingManager));
                    settingManager.client.zzo(new zzbpo());
                    Objects.requireNonNull(settingManager.requestConfiguration);
                    Objects.requireNonNull(settingManager.requestConfiguration);
                } catch (RemoteException e) {
                    zzcbn.zzk("MobileAdsSettingManager initialization failed", e);
                }
                zzbdc.zza(this);
                // Picks where startup runs. With the first flag pair true, an InitRunnable with
                // mode 0 goes through zzcbc.zza. With the second pair true, mode 1 goes through
                // zzcbc.zzb. Otherwise startInitialization runs on this thread.
                if ((Boolean) zzbet.zza.zze() && (Boolean) AdsConfig.instance.flags.zza(zzbdc.zzks)) {
                    zzcbn.zze("Initializing on bg thread");
                    zzcbc.zza.execute(new InitRunnable(settingManager, this, 0));
                } else if ((Boolean) zzbet.zzb.zze() && (Boolean) AdsConfig.instance.flags.zza(zzbdc.zzks)) {
                    zzcbc.zzb.execute(new InitRunnable(settingManager, this, 1));
                } else {
                    zzcbn.zze("Initializing on calling thread");
                    settingManager.startInitialization(this);
                }
            }
        }
        // The manager is created last, yet onMoveToForeground reads it with no null check. This
        // holds because the process reaches ON_START only after an activity starts, which comes
        // after onCreate.
        appOpenAdManager = new AppOpenAdManager();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The activity is recorded on start rather than on resume, and onMoveToForeground uses it
        // both as the load context and as the activity the ad is shown on.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Runs on each process ON_START. If an ad is on screen, it stops at once. With no fresh ad, it
     * starts a load unless isAdShowing and returns. Otherwise it attaches a new AppOpenAdCallback
     * and shows the ad. For example, an ad loaded five hours ago fails isAdAvailable, so this call
     * only triggers a load.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager manager = appOpenAdManager;
        Activity activity = currentActivity;
        // The callback has no members, and AppOpenAdCallback only checks that it is non-null.
        AdCallback onShowAdCompleteListener = new NoOpAdCallback(manager);
        if (manager.showingAd) {
            return;
        }

        if (!manager.isAdAvailable()) {
            if (!isAdShowing) {
                manager.loadAd(activity);
            }
            return;
        }
        // The callback is attached before the show checks, so it is set even when the ad stays
        // unshown.
        manager.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(manager, onShowAdCompleteListener,activity));
        // The ad is shown only outside SplashScreenActivityAF, only while showAppOpenAd is true
        // and only while isAdShowing is false.
        if (!(currentActivity instanceof SplashScreenActivityAF) && showAppOpenAd ) {
            if (!isAdShowing) {
                // showingAd is set before show, so a second ON_START during the ad returns at the
                // first check. AppOpenAdCallback clears it again.
                manager.showingAd = true;
                manager.appOpenAd.show(activity);
            }
        }
    }
    public interface AdCallback {
    }
    /**
     * Holds at most one loaded app open ad, plus the flags that loadAd and onMoveToForeground use
     * to avoid duplicate loads and overlapping shows.
     */
    public static class AppOpenAdManager {

        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean showingAd = false;
        /**
         * Epoch milliseconds of the last successful load, from which isAdAvailable measures the
         * ad's age. It starts at 0, which is harmless because appOpenAd is null until a load
         * succeeds.
         */
        public long loadTime = 0;
        public void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // Set before the asynchronous load, so further calls return early until one of the
            // callbacks below clears it.
            isLoading = true;
            AdRequest request = new AdRequest(new AdRequest.Builder());
            AppOpenAd.load(
                    context, context.getResources().getString(R.string.appopen_id), request,
                    1,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            // The timestamp is taken when the load finishes, not when it was
                            // requested, so the four-hour window counts from arrival.
                            loadTime = (new Date()).getTime();
                            System.out.println("loadAdError::::::yessssssssssssssssssss");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Only the loading flag is cleared, so the next loadAd call can try
                            // again while appOpenAd keeps whatever it held before.
                            isLoading = false;
                        }
                    });
        }

        /**
         * An ad counts as available while it is under four hours old: 3,600,000 ms times 4 is
         * 14,400,000 ms. Loaded at 10,000 and checked at 14,410,000, the difference equals the
         * limit, so the strict comparison returns false.
         */
        public final boolean isAdAvailable() {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return appOpenAd != null && dateDifference < (numMilliSecondsPerHour * 4);
        }
    }
}

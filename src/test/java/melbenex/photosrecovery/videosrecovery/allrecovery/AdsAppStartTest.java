package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import client.MobileAdsSettingManager;

/** The application: its start, and the app-open ad path on each return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AdsAppStartTest {

    @Test
    public void startInitializesAdsAndTracksTheStartedActivity() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(app, MyApplication.instance);
        assertTrue(MobileAdsSettingManager.getInstance().isInitialized);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, MyApplication.currentActivity);
    }

    @Test
    public void eachReturnToTheForegroundLoadsAnAppOpenAdUnlessOneShows() {
        // As a phone does at process start: the manifest's lifecycle-process provider starts
        // ProcessLifecycleOwner, whose ON_START reaches MyApplication.onMoveToForeground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "melbenex.photosrecovery.videosrecovery.allrecovery.lifecycle-process");
        MyApplication.isAdShowing = false;
        int[] loads = {0};
        MyApplication.appOpenAdManager = new MyApplication.AppOpenAdManager() {
            @Override
            public void loadAd(Context context) {
                loads[0] += isLoading ? 0 : 1; // loads started, not calls

                super.loadAd(context);
            }
        };
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // No ad is served: the load ended, leaving no ad and room for the next try.
        assertEquals(1, loads[0]);
        assertFalse(MyApplication.appOpenAdManager.isLoading);
        assertNull(MyApplication.appOpenAdManager.appOpenAd);

        // Back in the background, then in front again: a new load, but none while an ad shows.
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.start();
        assertEquals(2, loads[0]);
        screen.stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MyApplication.isAdShowing = true;
        screen.start();
        assertEquals(2, loads[0]);
        MyApplication.isAdShowing = false;
    }
}

package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    public void foregroundLoadsAppOpenAdOncePerEventAndNotWhileAnAdShows() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).setup();
        MyApplication.isAdShowing = false;
        MyApplication.appOpenAdManager = new MyApplication.AppOpenAdManager();
        MyApplication_LifecycleAdapter adapter = new MyApplication_LifecycleAdapter(app);
        MethodCallsLogger logger = new MethodCallsLogger();

        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        assertTrue(MyApplication.appOpenAdManager.isLoading);
        shadowOf(Looper.getMainLooper()).idle();
        // No ad is served: the load ends, leaving no ad and room for the next try.
        assertFalse(MyApplication.appOpenAdManager.isLoading);
        assertNull(MyApplication.appOpenAdManager.appOpenAd);

        // The same event seen again by the same logger is not handled twice.
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        assertFalse(MyApplication.appOpenAdManager.isLoading);

        MyApplication.isAdShowing = true;
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        assertFalse(MyApplication.appOpenAdManager.isLoading);
        MyApplication.isAdShowing = false;
    }
}

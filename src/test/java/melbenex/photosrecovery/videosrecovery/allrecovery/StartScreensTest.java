/*
 * Drives the app's first screens under Robolectric: the splash screen's timed choice between the
 * two intros and home, the permission steps of the second intro, both price screens, and the
 * entries of the home and restored-files screens. Each screen is built with
 * Robolectric.buildActivity and its views are clicked. The started activity is then read back from
 * the shadow's queue of started intents, and next consumes the start it reads. Time is virtual, so
 * idle advances the main looper to run posted and delayed work. BillingClientWrapper's static
 * store lists are shared by every test, so they are emptied after each one.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import belnobex.IntroPreferences;
import billing.BillingClientWrapper;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.CleanerActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ContactRecoveryActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Intro1AFActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Intro2AFActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MainActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MenuSettingsActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Audio_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Contact_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Document_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Image_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Video_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.RestoreResultsActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ScanningAllFilesActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SubscriptionActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SubscriptionnActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import products.ProductConfig;
import products.ProductItem;
import products.SubscriptionDetails;

/** The way in: splash, intros, the subscription screens and the home screen's entries. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
  /**
   * The Robolectric application, used for preferences, system services and permission grants.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void clearStore() {
    // Both lists are static and outlive a test, so without this an owned product or a price added
    // by one test would reach the next.
    BillingClientWrapper.storeOwned.clear();
    BillingClientWrapper.storeProducts.clear();
  }

  private static void idle(long ms) {
    // Advances the virtual clock by ms and runs the main-looper tasks that fall due; idle(0) runs
    // only what is already queued.
    ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
  }

  private static Class<?> next(Activity activity) {
    // getNextStartedActivity removes the intent from the queue, so successive calls see successive
    // starts; null means nothing was started.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    return intent == null ? null : classOf(intent);
  }

  /**
   * Turns the intent's component into a class so that tests can compare it with activity classes;
   * an unknown class name fails the test.
   */
  private static Class<?> classOf(Intent intent) {
    try {
      return Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  private Activity splashAfterDelay() {
    Activity splash = Robolectric.buildActivity(SplashScreenActivityAF.class).setup().get();
    // At 2,900 ms nothing may have started yet. peek leaves the queue untouched, so the caller's
    // next still sees the start.
    idle(2900);
    assertEquals(null, shadowOf(splash).peekNextStartedActivity());
    // 200 ms later, at 3,100 ms in all, the splash must have finished, so its delay falls between
    // these two points.
    idle(200);
    assertTrue(splash.isFinishing());
    return splash;
  }

  @Test
  public void splashOpensIntro1ThenIntro2ThenHomeAfterTheFailedAdLoad() {
    IntroPreferences prefs = new IntroPreferences(app);
    MyApplication.AppOpenAdManager startManager = MyApplication.appOpenAdManager;
    // On a fresh run the splash opens the first intro and replaces the app-open ad manager.
    assertEquals(Intro1AFActivity.class, next(splashAfterDelay()));
    assertNotSame(startManager, MyApplication.appOpenAdManager);
    // The default of true makes this fail unless the splash really wrote ispurchase as false.
    assertFalse(prefs.sharedPreferences.getBoolean("ispurchase", true));

    // With show_intro1 off and setShowIntro not yet cleared, the splash picks Intro2. With both
    // off it picks home, so the show_intro1 flag decides first.
    prefs.editor.putBoolean("show_intro1", false).commit();
    assertEquals(Intro2AFActivity.class, next(splashAfterDelay()));
    prefs.setShowIntro(false);
    assertEquals(MainActivityAF.class, next(splashAfterDelay()));
  }

  @Test
  public void splashTakesThePurchasedPathOnlyForAnOwnedProduct() {
    IntroPreferences prefs = new IntroPreferences(app);
    // A stored purchase record alone: the first run checks that it is not taken as a purchase
    // while the store owns nothing.
    prefs.editor.putString("purchase_json", "{\"productId\":\"life_7022\"}").commit();
    MyApplication.AppOpenAdManager startManager = MyApplication.appOpenAdManager;
    assertEquals(Intro1AFActivity.class, next(splashAfterDelay()));
    assertFalse(prefs.sharedPreferences.getBoolean("ispurchase", true));
    assertNotSame(startManager, MyApplication.appOpenAdManager);

    // Once the store reports life_7022 as owned, the splash writes ispurchase true and keeps the
    // ad manager it started with.
    BillingClientWrapper.storeOwned.add(new ProductItem("life_7022"));
    // Re-read because the run above replaced the manager; the assertSame below compares against
    // this one.
    startManager = MyApplication.appOpenAdManager;
    assertEquals(Intro1AFActivity.class, next(splashAfterDelay()));
    assertTrue(prefs.sharedPreferences.getBoolean("ispurchase", false));
    assertSame(startManager, MyApplication.appOpenAdManager);
  }

  @Test
  public void intro1NextOpensIntro2() {
    Activity intro1 = Robolectric.buildActivity(Intro1AFActivity.class).setup().get();
    intro1.findViewById(R.id.btn_next).performClick();
    assertEquals(Intro2AFActivity.class, next(intro1));
    assertTrue(intro1.isFinishing());
    // Runs the work already queued on the main looper before show_intro1 is read back.
    idle(0);
    assertFalse(new IntroPreferences(app).sharedPreferences.getBoolean("show_intro1", true));
  }

  /** Get Started asks for all-files access through the dialog, then for the contacts (101). */
  private Intro2AFActivity intro2AskingContacts() {
    ShadowEnvironment.addExternalDir("emulated");
    AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
    int uid = app.getApplicationInfo().uid;
    // An errored manage_external_storage app-op reads as all-files access not granted, so Get
    // Started shows the access dialog first.
    shadowOf(appOps).setMode("android:manage_external_storage", uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
    Intro2AFActivity intro2 = Robolectric.buildActivity(Intro2AFActivity.class).setup().get();
    intro2.findViewById(R.id.btn_Get_Started).performClick();
    idle(0);
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.txt_allow).performClick();
    assertFalse(dialog.isShowing());
    // Allow starts the all-files settings screen for a result, with request code -1010101.
    ShadowActivity.IntentForResult settings = shadowOf(intro2).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
    assertEquals(-1010101, settings.requestCode);

    // Once the app-op is allowed, the second click skips the dialog and asks at run time for the
    // contacts permissions under request code 101.
    shadowOf(appOps).setMode("android:manage_external_storage", uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    intro2.findViewById(R.id.btn_Get_Started).performClick();
    assertEquals(101, shadowOf(intro2).getLastRequestedPermission().requestCode);
    return intro2;
  }

  @Test
  public void intro2MovesOnWhenTheAllFilesSettingsReturn() {
    Intro2AFActivity intro2 = intro2AskingContacts();
    // Robolectric finds the request code by matching this intent to the one started for result by
    // action and data, so both mirror that request.
    Intent settings = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        .setData(Uri.fromParts("package", app.getPackageName(), null));
    // RESULT_OK with no data is enough for the screen to move on to the subscription screen.
    shadowOf(intro2).receiveResult(settings, Activity.RESULT_OK, null);
    assertEquals(SubscriptionnActivity.class, next(intro2));
  }

  @Test
  public void intro2WithPermissionsGrantedOpensTheSubscriptionScreen() {
    Intro2AFActivity intro2 = intro2AskingContacts();
    // The shadow grants match the result array, so any later permission check by the screen also
    // sees them granted.
    shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    intro2.onRequestPermissionsResult(101, new String[] {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    assertEquals(SubscriptionnActivity.class, next(intro2));
    // Queued main-looper work runs before show_intro2 is checked, and that flag must now be off.
    idle(0);
    assertFalse(intro2.prefs.sharedPreferences.getBoolean("show_intro2", true));
  }

  @Test
  public void intro2WithContactsRefusedShowsPermissionNeeded() {
    Intro2AFActivity intro2 = intro2AskingContacts();
    // Both permissions denied: the screen stays open and shows an alert instead of moving on.
    intro2.onRequestPermissionsResult(101, new String[] {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
        new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The title is read through AppCompat's alertTitle id, so the dialog has to be an AppCompat
    // alert.
    assertEquals("Permission needed", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    assertFalse(intro2.isFinishing());
  }

  /** Offline, no subscription details, and a price: the three texts; then close or back opens home. */
  private void priceScreenShowsItsTextsAndLeavesToHome(Class<? extends Activity> screen, int leaveId, int hiddenId) {
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
    // A null active network reads as offline, and the screen shows the no-internet text in the
    // price field.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    assertEquals("No Internet Found !!!", priceText(screen));
    // The network is restored to the one saved above, so the next check runs online.
    shadowOf(connectivity).setActiveNetworkInfo(online);
    // Online but with no product details in the store, the screen shows the error text.
    assertEquals("Something went wrong\n Try after some time!", priceText(screen));
    // A product with one offer whose single pricing phase is "$4.99" shows as "$4.99/ Year", the
    // phase's price followed by "/ Year".
    BillingClientWrapper.storeProducts.add(new ProductConfig("life_7022", new SubscriptionDetails(Collections.singletonList(
        new SubscriptionDetails.Offer(Collections.singletonList(new SubscriptionDetails.PricingPhase("$4.99")))))));
    assertEquals("$4.99/ Year", priceText(screen));

    // A fresh screen, now with a price, checks the leaving button: hiddenId must be gone, and
    // leaveId must open home and finish the screen.
    Activity activity = Robolectric.buildActivity(screen).setup().get();
    assertEquals(View.GONE, activity.findViewById(hiddenId).getVisibility());
    activity.findViewById(leaveId).performClick();
    assertEquals(MainActivityAF.class, next(activity));
    assertTrue(activity.isFinishing());
  }

  private static String priceText(Class<? extends Activity> screen) {
    // A new screen for each reading, so each reading reflects the store and network state set just
    // before it.
    Activity activity = Robolectric.buildActivity(screen).setup().get();
    // Runs the main-looper work due within 1.5 s, such as billing results posted there, before the
    // text is read.
    idle(1500);
    TextView price = activity.findViewById(R.id.txt_price);
    // A hidden price view reads as "(hidden)", so a failed assertion shows that instead of
    // whatever text the view last held.
    return price.getVisibility() == View.VISIBLE ? price.getText().toString() : "(hidden)";
  }

  @Test
  public void subscriptionnShowsPriceTextsAndClosesToHome() {
    // SubscriptionnActivity leaves through its close icon and hides its back icon.
    priceScreenShowsItsTextsAndLeavesToHome(SubscriptionnActivity.class, R.id.ic_close, R.id.ic_back);
  }

  @Test
  public void subscriptionShowsPriceTextsAndGoesBackToHome() {
    // SubscriptionActivity mirrors the other price screen: back leaves and close is hidden.
    priceScreenShowsItsTextsAndLeavesToHome(SubscriptionActivity.class, R.id.ic_back, R.id.ic_close);
  }

  @Test
  public void homeEntriesOpenTheirScreens() {
    MainActivityAF home = Robolectric.buildActivity(MainActivityAF.class).setup().get();
    // The array index is the expected type_scan extra: photo 0, video 1, audio 2, document 3. A
    // missing extra reads as -1 and fails.
    int[] scans = {R.id.main_photo, R.id.main_video, R.id.main_audio, R.id.main_document};
    for (int type = 0; type < scans.length; type++) {
      home.findViewById(scans[type]).performClick();
      // The intent is taken directly here, not through next, because its extras are checked.
      Intent intent = shadowOf(home).getNextStartedActivity();
      assertEquals(ScanningAllFilesActivityAF.class, classOf(intent));
      assertEquals(type, intent.getIntExtra("type_scan", -1));
    }
    // Each entry lines up with the target at the same index; next consumes each start before the
    // following click.
    int[] entries = {R.id.main_contact, R.id.main_restored, R.id.main_settings, R.id.main_remove_ads};
    Class<?>[] targets = {ContactRecoveryActivityAF.class, RestoreResultsActivityAF.class, MenuSettingsActivityAF.class, SubscriptionActivity.class};
    for (int i = 0; i < entries.length; i++) {
      home.findViewById(entries[i]).performClick();
      assertEquals(targets[i], next(home));
    }
    home.findViewById(R.id.main_cleaner).performClick();
    Intent cleaner = shadowOf(home).getNextStartedActivity();
    assertEquals(CleanerActivity.class, classOf(cleaner));
    // The cleaner screen receives the home screen's junkSize field as its junksize string extra.
    assertEquals(home.junkSize, cleaner.getStringExtra("junksize"));
  }

  @Test
  public void restoredFilesOpenEachKindAndBackLeaves() {
    Activity restored = Robolectric.buildActivity(RestoreResultsActivityAF.class).setup().get();
    int[] entries = {R.id.restored_image, R.id.restored_video, R.id.restored_audio, R.id.restored_document, R.id.restored_contact};
    Class<?>[] targets = {Restore_Image_Activity.class, Restore_Video_Activity.class, Restore_Audio_Activity.class,
        Restore_Document_Activity.class, Restore_Contact_Activity.class};
    // Each restored-files entry opens the restore screen for its kind, in the order of the two
    // arrays.
    for (int i = 0; i < entries.length; i++) {
      restored.findViewById(entries[i]).performClick();
      assertEquals(targets[i], next(restored));
    }
    restored.findViewById(R.id.iv_back).performClick();
    assertTrue(restored.isFinishing());

    // The settings screen's back icon must also finish it.
    Activity settings = Robolectric.buildActivity(MenuSettingsActivityAF.class).setup().get();
    settings.findViewById(R.id.iv_back).performClick();
    assertTrue(settings.isFinishing());
  }

  @Test
  public void homeBackAsksBeforeLeaving() {
    MainActivityAF home = Robolectric.buildActivity(MainActivityAF.class).setup().get();
    // Each back press shows a new exit dialog, so the dialog is fetched again after every press.
    home.onBackPressed();
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.txt_exit_no).performClick();
    assertFalse(dialog.isShowing());
    // No closes the dialog and keeps home open.
    assertFalse(home.isFinishing());

    home.onBackPressed();
    dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.txt_exit_rate).performClick();
    assertFalse(dialog.isShowing());
    // Rate closes the dialog and opens the Play Store page built from this app's package name.
    assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
        shadowOf(home).getNextStartedActivity().getDataString());

    home.onBackPressed();
    dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.txt_exit_yes).performClick();
    assertFalse(dialog.isShowing());
    // Yes closes the dialog and finishes home.
    assertTrue(home.isFinishing());
  }
}

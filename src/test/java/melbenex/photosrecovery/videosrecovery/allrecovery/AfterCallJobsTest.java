/*
 * Drives the after-call flow under Robolectric. phoneState sends phone-state broadcasts as the
 * system would, and open builds the after-call screen directly. Each test checks what that screen,
 * the home screen or the phone-state receiver starts or shows. Started activities are read back
 * from the application or screen shadow as intents rather than run.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupWindow;
import com.example.callsdkdemo.Activity.MainCallActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.JunkCleanerActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MainActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ScanningAllFilesActivityAF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The after-call screen: started by the phone-state receiver, its replies, options and menu. */
@RunWith(RobolectricTestRunner.class)
public class AfterCallJobsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Grants the draw-over-apps setting before the screen is built, then drains the main looper so
   * work the screen posts during setup has run before the test looks.
   */
  private MainCallActivity open(Intent intent) {
    ShadowSettings.setCanDrawOverlays(true);
    MainCallActivity screen = Robolectric.buildActivity(MainCallActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  /**
   * Opens a screen for the number 5551234, which the reply and menu tests expect to find in their
   * intents.
   */
  private MainCallActivity open() {
    return open(new Intent(app, MainCallActivity.class).putExtra("mobile_number", "5551234"));
  }

  /**
   * The broadcast goes through the application so any receiver registered for it runs. The looper
   * is drained so that receiver has finished before the next state is sent.
   */
  private void phoneState(String state, String number) {
    app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        .putExtra(TelephonyManager.EXTRA_STATE, state)
        .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void endedCallOpensTheScreenWithTheCallsDetails() {
    phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
    phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
    // Ringing and then off-hook start nothing; only the later idle state ends the call and opens
    // the screen.
    assertEquals(null, shadowOf(app).getNextStartedActivity());
    phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(MainCallActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("5551234", started.getStringExtra("mobile_number"));
    assertEquals("Incoming Call", started.getStringExtra("CallType"));
    long start = started.getLongExtra("StartTime", 0);
    assertTrue(start > 0 && started.getLongExtra("EndTime", 0) >= start);

    // EndTime is moved 3,725,000 ms past StartTime: 3725 s is 1 h 2 min 5 s, shown as 01:02:05.
    MainCallActivity screen = open(started.putExtra("EndTime", start + 3_725_000L));
    assertEquals("5551234", screen.binding.txtAppName.getText().toString());
    assertEquals("Incoming Call", screen.binding.txtCallStatus.getText().toString());
    assertEquals("Duration 01:02:05", screen.binding.txtCalliInfo.getText().toString());

    // A repeated idle state carrying the number leaves nothing behind for an outgoing call.
    phoneState(TelephonyManager.EXTRA_STATE_IDLE, "5551234");
    phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
    phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
    started = shadowOf(app).getNextStartedActivity();
    // No ringing came before this off-hook, so the call counts as outgoing and carries no number.
    assertEquals("Outgoing Call", started.getStringExtra("CallType"));
    assertEquals(null, started.getStringExtra("mobile_number"));
  }

  @Test
  public void homeAsksForThePhoneStateAndCallLogTheReceiverNeeds() {
    // Phone state alone is granted: without the call log no number arrives, so both are asked.
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    MainActivityAF home = Robolectric.buildActivity(MainActivityAF.class).setup().get();
    // Both permissions are asked in one request, in this order, even though phone state is already
    // granted.
    assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG},
        shadowOf(home).getLastRequestedPermission().requestedPermissions);
  }

  @Test
  public void selectedQuickReplySendsItsTextToTheCaller() {
    MainCallActivity screen = open();
    // A row's send icon stays hidden until that row is clicked.
    View send = screen.findViewById(R.id.sendOnWayText);
    assertEquals(View.GONE, send.getVisibility());
    screen.findViewById(R.id.onWayLayout).performClick();
    assertEquals(View.VISIBLE, send.getVisibility());
    send.performClick();

    Intent sms = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, sms.getAction());
    // The SMS goes to the number passed to open, with the on-way reply text as its body.
    assertEquals("smsto:5551234", sms.getDataString());
    assertEquals(screen.getString(R.string.aftercall_on_way), sms.getStringExtra("sms_body"));
  }

  @Test
  public void customFieldTakesTheReplyBackAfterAQuickReplyWasPicked() {
    MainCallActivity screen = open();
    View field = screen.findViewById(R.id.messageText);
    View customSend = screen.findViewById(R.id.sendMesssage);
    // Each pass focuses the field first, because the previous row click hid its send icon. The
    // final focus shows the icon again after all three rows were used.
    for (int row : new int[] {R.id.notTalkLayout, R.id.callLaterLayout, R.id.onWayLayout}) {
      field.requestFocus();
      assertEquals(View.VISIBLE, customSend.getVisibility());
      screen.findViewById(row).performClick();
      assertEquals(View.GONE, customSend.getVisibility());
    }
    field.requestFocus();
    assertEquals(View.VISIBLE, customSend.getVisibility());
  }

  @Test
  public void eachOptionOpensItsScreen() {
    int[] buttons = {R.id.iv_call_image_recovery, R.id.iv_call_video_recovery, R.id.iv_call_junk_cleaner};
    Class<?>[] targets = {ScanningAllFilesActivityAF.class, ScanningAllFilesActivityAF.class, JunkCleanerActivity.class};
    for (int i = 0; i < buttons.length; i++) {
      MainCallActivity screen = open();
      // The options sit on the pager's second page, so that page is shown without animation and
      // the looper is drained before the button is looked up.
      screen.binding.viewPager.setCurrentItem(1, false);
      shadowOf(Looper.getMainLooper()).idle();
      screen.findViewById(buttons[i]).performClick();

      Intent next = shadowOf(screen).getNextStartedActivity();
      assertEquals(targets[i].getName(), next.getComponent().getClassName());
      // type_scan is 0 for image recovery and 1 for video recovery. For the junk cleaner it is
      // absent, so the default -1 comes back.
      assertEquals(i < 2 ? i : -1, next.getIntExtra("type_scan", -1));
      // Every option also closes the after-call screen.
      assertTrue(screen.isFinishing());
    }
  }

  @Test
  public void menuAddContactPrefillsTheCallersNumber() {
    MainCallActivity screen = open();
    screen.binding.imgMainClose.performClick();
    // imgMainClose opens a popup menu rather than closing the screen. Its add-contact item closes
    // the menu and starts a raw-contact insert with the caller's number as phone.
    PopupWindow menu = shadowOf(app).getLatestPopupWindow();
    assertTrue(menu.isShowing());
    menu.getContentView().findViewById(R.id.linAddContact).performClick();

    assertFalse(menu.isShowing());
    Intent insert = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_INSERT, insert.getAction());
    assertEquals("vnd.android.cursor.dir/raw_contact", insert.getType());
    assertEquals("5551234", insert.getStringExtra("phone"));
  }
}

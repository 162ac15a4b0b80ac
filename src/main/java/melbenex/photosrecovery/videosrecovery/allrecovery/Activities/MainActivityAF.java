/*
 * Builds five empty JunkGroups, then starts three background scans that fill them and post
 * messages to handler on the main thread. handler counts the finish messages, and after the third
 * it sums all group sizes into junkSize, which the cleaner entry passes on. Every entry's click
 * builds an intent and starts it only when NativeAdHelper.showInterstitial runs its completion.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import app.handlers.DialogDismissClickListener;
import app.handlers.JunkByExtensionScanCallback;
import app.handlers.JunkGroupOneScanCallback;
import app.handlers.JunkGroupZeroScanCallback;
import app.handlers.MainRateOrExitClickListener;
import base.BaseActivity;
import belnobex.NativeAdHelper;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkGroup;
import melbenex.photosrecovery.videosrecovery.allrecovery.utils.CacheScanTask;
import melbenex.photosrecovery.videosrecovery.allrecovery.utils.ExtensionScanTask;
import melbenex.photosrecovery.videosrecovery.allrecovery.utils.ProcessScanTask;

import java.util.ArrayList;

/**
 * Home screen. Each entry opens its screen through the interstitial counter. The three junk scans
 * fill junkGroups (0 cache, 1 processes, 2 apk, 3 tmp, 4 log); when all three have finished, their
 * summed size is the junk size handed to the cleaner.
 */
public class MainActivityAF extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Static so that JunkCleanerActivity and JunkCleanerAnimationActivity read the same groups;
     * onCreate replaces it with a new list each time the home screen is created.
     */
    public static ArrayList<JunkGroup> junkGroups = new ArrayList<>();
    /**
     * Starts as the formatted zero and changes only once all three scans have finished.
     */
    public String junkSize;
    /**
     * It is not reset anywhere, and junkSize is computed only when it equals exactly 3.
     */
    public int finishedScans;

    /**
     * Receives the junk scans' messages: 4097-4099 processes, 4113-4115 cache, 4129-4131 by
     * extension, each begin, progress and finish.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only the three finish codes are counted; begin and progress messages are ignored
            // here.
            if (msg.what == 4099 || msg.what == 4115 || msg.what == 4131) {
                finishedScans++;
                // Because the check is for exactly 3, the sum is taken once, after the last scan,
                // in whatever order they finish. For example, groups of 10 MB, 0, 2 MB, 0 and 1 MB
                // give 13 MB.
                if (finishedScans == 3) {
                    long size = 0;
                    for (JunkGroup junkGroup : junkGroups) {
                        size += junkGroup.mSize;
                    }
                    junkSize = Formatter.formatFileSize(MainActivityAF.this, size);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_af);
        // Makes the status-bar icons dark so they stay visible on the white status bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // The five groups must exist before the scans start, since the cleaner screens treat
        // indices 0 to 4 as fixed groups.
        junkGroups = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            junkGroups.add(new JunkGroup());
        }
        // Gives the cleaner entry a value to pass before the scans finish.
        junkSize = Formatter.formatFileSize(this, 0);
        int[] entries = {R.id.main_photo, R.id.main_video, R.id.main_audio, R.id.main_document,
                R.id.main_contact, R.id.main_restored, R.id.main_cleaner, R.id.main_settings, R.id.main_remove_ads};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
        // The scans run on every creation of this activity, together with the list reset above.
        startJunkScans();
        // The after-call screen's receiver hears calls only with READ_PHONE_STATE, and from Android 9
        // gets the caller's number only with READ_CALL_LOG too.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            // Both permissions are requested even if only one is missing, and the scans already
            // started do not wait for the answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG}, 102);
        }
    }

    /**
     * Starts the three junk scans that report to handler.
     */
    public void startJunkScans() {
        // The three scans run side by side.
        new ProcessScanTask(new JunkGroupOneScanCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // THREAD_POOL_EXECUTOR is used because plain execute would queue these tasks one behind
        // another on AsyncTask's serial executor.
        new CacheScanTask(new JunkGroupZeroScanCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new ExtensionScanTask(new JunkByExtensionScanCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only the nine IDs registered in onCreate reach this switch. Any other ID falls to
        // default, which is how main_remove_ads opens the subscription screen.
        switch (view.getId()) {
            case R.id.main_photo:
                // type_scan picks the media kind for the shared scanning screen: 0 photo, 1 video,
                // 2 audio, 3 document.
                intent = new Intent(this, ScanningAllFilesActivityAF.class).putExtra("type_scan", 0);
                break;
            case R.id.main_video:
                intent = new Intent(this, ScanningAllFilesActivityAF.class).putExtra("type_scan", 1);
                break;
            case R.id.main_audio:
                intent = new Intent(this, ScanningAllFilesActivityAF.class).putExtra("type_scan", 2);
                break;
            case R.id.main_document:
                intent = new Intent(this, ScanningAllFilesActivityAF.class).putExtra("type_scan", 3);
                break;
            case R.id.main_contact:
                intent = new Intent(this, ContactRecoveryActivityAF.class);
                break;
            case R.id.main_restored:
                intent = new Intent(this, RestoreResultsActivityAF.class);
                break;
            case R.id.main_cleaner:
                intent = new Intent(this, CleanerActivity.class);
                // Passes the string as it is at click time; before all three scans finish, that is
                // the zero set in onCreate.
                intent.putExtra("junksize", junkSize);
                break;
            case R.id.main_settings:
                intent = new Intent(this, MenuSettingsActivityAF.class);
                break;
            default:
                intent = new Intent(this, SubscriptionActivity.class);
                break;
        }
        // The lambda captures the effectively final intent, and the activity starts only when the
        // interstitial helper runs it.
        NativeAdHelper.showInterstitial(this, () -> startActivity(intent));
    }

    /**
     * Back asks before leaving: rate, exit or cancel.
     */
    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press, and super.onBackPressed is never called, so
        // leaving happens only through the dialog's buttons.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_main);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Rate and exit share one listener class, told apart by the codes 0 and 1.
        dialog.findViewById(R.id.txt_exit_rate).setOnClickListener(new MainRateOrExitClickListener(this, dialog, 0));
        dialog.findViewById(R.id.txt_exit_yes).setOnClickListener(new MainRateOrExitClickListener(this, dialog, 1));
        dialog.findViewById(R.id.txt_exit_no).setOnClickListener(new DialogDismissClickListener(dialog, 1));
        dialog.show();
    }
}

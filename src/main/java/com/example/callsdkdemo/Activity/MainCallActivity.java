/*
 * Shows a screen for a call. It applies the saved language, binds the call layout by hand, and
 * asks for the draw-over-other-apps permission when it is missing. It then fills in the caller's
 * number, the call type, the call length and the current time from the launching intent. A shared
 * PreferenceHolder singleton supplies the language and a stored timer end. When that end is still
 * ahead and the always-notify flag is off, an ActivityTimer counts down the remaining milliseconds
 * in one-second ticks, and onDestroy cancels it.
 */
package com.example.callsdkdemo.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import adapter.CallAdapter;

import call.ui.ActivityTimer;
import call.ui.BaseActivity;
import call.ui.DialerClickListener;
import call.ui.MenuClickListener;
import call.ui.RelaunchClickListener;

import androidx.core.content.ContextCompat;

import databinding.ActivityMainCallBinding;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

import util.PreferenceHolder;
import util.TimeFormatter;

import views.ViewFinder;

public class MainCallActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Only one countdown runs at a time: onCreate cancels any earlier one before starting another.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set in onCreate from the shared PreferenceHolder instance and null before that.
     */
    public PreferenceHolder callManager;

    public ActivityMainCallBinding binding;
    /**
     * Call length text placed after the duration label; it stays 00:00 when the activity has no
     * intent.
     */
    public String duration = "00:00";
    public String callType = "";
    /**
     * Caller number for the header; when empty, the header reads Private Number instead.
     */
    public String mobile = "";
    // The call's number, for the menu's contact and message actions
    public String phoneNumber = "";

    public MainCallActivity() {
        new LinkedHashMap<Integer, View>();
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MainCallActivity.this.recreate();
            }
        };
    }

    /**
     * Returns null until onCreate has set the field, so anything that dereferences the result must
     * run after that point.
     */
    public PreferenceHolder getCallManager() {
        if (this.callManager != null) {
            return this.callManager;
        }

        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PreferenceHolder.Companion companion = PreferenceHolder.Companion;
        Context applicationContext = getApplicationContext();
        // Creates the shared instance from the application context the first time it is needed, so
        // the instance does not hold on to this activity.
        if (PreferenceHolder.instance == null) {
            synchronized (companion) {
                PreferenceHolder.instance = new PreferenceHolder(applicationContext, null);
            }
        }
        this.callManager = PreferenceHolder.instance;
        // The stored language code, with en as the default, becomes the default locale and the
        // resource configuration before the layout is inflated, so the inflated text uses it.
        String language = getCallManager().prefs.getString("LANGUAGE", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        createConfigurationContext(configuration);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        View view = getLayoutInflater().inflate(R.layout.activity_main_call, null, false);
        // Each required child is looked up in turn, and a missing one fails at once with an
        // exception naming its resource, before any binding is built.
        FrameLayout flRecycleNative = (FrameLayout) ViewFinder.find(view, R.id.fl_recycle_native);
        if (flRecycleNative == null) {
            throw missingView(view, R.id.fl_recycle_native);
        }
        ShapeableImageView imgAppIcon = (ShapeableImageView) ViewFinder.find(view, R.id.img_app_icon);
        if (imgAppIcon == null) {
            throw missingView(view, R.id.img_app_icon);
        }
        ImageView imgMainCall = (ImageView) ViewFinder.find(view, R.id.img_main_call);
        if (imgMainCall == null) {
            throw missingView(view, R.id.img_main_call);
        }
        ImageView imgMainClose = (ImageView) ViewFinder.find(view, R.id.img_main_close);
        if (imgMainClose == null) {
            throw missingView(view, R.id.img_main_close);
        }
        RelativeLayout rlRecycleNative = (RelativeLayout) ViewFinder.find(view, R.id.rl_recycle_native);
        if (rlRecycleNative == null) {
            throw missingView(view, R.id.rl_recycle_native);
        }
        TextView tvRecycleAds = (TextView) ViewFinder.find(view, R.id.tv_recycle_ads);
        if (tvRecycleAds == null) {
            throw missingView(view, R.id.tv_recycle_ads);
        }
        TextView txtAppName = (TextView) ViewFinder.find(view, R.id.txt_app_name);
        if (txtAppName == null) {
            throw missingView(view, R.id.txt_app_name);
        }
        TextView txtCallStatus = (TextView) ViewFinder.find(view, R.id.txt_call_status);
        if (txtCallStatus == null) {
            throw missingView(view, R.id.txt_call_status);
        }
        TextView txtCalliInfo = (TextView) ViewFinder.find(view, R.id.txt_calli_info);
        if (txtCalliInfo == null) {
            throw missingView(view, R.id.txt_calli_info);
        }
        TextView txtTime = (TextView) ViewFinder.find(view, R.id.txt_time);
        if (txtTime == null) {
            throw missingView(view, R.id.txt_time);
        }
        ViewPager2 viewPager = (ViewPager2) ViewFinder.find(view, R.id.viewPager);
        if (viewPager == null) {
            throw missingView(view, R.id.viewPager);
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        LinearLayout root = (LinearLayout) view;
        this.binding = new ActivityMainCallBinding(root, flRecycleNative, imgAppIcon, imgMainCall, imgMainClose,
                rlRecycleNative, tvRecycleAds, txtAppName, txtCallStatus, txtCalliInfo, txtTime, viewPager);
        setContentView(root);
        // Without the overlay permission, opens the system settings page for this package. The
        // outcome returns to onActivityResult with request code 1010101.
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getApplicationContext().getPackageName()));
            startActivityForResult(intent, 1010101);
        } else {
            Log.v("App", "We already have permission for it.");
        }
        if (getIntent() != null) {
            // The length is in milliseconds, and either missing extra counts as 0.
            long callLength = getIntent().getLongExtra("EndTime", 0) - getIntent().getLongExtra("StartTime", 0);
            // Example: 3725000 ms gives seconds 5, minutes 2 and hours 1. Hours are only written
            // when above zero, so 125000 ms gives only minutes 2 and seconds 5. The modulo 24
            // means a 25-hour length shows hours 1.
            long seconds = (callLength / 1000) % 60;
            long minutes = (callLength / 60000) % 60;
            long hours = (callLength / 3600000) % 24;
            StringBuilder sb = new StringBuilder();
            if (hours > 0) {
                sb.append(TimeFormatter.pad(hours));
                sb.append(':');
            }
            sb.append(TimeFormatter.pad(minutes));
            sb.append(':');
            sb.append(TimeFormatter.pad(seconds));
            this.duration = sb.toString();
            // Missing extras become empty strings, so the later setText and isEmpty calls never
            // get null.
            String number = getIntent().getStringExtra("mobile_number");
            if (number == null) {
                number = "";
            }
            this.mobile = number;
            // The same number goes to both fields, one for the header and pager and one for the
            // menu actions.
            this.phoneNumber = number;
            String type = getIntent().getStringExtra("CallType");
            if (type == null) {
                type = "";
            }
            callType = type;
            if (this.mobile.isEmpty()) {
                binding.txtAppName.setText("Private Number");
            } else {
                binding.txtAppName.setText(this.mobile);
            }
        }
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            // Light status bar and light navigation bar flags, so bar icons
            // draw dark over the gray bars.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.gray_back1));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.gray_back1));
        } else {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.gray_back1));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.gray_back1));
        }

        // Portrait is not requested on API 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        View decorView2 = getWindow().getDecorView();
        decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The pager adapter receives the caller number captured above.
        binding.viewPager.setAdapter(new CallAdapter(MainCallActivity.this, mobile));
        // The call, menu and icon buttons use separate listener classes that each receive this
        // activity.
        binding.imgMainCall.setOnClickListener(new DialerClickListener(this));
        binding.imgMainClose.setOnClickListener(new MenuClickListener(this));
        binding.txtCalliInfo.setText(getString(R.string.duration) + duration);
        binding.imgAppIcon.setOnClickListener(new RelaunchClickListener(this));
        binding.txtCallStatus.setText(callType);
        // Current wall-clock time in 12-hour hh:mm form with no AM/PM marker, formatted with the
        // default locale set earlier.
        binding.txtTime.setText(
                new SimpleDateFormat("hh:mm").format(Calendar.getInstance().getTime()).toString()
        );
        binding.txtCalliInfo.setText(getString(R.string.duration) + duration);
        // The countdown only starts when NOTIFICATION_ALWAYS is off and the stored timer end has
        // not yet passed.
        if (!Boolean.valueOf(getCallManager().prefs.getBoolean("NOTIFICATION_ALWAYS", false)).booleanValue() && !getCallManager().getTimerEnd().equals(0) && System.currentTimeMillis() <= getCallManager().getTimerEnd().longValue()) {
            long now = System.currentTimeMillis();
            long endTime = getCallManager().getTimerEnd().longValue();
            // The clock is read again here, and the check below skips the timer if the end passed
            // between the two reads. For example, an end 10000 ms ahead gives a 10000 ms timer
            // ticking every 1000 ms.
            long remaining = getCallManager().getTimerEnd().longValue() - System.currentTimeMillis();
            Log.e("TAG", "countDownStart: " + remaining);
            if (remaining > 0) {
                // Cancels a countdown that is still running before replacing it, so two timers
                // never tick on this screen.
                CountDownTimer countDownTimer = this.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                this.countDownTimer = new ActivityTimer(this, remaining, 1000L).start();
            }
        }
    }

    // Same failure a generated view binding reports for a missing child view
    private static NullPointerException missingView(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown holds this screen, so it ends with it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        // Acts only for the close image; a null view or any other view does nothing.
        if (view == null || !Integer.valueOf(view.getId()).equals(Integer.valueOf(R.id.img_main_close))) {
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("click_close", "click_close");
            // As the task root, it removes the whole task from recents; otherwise it finishes this
            // activity along with those below it in the task that share its affinity.
            if (isTaskRoot()) {
                finishAndRemoveTask();
            } else {
                finishAffinity();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.v("App", "OnActivity Result.");
        // The result code is not used; instead, the overlay permission itself is checked again on
        // return from settings.
        if (requestCode == 1010101 && Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
            Toast.makeText(this, "okk", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back removes the whole task instead of returning to an earlier screen.
        finishAndRemoveTask();
    }
}

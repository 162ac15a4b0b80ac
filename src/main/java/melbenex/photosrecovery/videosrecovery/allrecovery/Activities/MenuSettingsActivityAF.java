/*
 * Sets up the settings screen's layout, gives it dark status-bar icons on a white status bar, and
 * hands the back icon to BackPressClickListener.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.handlers.BackPressClickListener;
import base.BaseActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

/**
 * Settings screen, opened from the home screen; back returns there.
 */
public class MenuSettingsActivityAF extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_settings_af);
        // The light-status-bar flag makes the icons dark so they show against the white color set
        // next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        findViewById(R.id.iv_back).setOnClickListener(new BackPressClickListener(this));
    }
}

/*
 * Shows the popup layout full screen by hiding the navigation bar, and hides it again each time
 * window focus changes.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.utils;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import androidx.appcompat.app.AppCompatActivity;

public class PopUpActivity extends AppCompatActivity {
    public static final void hideSystemBars(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 23 the legacy visibility flags are used; from API 23 through 29 neither branch
        // runs, so the bars are left as they are.
        if (sdkInt < 23) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if (sdkInt >= 30) {
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            // The controller can be null, and in that case the bars stay visible.
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.navigationBars());
                windowInsetsController.setSystemBarsBehavior(2);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideSystemBars(this);
        setContentView(R.layout.activity_popup);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied here because the system can show the bars again while the window is out of
        // focus.
        hideSystemBars(this);
    }
}

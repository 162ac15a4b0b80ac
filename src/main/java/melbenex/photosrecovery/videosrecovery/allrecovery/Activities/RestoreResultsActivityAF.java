/*
 * Lays out the restore results screen with a white status bar and dark icons. Each of its five
 * entries gets its own listener class built with this activity, and the back icon goes to
 * FinishClickListener. Which list each entry opens is decided inside those listener classes.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.handlers.FinishClickListener;
import app.handlers.RestoreAudioClickListener;
import app.handlers.RestoreContactClickListener;
import app.handlers.RestoreDocumentClickListener;
import app.handlers.RestoreImageClickListener;
import app.handlers.RestoreVideoClickListener;
import base.BaseActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

/**
 * The restored files: one entry each for the restored images, videos, audio, documents and
 * contacts.
 */
public class RestoreResultsActivityAF extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_results_af);
        // Dark icons keep the status bar readable on the white color set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // Each listener is given this activity; what it opens is decided inside the listener.
        findViewById(R.id.restored_image).setOnClickListener(new RestoreImageClickListener(this));
        findViewById(R.id.restored_video).setOnClickListener(new RestoreVideoClickListener(this));
        findViewById(R.id.restored_audio).setOnClickListener(new RestoreAudioClickListener(this));
        findViewById(R.id.restored_document).setOnClickListener(new RestoreDocumentClickListener(this));
        findViewById(R.id.restored_contact).setOnClickListener(new RestoreContactClickListener(this));
        // This screen is opened both from the home screen and, after a recovery, from the scanning
        // screen; back is handled by FinishClickListener.
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
    }
}

package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import app.handlers.JunkCleanerClickListener;
import base.BaseActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

/**
 * Lists the junk groups found by the home screen's scans with their sizes. Clean opens
 * JunkCleanerAnimationActivity; back leaves.
 */
public class JunkCleanerActivity extends BaseActivity {
    /** Size views of groups 0 cache, 1 processes, 2 apk, 3 tmp, 4 log. */
    private static final int[] GROUP_SIZE_IDS = {R.id.tv_junk_cache_size, R.id.tv_junk_process_size,
            R.id.tv_junk_apk_size, R.id.tv_junk_tmp_size, R.id.tv_junk_log_size};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_cleaner);
        // Before the home screen has scanned (e.g. opened after a call) there are no groups yet.
        for (int i = 0; i < GROUP_SIZE_IDS.length; i++) {
            long size = i < MainActivityAF.junkGroups.size() ? MainActivityAF.junkGroups.get(i).mSize : 0;
            ((TextView) findViewById(GROUP_SIZE_IDS[i])).setText(Formatter.formatFileSize(this, size));
        }
        findViewById(R.id.tv_junk_clean).setOnClickListener(new JunkCleanerClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new JunkCleanerClickListener(this, 1));
    }

    public static void onPrimaryClick(JunkCleanerActivity activity, View view) {
        activity.startActivity(new Intent(activity, JunkCleanerAnimationActivity.class));
        activity.finish();
    }

    public static void onSecondaryClick(JunkCleanerActivity activity, View view) {
        activity.finish();
    }
}

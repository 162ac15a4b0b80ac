package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.app.ActivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Toast;

import app.handlers.BackPressClickListener;
import base.BaseActivity;
import belnobex.CancelProgressDialogFragment;
import callbacks.StopCleaningCallback;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkGroup;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkInfo;

import java.io.File;

/**
 * While its animation runs, deletes the junk files the scans found and kills the found
 * background processes, then reports how much was freed and closes. Back asks whether to stop.
 */
public class JunkCleanerAnimationActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public CleanTask cleanTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_cleaner_animation);
        findViewById(R.id.iv_back).setOnClickListener(new BackPressClickListener(this));
        cleanTask = new CleanTask();
        cleanTask.execute();
    }

    @Override
    public void onBackPressed() {
        new CancelProgressDialogFragment(new StopCleaningCallback(this)).show(getSupportFragmentManager(), "cancel_dialog");
    }

    /**
     * Answer of the stop dialog: stop ends the clean and closes, otherwise the clean goes on.
     */
    public static void onStopDialogResult(JunkCleanerAnimationActivity activity, boolean stop) {
        if (stop) {
            activity.cleanTask.cancel(true);
            activity.finish();
        }
    }

    public class CleanTask extends AsyncTask<Void, Void, Long> {
        @Override
        public Long doInBackground(Void... voids) {
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            long freed = 0;
            for (int i = 0; i < MainActivityAF.junkGroups.size() && !isCancelled(); i++) {
                JunkGroup junkGroup = MainActivityAF.junkGroups.get(i);
                for (JunkInfo junkInfo : junkGroup.mChildren) {
                    if (i == 1) {
                        activityManager.killBackgroundProcesses(junkInfo.mPackageName);
                        freed += junkInfo.mSize;
                    } else {
                        freed += delete(junkInfo);
                    }
                }
                junkGroup.mChildren.clear();
                junkGroup.mSize = 0;
            }
            return freed;
        }

        /** Deletes the file of a leaf entry, or the files of its children; returns the bytes freed. */
        private long delete(JunkInfo junkInfo) {
            long freed = 0;
            for (JunkInfo child : junkInfo.mChildren) {
                freed += delete(child);
            }
            if (junkInfo.mChildren.isEmpty() && junkInfo.mPath != null && new File(junkInfo.mPath).delete()) {
                freed += junkInfo.mSize;
            }
            return freed;
        }

        @Override
        public void onPostExecute(Long freed) {
            Toast.makeText(JunkCleanerAnimationActivity.this, Formatter.formatFileSize(JunkCleanerAnimationActivity.this, freed) + " freed", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}

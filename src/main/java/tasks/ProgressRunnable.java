package tasks;

import android.os.AsyncTask;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ScanningAllFilesActivityAF;

/**
 * The delayed step the scan posts after each progress value: a second later, while the scan still
 * runs, the bar shows the number of files found by then, within its current hundred.
 */
public class ProgressRunnable implements Runnable {
    public final ScanningAllFilesActivityAF.ScanTask task;

    public ProgressRunnable(ScanningAllFilesActivityAF.ScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.getStatus() == AsyncTask.Status.RUNNING) {
            task.activity.progressBar.setProgress(task.progressCount % 100);
        }
    }
}

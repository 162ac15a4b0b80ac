package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.view.View;

public class ScanButtonListener implements View.OnClickListener {
    public final ScanningAllFilesActivityAF activity;

    public ScanButtonListener(ScanningAllFilesActivityAF activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.contentLayout.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        // A new task is built on every click and replaces the one held in scanTask; type is
        // read at click time.
        activity.scanTask = activity.new ScanTask(activity.type);
        activity.scanTask.execute();
    }
}

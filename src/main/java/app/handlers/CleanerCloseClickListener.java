/*
 * Closes the cleaner activity it was built with when the view is clicked, by calling finish on it;
 * nothing else runs.
 */
package app.handlers;

import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.CleanerActivity;

public class CleanerCloseClickListener implements View.OnClickListener {
    public final CleanerActivity activity;

    public CleanerCloseClickListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}

/*
 * Routes a click to one of two static handlers in JunkCleanerActivity, passing the activity and
 * the clicked view. Index 0 selects onPrimaryClick, and any other index, not just 1, selects
 * onSecondaryClick.
 */
package app.handlers;

import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.JunkCleanerActivity;

public final class JunkCleanerClickListener implements View.OnClickListener {
    public final int idx;
    public final JunkCleanerActivity junkCleanerActivity;

    public JunkCleanerClickListener(JunkCleanerActivity activity, int index) {
        this.idx = index;
        this.junkCleanerActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.idx) {
            case 0:
                JunkCleanerActivity.onPrimaryClick(this.junkCleanerActivity, view);
                break;
            default:
                JunkCleanerActivity.onSecondaryClick(this.junkCleanerActivity, view);
                break;
        }
    }
}

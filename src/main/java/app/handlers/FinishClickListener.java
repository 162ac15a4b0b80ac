/*
 * Closes the held RestoreResultsActivityAF whenever a view using this handler is clicked.
 */
package app.handlers;

import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.RestoreResultsActivityAF;

public class FinishClickListener implements View.OnClickListener {
    public final RestoreResultsActivityAF activity;
    public FinishClickListener(RestoreResultsActivityAF activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The activity given at construction is the one finished, whichever view fired the click.
        activity.finish();
    }

}

package callbacks;

import android.app.Activity;

import belnobex.ResultCallback;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.JunkCleanerAnimationActivity;

/**
 * Hands the answer of the stop-cleaning dialog to the JunkCleanerAnimationActivity it holds as
 * target: keep goes on cleaning, otherwise the clean stops.
 */
public class StopCleaningCallback implements ResultCallback {
    public final Activity target;

    public StopCleaningCallback(Activity target) {
        this.target = target;
    }

    @Override
    public void onResult(boolean keep) {
        JunkCleanerAnimationActivity.onStopDialogResult((JunkCleanerAnimationActivity) target, !keep);
    }
}

/*
 * Handles clicks on the two buttons of CancelProgressDialogFragment. It passes a boolean to
 * JunkCleanerAnimationActivity.onStopDialogResult and then dismisses the fragment's dialog. Mode 0
 * reports false, and any other mode reports true.
 */
package belnobex;

import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.JunkCleanerAnimationActivity;

public final class DialogCancelListener implements View.OnClickListener {
    public final int mode;
    public final CancelProgressDialogFragment owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Mode 0 comes from txtCancel. The cast throws ClassCastException if host.target
                // is not a JunkCleanerAnimationActivity.
                JunkCleanerAnimationActivity.onStopDialogResult((JunkCleanerAnimationActivity) owner.host.target, false);
                owner.dialog.dismiss();
                break;
            // This covers mode 1 from txtStop and any other nonzero value.
            default:
                JunkCleanerAnimationActivity.onStopDialogResult((JunkCleanerAnimationActivity) owner.host.target, true);


                owner.dialog.dismiss();
                break;
        }
    }

    public DialogCancelListener(CancelProgressDialogFragment cancelProgressDialogFragment, int mode) {
        this.mode = mode;
        owner = cancelProgressDialogFragment;
    }
}

/*
 * Handles a button click on MessageDialogFragment. It passes a boolean to the fragment's callback
 * and then dismisses the fragment's dialog; mode 0 passes true, and any other mode passes false.
 */
package belnobex;

import android.view.View;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final MessageDialogFragment owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The callback runs before the dialog is dismissed.
                owner.callback.onResult(true);
                owner.dialog.dismiss();
                break;
            default:
                owner.callback.onResult(false);
                owner.dialog.dismiss();
                break;
        }
    }

    public ResultClickListener(MessageDialogFragment messageDialogFragment, int mode) {
        this.mode = mode;
        owner = messageDialogFragment;
    }
}

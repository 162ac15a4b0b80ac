/*
 * Dismisses the dialog it was built with on click. The type chosen at construction picks one of
 * six branches, and every branch, the default included, only calls dismiss, so the type does not
 * change the outcome.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ContactListActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MainActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Contact_Activity;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int mode = type;
        Dialog currentDialog = dialog;

        switch (mode){
            case 0:

                int contactListCode = ContactListActivityAF.DEFAULT_CODE;
                currentDialog.dismiss();

                break;
            case 1:
                int mainCode = MainActivityAF.DEFAULT_CODE;
                currentDialog.dismiss();

                break;
            case 2:
                int otherMainCode = MainActivityAF.DEFAULT_CODE;
                currentDialog.dismiss();

                break;
            case 3:

                int restoreCount = Restore_Contact_Activity.DEFAULT_COUNT;
                currentDialog.dismiss();

                break;
            case 4:
                currentDialog.dismiss();

                break;
            default:

                currentDialog.dismiss();

                break;
        }
    }



    /**
     * Any int type is accepted; values outside 0 to 4 go to the default branch, which also
     * dismisses.
     */
    public DialogDismissClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
}

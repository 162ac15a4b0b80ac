/*
 * Handles two unrelated clicks chosen by type. Type 0 dials a contact's mobile number from the
 * contact list, and type 1 confirms deletion of the video shown in the video player. The target
 * and extra fields are cast per type, so each constructor pairs them: activity with contact, or
 * delete listener with its dialog.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ContactListActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Video_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.VideoPlayerActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ContactModel;

import java.io.File;

public final class ContactDialOrDeleteClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object extra;


    @Override
    public final void onClick(View view) {
        int mode = type;

        switch (mode) {
            case 0:
                ContactListActivityAF contactListActivity = (ContactListActivityAF) target;
                ContactModel contactModel = (ContactModel) extra;

                int contactListCode = ContactListActivityAF.DEFAULT_CODE;
                // ACTION_DIAL only fills in the dialer with the tel: URI and leaves placing the
                // call to the user, so no call permission is needed here.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + contactModel.mobileNumber));
                contactListActivity.startActivity(intent);

                break;
            default:
                VideoPlayerActivityAF.DeleteClickListener deleteListener = (VideoPlayerActivityAF.DeleteClickListener) target;
                Dialog confirmDialog = (Dialog) extra;

                // The path and position come from the player's launching intent. The file is
                // removed from storage and the entry from the shared static video list, and the
                // shared adapter is refreshed before the player finishes.
                confirmDialog.dismiss();
                new File(deleteListener.videoActivity.getIntent().getStringExtra("path")).delete();
                Restore_Video_Activity.videos.remove(deleteListener.videoActivity.getIntent().getSerializableExtra("position"));
                Restore_Video_Activity.adapter.notifyDataSetChanged();
                deleteListener.videoActivity.finish();

                break;
        }
    }



    public ContactDialOrDeleteClickListener(ContactListActivityAF contactListActivityAF, ContactModel contactModel) {
        this.type = 0;
        this.target = contactListActivityAF;
        this.extra = contactModel;
    }

    public ContactDialOrDeleteClickListener(VideoPlayerActivityAF.DeleteClickListener deleteListener, Dialog dialog) {
        this.type = 1;
        this.target = deleteListener;
        this.extra = dialog;
    }
}

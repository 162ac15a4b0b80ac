/*
 * Drives the three buttons of the contact recovery screen by type. Type 0 opens the contact list
 * with cat allcontacts, type 1 opens it with cat deletedcontacts, and any other type acts as back.
 * Both list buttons open the list only when hasPermissions reports the activity's PERMISSIONS as
 * held. Otherwise they request them with request code 101 and open nothing, so the user taps again
 * after granting.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ContactListActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ContactRecoveryActivityAF;

public final class ContactRecoveryClickListener implements View.OnClickListener {

    public final int type;
    public final ContactRecoveryActivityAF activity;

    @Override
    public final void onClick(View view) {

        int mode = type;
        ContactRecoveryActivityAF contactRecoveryActivityAF = this.activity;


        switch (mode) {
            case 0:
                ContactRecoveryActivityAF recoveryActivity = this.activity;
                if (recoveryActivity.hasPermissions(recoveryActivity, recoveryActivity.PERMISSIONS)) {
                    Intent intent = new Intent(recoveryActivity, ContactListActivityAF.class);
                    // allcontacts is the cat value the loader compares against to read every
                    // contact with a phone number.
                    intent.putExtra("cat", "allcontacts");
                    recoveryActivity.startActivity(intent);
                } else {
                    ActivityCompat.requestPermissions(recoveryActivity, recoveryActivity.PERMISSIONS, 101);
                }

                break;
            case 1:
                ContactRecoveryActivityAF deletedRecoveryActivity = contactRecoveryActivityAF;
                if (deletedRecoveryActivity.hasPermissions(deletedRecoveryActivity, deletedRecoveryActivity.PERMISSIONS)) {
                    Intent deletedIntent = new Intent(deletedRecoveryActivity, ContactListActivityAF.class);
                    deletedIntent.putExtra("cat", "deletedcontacts");
                    deletedRecoveryActivity.startActivity(deletedIntent);
                } else {
                    ActivityCompat.requestPermissions(deletedRecoveryActivity, deletedRecoveryActivity.PERMISSIONS, 101);
                }

                break;
            default:
                ContactRecoveryActivityAF backActivity = contactRecoveryActivityAF;
                int recoveryCode = ContactRecoveryActivityAF.DEFAULT_CODE;
                backActivity.onBackPressed();

                break;
        }
    }

    public ContactRecoveryClickListener(ContactRecoveryActivityAF contactRecoveryActivityAF, int type) {
        this.type = type;
        this.activity = contactRecoveryActivityAF;

    }
}

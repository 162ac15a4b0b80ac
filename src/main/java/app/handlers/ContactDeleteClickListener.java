/*
 * Restores a deleted contact after the user confirms in a dialog, for either the contact list
 * activity (type 0) or the restore contact activity (type 1). Both branches build a one-operation
 * batch that sets DELETED to 0 on the raw contact whose _ID equals the model's id. They apply it
 * through the activity's content resolver, dismiss the dialog and reload the activity's
 * deleted-contacts list. They differ only in redrawing: the contact list builds a new adapter and
 * layout manager, while the restore activity calls its own setupList.
 */
package app.handlers;

import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.ContactAdapter;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ContactListActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Contact_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ContactModel;

import java.util.ArrayList;

public final class ContactDeleteClickListener implements View.OnClickListener {

    /**
     * 0 selects the contact list branch; every other value is handled as the restore activity.
     */
    public final int type;
    /**
     * Cast to the activity that matches type, so the two must be set together as the constructors
     * do.
     */
    public final Object target;
    public final ContactModel contact;
    public final Dialog dialog;



    @Override
    public final void onClick(View view) {

        switch (type){
            case 0:
                ContactListActivityAF contactListActivity = (ContactListActivityAF) target;
                ContactModel contactModel = contact;
                Dialog confirmDialog = dialog;
                int contactListCode = ContactListActivityAF.DEFAULT_CODE;

                // The update URI carries CALLER_IS_SYNCADAPTER=true, the flag the Contacts
                // provider reads to treat the caller as a sync adapter when it changes raw contact
                // columns such as DELETED.
                ArrayList operations = new ArrayList();

                // clears the deleted flag of the raw contact
                operations.add(ContentProviderOperation.newUpdate(ContactsContract.RawContacts.CONTENT_URI
                        .buildUpon()
                        .appendQueryParameter(android.provider.ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                        .build())
                        .withSelection(ContactsContract.RawContacts._ID + "=?", new String[]{String.valueOf(contactModel.getId())})
                        .withValue(ContactsContract.RawContacts.DELETED, 0)
                        .withYieldAllowed(true)
                        .build());

                try {
                    // On a failure the user is told. The dialog still closes, and the list is rebuilt
                    // from whatever the provider now holds.
                    contactListActivity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
                } catch (OperationApplicationException | RemoteException e) {
                    e.printStackTrace();
                    Toast.makeText(contactListActivity, "Contact could not be restored", Toast.LENGTH_SHORT).show();
                }
                confirmDialog.dismiss();
                // The list is read again rather than edited in place, so it reflects the provider
                // whether or not the update succeeded.
                contactListActivity.contacts = new ArrayList<>(contactListActivity.getDeletedContacts());
                // A new adapter is built over the new list and set on the RecyclerView with a
                // vertical, non-reversed linear layout.
                contactListActivity.contactAdapter = new ContactAdapter(contactListActivity, contactListActivity.contacts, contactListActivity);
                contactListActivity.rv_contact_list.setLayoutManager(new LinearLayoutManager(contactListActivity, LinearLayoutManager.VERTICAL, false));
                contactListActivity.rv_contact_list.setAdapter(contactListActivity.contactAdapter);
                break;
            default:
                Restore_Contact_Activity restoreActivity = (Restore_Contact_Activity) target;
                ContactModel restoredContact = contact;
                Dialog restoreDialog = dialog;
                int restoreCount = Restore_Contact_Activity.DEFAULT_COUNT;

                // Same single update as the contact list branch, but the id is read from the
                // model's id field rather than through getId.
                ArrayList restoreOperations = new ArrayList();
                // clears the deleted flag of the raw contact
                restoreOperations.add(ContentProviderOperation.newUpdate(ContactsContract.RawContacts.CONTENT_URI
                        .buildUpon()
                        .appendQueryParameter(android.provider.ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                        .build())
                        .withSelection(ContactsContract.RawContacts._ID + "=?", new String[]{String.valueOf(restoredContact.id)})
                        .withValue(ContactsContract.RawContacts.DELETED, 0)
                        .withYieldAllowed(true)
                        .build());

                // A failure is reported with a toast, and the flow goes on to dismiss and reload
                // as in the other branch.
                try {
                    restoreActivity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, restoreOperations);
                } catch (OperationApplicationException | RemoteException e) {
                    e.printStackTrace();
                    Toast.makeText(restoreActivity, "Contact could not be restored", Toast.LENGTH_SHORT).show();
                }
                restoreDialog.dismiss();
                // setupList runs after the reload, so it shows the list just read.
                restoreActivity.contacts = new ArrayList<>(restoreActivity.getDeletedContacts());
                restoreActivity.setupList();

                break;
        }
    }


    /**
     * Type 0: the dialog is the confirmation to dismiss after the update, and contactModel
     * supplies the raw contact id.
     */
    public ContactDeleteClickListener(ContactListActivityAF contactListActivityAF, ContactModel contactModel, Dialog dialog) {
        this.type = 0;
        this.target = contactListActivityAF;
        this.contact = contactModel;
        this.dialog = dialog;
    }

    public ContactDeleteClickListener(Restore_Contact_Activity restore_Contact_Activity, ContactModel contactModel, Dialog dialog) {
        this.type = 1;
        this.target = restore_Contact_Activity;
        this.contact = contactModel;
        this.dialog = dialog;
    }
}

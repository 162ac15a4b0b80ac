/*
 * Loads the contacts shown by the contact list activity in three steps, one per type value, with
 * each step creating the next. Type 0 starts a new thread running type 1. Type 1 reads either
 * every contact with a phone number or the activity's deleted contacts, stores them in the
 * activity's contacts field, passes them to de-duplication and posts type 2 to the UI thread. Type
 * 2 hands the list to the existing adapter and dismisses the progress dialog. The activity's cat,
 * contactAdapter and progressDialogFragment must be set before type 0 runs.
 */
package app.handlers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import adapters.ContactAdapter;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ContactListActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ContactModel;
import melbenex.photosrecovery.videosrecovery.allrecovery.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ContactLoadTask implements Runnable {

    /**
     * Any value other than 0 and 1 runs the UI step.
     */
    public final int type;
    public final ContactListActivityAF activity;

    @Override
    public final void run() {

        switch (type){
            case 0:
                ContactListActivityAF listActivity = activity;
                int contactListCode = ContactListActivityAF.DEFAULT_CODE;
                // loads the contacts on a worker thread
                new Thread(new ContactLoadTask(listActivity, 1)).start();
                break;
            case 1:
                ArrayList loadedContacts;
                ContactListActivityAF contactListActivityAF = activity;
                // cat is compared exactly; anything other than allcontacts loads deleted contacts
                // instead.
                if (contactListActivityAF.cat.equals("allcontacts")) {
                    ArrayList contactList = new ArrayList();
                    ContentResolver cr = contactListActivityAF.getContentResolver();
                    Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                            null, null, null, null);

                    if (cur.getCount() > 0) {
                        while (cur.moveToNext()) {
                            String id = cur.getString(
                                    cur.getColumnIndex(ContactsContract.Contacts._ID));
                            // Contacts without a phone number are skipped entirely, so they never
                            // appear in the all-contacts list.
                            if (cur.getInt(cur.getColumnIndex(
                                    ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                                Cursor pCur = cr.query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                        new String[]{id}, null);

                                // The photo is decoded once per contact, and the same Bitmap and
                                // photo URI are shared by every model built from its numbers; a
                                // contact with no photo gets null.
                                InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(contactListActivityAF.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id)));
                                Uri photoUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id)), ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
                                Bitmap photo = null;
                                if (inputStream != null) {
                                    photo = BitmapFactory.decodeStream(inputStream);
                                    try {
                                        inputStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // One model is built per phone row, each carrying the contact's
                                // id, raw contact id and display name.
                                while (pCur != null && pCur.moveToNext()) {
                                    ContactModel contactModel = new ContactModel();

                                    contactModel.id = id;
                                    contactModel.contacts_raw_id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.NAME_RAW_CONTACT_ID));
                                    contactModel.name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                    contactModel.mobileNumber = pCur.getString(
                                            pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    contactModel.photo = photo;
                                    contactModel.photoURI = photoUri;

                                    // Seeding the empty list with the first model means the scan
                                    // below finds its raw id and does not add it a second time.
                                    if (contactList.size() == 0) {
                                        contactList.add(contactModel);
                                    }

                                    // adds the contact only if its raw contact id is not in the list yet
                                    boolean canAdd = false;
                                    // canAdd ends true only if the loop finishes without a match.
                                    // E.g. with stored raw ids [5, 7] and a new model with 7, it
                                    // is true after 5, then false with a break at 7, so a raw
                                    // contact with two numbers keeps just its first.
                                    for (int index = 0; index < contactList.size(); index++) {

                                        if (((ContactModel) contactList.get(index)).getContacts_raw_id().trim().equals(contactModel.contacts_raw_id)) {
                                            canAdd = false;
                                            break;
                                        }

                                        canAdd = true;
                                    }

                                    if (canAdd) {
                                        contactList.add(contactModel);
                                    }
                                }
                                if (pCur != null) {
                                    pCur.close();
                                }
                            }
                        }
                    }
                    cur.close();
                    loadedContacts = new ArrayList<>(contactList);
                } else {
                    loadedContacts = new ArrayList(contactListActivityAF.getDeletedContacts());
                }
                contactListActivityAF.contacts = loadedContacts;
                // Both sources, all contacts and deleted ones, also go through
                // Utils.removeDuplicates.
                Utils.removeDuplicates(contactListActivityAF.contacts);
                // Views may only be touched on the main thread, so the adapter update is posted
                // there as a type 2 task.
                contactListActivityAF.runOnUiThread(new ContactLoadTask(contactListActivityAF, 2));
                break;
            default:
                ContactListActivityAF uiActivity = activity;
                ContactAdapter contactAdapter = uiActivity.contactAdapter;
                // The adapter object is kept and only its list swapped, then notifyDataSetChanged
                // redraws every row.
                contactAdapter.contacts = uiActivity.contacts;
                contactAdapter.notifyDataSetChanged();

                uiActivity.progressDialogFragment.dismiss();
                break;
        }
    }


    public ContactLoadTask(ContactListActivityAF contactListActivityAF, int type) {
        this.type = type;
        this.activity = contactListActivityAF;
    }
}

/*
 * Serves as one click listener for four kinds of target. Each constructor stores its target in the
 * Object field and fixes a type code, and onClick switches on that code to cast the target back.
 * Codes 0, 1 and 2 forward the click to onBackPressed of the contact list, junk cleaner animation
 * or settings activity. Code 3 falls to the default branch, which reports the holder's contact to
 * the adapter's listener. Only the constructors keep type and target matched.
 */
package app.handlers;

import android.view.View;

import adapters.ContactAdapter;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ContactListActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.JunkCleanerAnimationActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MenuSettingsActivityAF;

public final class BackPressClickListener implements View.OnClickListener {

    /**
     * Branch selector from 0 to 3, set only by the constructors; any value other than 0, 1 or 2
     * reaches the contact-selection branch.
     */
    public final int type;
    /**
     * Held as Object and cast in onClick, so it must be the class that pairs with type or a
     * ClassCastException follows.
     */
    public final Object target;



    @Override
    public final void onClick(View view) {
        int mode = type;
        Object obj = target;

        switch (mode) {
            case 0:
                ContactListActivityAF contactListActivity = (ContactListActivityAF) obj;

                int contactListCode = ContactListActivityAF.DEFAULT_CODE;
                contactListActivity.onBackPressed();

                break;
            case 1:
                JunkCleanerAnimationActivity junkCleanerAnimationActivity = (JunkCleanerAnimationActivity) obj;
                int animationCode = JunkCleanerAnimationActivity.DEFAULT_CODE;
                junkCleanerAnimationActivity.onBackPressed();

                break;
            case 2:
                MenuSettingsActivityAF ctx = (MenuSettingsActivityAF) obj;

                int settingsCode = MenuSettingsActivityAF.DEFAULT_CODE;

                ctx.onBackPressed();

                break;
            default:
                // passes the clicked contact to the adapter's listener
                ContactAdapter.ContactViewHolder contactViewHolder = (ContactAdapter.ContactViewHolder) obj;
                // The holder's adapter position is used as the index into the adapter's contacts. An index
                // outside the list throws IndexOutOfBoundsException.
                contactViewHolder.adapter.listener.onContactSelected(contactViewHolder.adapter.contacts.get(contactViewHolder.getAdapterPosition()));

                break;
        }
    }


    /**
     * Type 3 has no case label of its own and is handled by the default branch.
     */
    public BackPressClickListener(ContactAdapter.ContactViewHolder contactViewHolder) {
        this.type = 3;
        this.target = contactViewHolder;
    }

    public BackPressClickListener(ContactListActivityAF contactListActivity) {
        this.type = 0;
        this.target = contactListActivity;
    }

    public BackPressClickListener(JunkCleanerAnimationActivity junkCleanerAnimationActivity) {
        this.type = 1;
        this.target = junkCleanerAnimationActivity;
    }

    public BackPressClickListener(MenuSettingsActivityAF menuSettingsActivityAF) {
        this.type = 2;
        this.target = menuSettingsActivityAF;
    }
}

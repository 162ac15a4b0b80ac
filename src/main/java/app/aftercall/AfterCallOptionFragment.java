/*
 * Shows three follow-up actions after a call: image recovery, video recovery and junk cleaning.
 * onCreateView inflates the layout, checks each required image and builds the binding, then stores
 * the "contactNumber" argument. onViewCreated wires each image to its click handler; each handler
 * navigates to a new activity and finishes this one. onCreate can look the stored number up in the
 * contacts provider and read the first match's name, id and photo URIs.
 */
package app.aftercall;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import optionbinding.FragmentAftercallOptionBinding;
import views.ViewLookup;

public class AfterCallOptionFragment extends Fragment {

    /**
     * Set from the "contactNumber" argument in onCreateView. While it is empty, onCreate skips the
     * contact lookup.
     */
    public String contactNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!TextUtils.isEmpty(contactNumber)) {
            Context context = requireContext();
            String phoneNumber = contactNumber;
            ContentResolver contentResolver = context.getContentResolver();
            // Uri.encode escapes characters such as '+' or '#', so the whole number stays one path
            // segment of the filter URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            String[] projection = new String[]{
                    ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.PHOTO_URI, ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI
            };
            // No selection or sort order is given because the filter URI alone restricts the rows.
            // The provider may return null, which the next check handles.
            android.database.Cursor cursor = contentResolver.query(uri, projection, null, null, null);

            if (cursor != null) {
                // Only the first matching contact is read. The cursor is closed either way, and with
                // no match nothing is kept.
                if (cursor.moveToNext()) {
                    String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
                    String contactPhotoUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_URI));
                    String contactPhotoThumbnailUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI));
                    // A null or empty id maps to -1; otherwise the text is parsed, so "42" gives
                    // 42.
                    int contactIdValue = contactId == null || contactId.isEmpty() ? -1 : Integer.parseInt(contactId);
                    cursor.close();
                } else {
                    cursor.close();
                }
            }
        }

    }

    /**
     * Assigned only after every required view is found in onCreateView. onViewCreated uses it
     * without a null check, so it relies on that order.
     */
    public FragmentAftercallOptionBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are checked one by one, and i holds the id being checked so the exception can name
        // whichever view is missing.
        View view = inflater.inflate(R.layout.fragment_aftercall_option, container, false);
        int i = R.id.iv_call_image_recovery;
        ImageView imageRecovery = (ImageView) ViewLookup.findChildViewById(view, R.id.iv_call_image_recovery);
        if (imageRecovery != null) {
            i = R.id.iv_call_junk_cleaner;
            ImageView junkCleaner = (ImageView) ViewLookup.findChildViewById(view, R.id.iv_call_junk_cleaner);
            if (junkCleaner != null) {
                i = R.id.iv_call_video_recovery;
                ImageView videoRecovery = (ImageView) ViewLookup.findChildViewById(view, R.id.iv_call_video_recovery);
                if (videoRecovery != null) {
                    binding = new FragmentAftercallOptionBinding((LinearLayout) view, imageRecovery, junkCleaner, videoRecovery);
                    // Read only on the success path. getArguments() must be non-null here, and
                    // ShowAfterCallTask sets a bundle before adding this fragment.
                    contactNumber = getArguments().getString("contactNumber");
                    return binding.root;
                }
            }
        }
        // Reached only when a lookup returned null. For example, if iv_call_junk_cleaner is
        // absent, the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each handler keeps this fragment to reach its activity. The two scan handlers start the
        // same activity with different type_scan values.
        binding.imageRecovery.setOnClickListener(new AfterCallScanAllClick(this));
        binding.videoRecovery.setOnClickListener(new AfterCallScanTypeClick(this));
        binding.junkCleaner.setOnClickListener(new AfterCallJunkClick(this));
    }
}

/*
 * Reads raw contacts from the contacts provider, keeps those flagged as deleted, and lists them in
 * a vertical RecyclerView; tapping one opens a confirmation dialog. onCreate looks up emptyView
 * before it runs getDeletedContacts, because that query method sets the empty view's visibility
 * from its result. setupList then binds a ContactAdapter to the contacts field, with this activity
 * as the click listener. onContactSelected builds the dialog and wires its yes button to a
 * ContactDeleteClickListener holding the chosen contact, and its no button to a
 * DialogDismissClickListener.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ContactAdapter;

import belnobex.NativeAdHelper;

import app.handlers.ContactDeleteClickListener;
import app.handlers.DialogDismissClickListener;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ContactModel;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

public class Restore_Contact_Activity extends BaseActivity implements ContactAdapter.OnContactClickListener {
    public static final int DEFAULT_COUNT = 0;
    public ArrayList<ContactModel> contacts = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_contact);

        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        NativeAdHelper.loadBanner(
                this,
                findViewById(R.id.fl_restore_contact_banner),
                findViewById(R.id.rl_restore_contact_banner)
        );

        recyclerView = findViewById(R.id.rv_contact_recover);
        // Has to be found before getDeletedContacts runs, because that method calls setVisibility
        // on it.
        emptyView = findViewById(R.id.linear_empty_contact);
        emptyView.setVisibility(View.GONE);
        contacts = new ArrayList<>();
        contacts.addAll(getDeletedContacts());

        setupList();

        ImageView backBtn = findViewById(R.id.iv_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Reads the contacts field as it is at call time, so it must run after the list is filled.
     * Each call installs a fresh adapter.
     */
    public void setupList() {
        ContactAdapter adapter = new ContactAdapter(this, contacts, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onContactSelected(ContactModel contact) {

        // The visible display frame is the window area not covered by system bars. The dialog is
        // made 80% of its width, so a 1080-pixel-wide frame gives an 864-pixel dialog.
        final Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        Dialog dialog1 = new Dialog(Restore_Contact_Activity.this);
        dialog1.setContentView(R.layout.dialog_item_contact_recover);
        TextView mTvName = dialog1.findViewById(R.id.txt_name);
        mTvName.setText("Are you sure want to restore "+contact.name+" ?");
        dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // With a transparent window background, only what the dialog layout draws is visible.
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.getWindow().setLayout((int) (r.width() * .8), WindowManager.LayoutParams.WRAP_CONTENT);
        View mBtnContactYes = dialog1.findViewById(R.id.btn_yes);
        View mBtnContactNo = dialog1.findViewById(R.id.btn_no);
        // Both listeners receive dialog1, and nothing here dismisses it, so closing the dialog is
        // left to them.
        mBtnContactNo.setOnClickListener(new DialogDismissClickListener(dialog1, 3));
        mBtnContactYes.setOnClickListener(new ContactDeleteClickListener(this, contact, dialog1));
        dialog1.show();


    }

    @SuppressLint("Range")
    public List<ContactModel> getDeletedContacts() {
        List<ContactModel> list = new ArrayList<>();
        // Raw contacts are queried because a row with DELETED set stays in this table until a sync
        // adapter removes it. That is what makes removed contacts findable here.
        final Uri uri = ContactsContract.RawContacts.CONTENT_URI;
        // The provider drops rows without a sort_key and returns the rest in locale-aware
        // ascending order, so the list is alphabetical for the device language.
        String selection = "sort_key" + " IS NOT NULL";
        String sortOrder = "sort_key" + " COLLATE LOCALIZED ASC";
        try {
            // A null projection returns every column, so _id, deleted and display_name can all be
            // looked up by name below.
            Cursor cursor = getContentResolver().query(uri, null, selection, null, sortOrder);
            if (cursor != null) {
                int count = cursor.getCount();
                if (count > 0) {
                    if (cursor.moveToFirst()) {
                        for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                            int position = cursor.getPosition();
                            if (position == 0) {
                                int columnCount = cursor.getColumnCount();
                                for (int i = 0; i < columnCount; i++) {
                                }
                            }

                            String id = String.valueOf(cursor.getInt(cursor.getColumnIndex("_id")));
                            // Only a DELETED value of exactly 1 keeps the row; 0 or any other
                            // value skips it.
                            boolean deletedFlag = cursor.getInt(cursor.getColumnIndex(ContactsContract.RawContacts.DELETED)) == 1;
                            if (deletedFlag) {
                                ContactModel contactModel = new ContactModel();
                                contactModel.id = id;
                                // getString returns null when the row has no display name, so a
                                // listed contact can have a null name.
                                contactModel.name = cursor.getString(cursor.getColumnIndex("display_name"));
                                list.add(contactModel);
                            }

                        }

                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // Any exception in the query or the loop is only logged. The list keeps the contacts
            // added before it, so the screen shows a partial or empty list instead of crashing.
            Log.i("TAG", "getDeletedContacts: " + e.getLocalizedMessage());
        }
        // The empty view follows the number of deleted rows found, not the total number of rows.
        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        return list;

    }
}

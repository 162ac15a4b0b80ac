/*
 * Lists contacts in a RecyclerView and answers a tap with a dialog that depends on the "cat"
 * extra: "allcontacts" shows the name and number, and "deletedcontacts" asks to confirm recovery.
 * onCreate binds the initially empty contacts list to the adapter and shows a non-cancelable
 * progress dialog. It then posts ContactLoadTask to the main looper 600 ms later. Taps reach
 * onContactSelected because this activity implements the adapter's click interface.
 * getDeletedContacts queries raw contacts and keeps only the rows flagged as deleted.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ContactAdapter;
import belnobex.NativeAdHelper;
import belnobex.ProgressDialogFragment;
import app.handlers.BackPressClickListener;
import app.handlers.ContactDeleteClickListener;
import app.handlers.ContactDialOrDeleteClickListener;
import app.handlers.ContactLoadTask;
import app.handlers.DialogDismissClickListener;
import base.BaseActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ContactModel;

import java.util.ArrayList;
import java.util.List;

public class ContactListActivityAF extends BaseActivity implements ContactAdapter.OnContactClickListener {
    public static final int DEFAULT_CODE = 0;

    public RecyclerView rv_contact_list;

    public ProgressDialogFragment  progressDialogFragment;

    public TextView tv_title;

    public ContactAdapter contactAdapter;

    public ArrayList<ContactModel>contacts = new ArrayList<>();
    /**
     * Read once in onCreate and checked again on every tap, so it decides both the title and which
     * dialog appears.
     */
    public String cat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_list_af);
        View decorView = getWindow().getDecorView();
// dark status bar icons
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
// change status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        NativeAdHelper.loadBanner(this,findViewById(R.id.fl_allcontacts_banner),findViewById(R.id.rl_allcontacts_banner));
        tv_title = findViewById(R.id.tv_title);
        // The intent must carry "cat"; without it, cat is null and equals throws. Any value other
        // than "allcontacts" gets the deleted title, including values that onContactSelected later
        // ignores.
        cat = getIntent().getStringExtra("cat");
        if(cat.equals("allcontacts"))
        {
            tv_title.setText("All Contacts");
        }
        else
        {
            tv_title.setText("Deleted Contact");
        }



        rv_contact_list = findViewById(R.id.rv_contact_list);


        findViewById(R.id.iv_back).setOnClickListener(new BackPressClickListener(this));


        // This activity is passed as both the first and the third argument. It implements
        // ContactAdapter.OnContactClickListener, whose onContactSelected is below.
        contactAdapter = new ContactAdapter(this,contacts,this);
        rv_contact_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        rv_contact_list.setAdapter(contactAdapter);


        // Being non-cancelable, the dialog cannot be closed by back presses or outside taps, so it
        // stays up until it is dismissed from code.
        progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.setCancelable(false);
        progressDialogFragment.show(getSupportFragmentManager(),"Permission_dialog");

        // The load runs on the main thread 600 ms after posting, which is after onCreate has
        // returned and the dialog is showing. ContactLoadTask receives this activity and the code
        // 0.
        new Handler(Looper.getMainLooper()).postDelayed(new ContactLoadTask(this, 0),600);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onContactSelected(ContactModel contactModel) {

        Dialog dialog;

        TextView tv_contact_number, tv_name;

        if(cat.equals("allcontacts"))
        {

            // The dialog width is 80% of the visible frame, cast down to an int; for example, a
            // 1080-pixel frame gives 864. The height wraps the content.
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog.setContentView(R.layout.dialog_item_contact_show);

            tv_contact_number = dialog.findViewById(R.id.txt_contact_number);
            tv_name = dialog.findViewById(R.id.txt_name);

            tv_name.setText(contactModel.name);

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.80), WindowManager.LayoutParams.WRAP_CONTENT);

            tv_contact_number.setText(contactModel.mobileNumber);

            // Only the number view gets a listener, built from this activity and the tapped
            // contact.
            tv_contact_number.setOnClickListener(new ContactDialOrDeleteClickListener(this,contactModel));
        }
        else if(cat.equals("deletedcontacts"))
        {
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // The recover layout gets no number; the name appears only inside the confirmation
            // question.
            dialog.setContentView(R.layout.dialog_item_contact_recover);


            tv_name = dialog.findViewById(R.id.txt_name);

            tv_name.setText("Are you sure you want to like recover "+contactModel.name+" ?");

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.80), WindowManager.LayoutParams.WRAP_CONTENT);


            // "No" dismisses through DialogDismissClickListener with code 0, while "Yes" receives
            // both the contact and the dialog itself.
            dialog.findViewById(R.id.btn_no).setOnClickListener(new DialogDismissClickListener(dialog, 0));
            dialog.findViewById(R.id.btn_yes).setOnClickListener(new ContactDeleteClickListener(this,contactModel,dialog));
        }
        else
        {
            // Any other category shows nothing, and returning here also keeps the unassigned
            // dialog from reaching show().
            return;
        }

        dialog.show();


    }

    /**
     * "Range" is suppressed because getColumnIndex may return -1. A missing column then throws
     * inside the try, the cursor is still closed, and whatever was collected up to that row is
     * returned.
     */
    @SuppressLint("Range")
    public List<ContactModel> getDeletedContacts() {
        // This list is returned unchanged when the cursor is null, has no rows or cannot reach its
        // first row, so callers get an empty list rather than null.
        List<ContactModel> deletedContacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows with a null primary sort key are filtered out, and the remaining rows come back
            // in ascending order under the locale-aware LOCALIZED collation.
            String selection = ContactsContract.RawContacts.SORT_KEY_PRIMARY + " IS NOT NULL";
            String sortOrder = ContactsContract.RawContacts.SORT_KEY_PRIMARY + " COLLATE LOCALIZED ASC";

            cursor = getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, selection, null, sortOrder);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {

                while (!cursor.isAfterLast()) {
                    if (cursor.getPosition() == 0) {
                        int count = cursor.getColumnCount();
                        for (int i = 0; i < count; i++) {
                        }
                    }
                    int contactId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
                    // A row counts as deleted only when DELETED holds exactly 1; any other value
                    // skips the row.
                    boolean isDeleted = cursor.getInt(cursor.getColumnIndex(ContactsContract.RawContacts.DELETED)) == 1;
                    if (isDeleted) {
                        ContactModel contactModel = new ContactModel();
                        // The id is the raw row's _ID converted to text. The name is read from a
                        // display-name column looked up on the same row.
                        contactModel.id = String.valueOf(contactId);
                        contactModel.name = cursor.getString(
                                cursor.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        deletedContacts.add(contactModel);
                    }

                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            Log.i("TAG", "getDeletedContacts: " + e.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return deletedContacts;
    }
}

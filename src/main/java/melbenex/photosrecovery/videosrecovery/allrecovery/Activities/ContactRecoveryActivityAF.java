/*
 * Shows the contact-recovery menu: two cards and a back icon, all served by
 * ContactRecoveryClickListener and told apart by an integer code, plus two native ad slots.
 * hasPermissions checks a list of runtime permissions against a context, and PERMISSIONS holds the
 * contact read and write pair.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import belnobex.NativeAdHelper;
import app.handlers.ContactRecoveryClickListener;
import base.BaseActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

public class ContactRecoveryActivityAF extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public CardView rl_all_contacts, rl_Deleted_Contact;
    public String[] PERMISSIONS = {

            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS,

    };

    public ImageView iv_back;

    /**
     * Returns true only when every permission is granted. The loop stops at the first denied one,
     * so granted followed by denied gives false. An empty array never enters the loop, so flag
     * stays false.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        boolean flag = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED)
                flag = true;
            else {
                flag = false;
            }

            if (!flag) break;
        }

        return flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_contact_recovery_af);

        View decorView = getWindow().getDecorView();
// dark status bar icons
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
// change status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        NativeAdHelper.loadMediumNativeAd(this,findViewById(R.id.fl_contact_medium_native),findViewById(R.id.rl_contact_medium_native));
        NativeAdHelper.loadNativeAd(this,findViewById(R.id.fl_contact_big_native),findViewById(R.id.rl_contact_big_native));
        rl_all_contacts = findViewById(R.id.rl_all_contacts);
        rl_Deleted_Contact = findViewById(R.id.rl_Deleted_Contact);

        iv_back = findViewById(R.id.iv_back);
        // Code 0 goes to the all-contacts card, 1 to the deleted-contacts card and 2 to the back
        // icon, and each view gets its own listener instance built with this activity.
        rl_all_contacts.setOnClickListener(new ContactRecoveryClickListener(this, 0));

        rl_Deleted_Contact.setOnClickListener(new ContactRecoveryClickListener(this, 1));

        iv_back.setOnClickListener(new ContactRecoveryClickListener(this, 2));

    }
}

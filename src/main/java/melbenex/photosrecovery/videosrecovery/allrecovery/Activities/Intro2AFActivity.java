/*
 * Second intro screen that gathers the permissions needed before moving on to
 * SubscriptionnActivity. The Get Started button branches on Android version. Below API 30 it
 * checks storage and contact runtime permissions and asks through a MessageDialogFragment. From
 * API 30 it first needs all-files access and then requests the contact pair with code 101.
 * onRequestPermissionsResult and onActivityResult pick up those answers, and each path that
 * succeeds opens the subscription screen, finishes and clears the intro flag through prefs. Back
 * presses send the whole task to the background instead of leaving.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import belnobex.IntroPreferences;
import belnobex.MessageDialogFragment;
import base.BaseActivity;
import callbacks.PermissionRequestCallback;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import permissions.ActivityPermissionCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Intro2AFActivity extends BaseActivity {
    /**
     * Created in onCreate. Every path to the subscription screen calls setShowIntro(false) on it,
     * so it must exist before any result callback runs.
     */
    public IntroPreferences prefs;

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 is the contact request made in onCreate and onActivityResult. Only
        // grantResults[0] is checked, and that is READ_CONTACTS in both requests, so a granted
        // read with a denied write still advances.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
              // setShowIntro still runs after finish, because finish only schedules the close and
              // the method carries on.
              startActivity(new Intent(this, SubscriptionnActivity.class));
              finish();
                prefs.setShowIntro(false);

            } else {

                // On denial, a non-cancelable dialog offers this app's system settings page,
                // addressed by package name, or Cancel, which only dismisses it; nothing is
                // requested again here.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(false);
                alertDialog.setMessage("Permission required for use this Application");
                alertDialog.setPositiveButton("Go to Settings", (new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }

                }));
                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = alertDialog.create();
                dialog.setTitle("Permission needed");
                dialog.show();

            }
        }

        if (requestCode == 1) {
            // Each tracked permission starts as granted, and only the entries present in this
            // result overwrite it, so a permission absent from the request counts as granted. For
            // example, a result holding only the two storage permissions, both granted, passes,
            // while one holding only READ_CONTACTS denied fails.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_CONTACTS, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);
            // perms.get returns an Integer that is unboxed for each comparison; all four keys were
            // seeded above, so none of them is null.
            if (perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && perms.get(android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    && perms.get(android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
            ) {

            } else {

                // This is the same settings dialog as for code 101, shown when any of the four
                // permissions is denied.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(false);
                alertDialog.setMessage("Permission required for use this Application");
                alertDialog.setPositiveButton("Go to Settings", (new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }

                }));
                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = alertDialog.create();
                dialog.setTitle("Permission needed");
                dialog.show();

            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning with request code -1010101 advances to the subscription screen whatever
        // resultCode says. No call in this class starts an activity with that code.
        if (requestCode == -1010101) {
            startActivity(new Intent(this,SubscriptionnActivity.class));
            finish();
            prefs.setShowIntro(false);

        }
        if (requestCode == 101) {
            // The request goes out only when both contact permissions are missing; if either one
            // is already granted, nothing happens. The answer arrives in
            // onRequestPermissionsResult under code 101.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSIONS = {
                        android.Manifest.permission.READ_CONTACTS,
                        android.Manifest.permission.WRITE_CONTACTS
                };
                ActivityCompat.requestPermissions(this, PERMISSIONS, 101);
            }

        }
    }

    @Override
    public void onBackPressed() {

        // moveTaskToBack(true) hides the whole task instead of finishing, so this screen is still
        // on top when the task comes back.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_intro2_af_activity);

        View decorView = getWindow().getDecorView();
// dark status bar icons
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
// change status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        prefs = new IntroPreferences(this);
        AppCompatButton  btn_Get_Started = findViewById(R.id.btn_Get_Started);

        btn_Get_Started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                // VERSION_CODES.R is API 30. Below it, storage is a normal runtime permission;
                // from it onward, the code checks all-files access instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    boolean granted = false;
                    String[] permissions = new String[]{
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_CONTACTS,
                            android.Manifest.permission.WRITE_CONTACTS};

                            // The loop stops at the first missing permission, so granted ends
                            // true only if all four are granted.
                            for (String permission : permissions) {
                                granted = ContextCompat.checkSelfPermission(Objects.requireNonNull(Intro2AFActivity.this), permission) == PackageManager.PERMISSION_GRANTED;
                                if (!granted) {
                                    break;
                                }
                            }
                            if (!granted) {
                                // The dialog gets a PermissionRequestCallback built with all four
                                // permissions, not just the ones found missing.
                                MessageDialogFragment permissionDialog = new MessageDialogFragment(new PermissionRequestCallback(Intro2AFActivity.this,permissions));
                                permissionDialog.message = "Allow us to storage read and write permission so we can help you to find deleted files from your device";
                                permissionDialog.show(getSupportFragmentManager(), "SHOW");
                            } else {
                                // With all four granted, the intro ends at once: open the
                                // subscription screen, finish, then clear the intro flag.
                                Intent intent = new Intent(Intro2AFActivity.this, SubscriptionnActivity.class);
                                startActivity(intent);
                                finish();
                                prefs.setShowIntro(false);
                            }
                } else {
                    // Without all-files access, the dialog uses ActivityPermissionCallback, and
                    // the contact check below is not reached during this click.
                    if (!Environment.isExternalStorageManager()) {
                        MessageDialogFragment permissionDialog = new MessageDialogFragment(new ActivityPermissionCallback(Intro2AFActivity.this));
                        permissionDialog.message = "Allow us to storage read and write permission so we can help you to find deleted files from your device";
                        permissionDialog.show(getSupportFragmentManager(), "SHOW");

                    } else {
                        // As in onActivityResult, the request happens only when both contact
                        // permissions are missing. If just one is granted, the else branch still
                        // opens the subscription screen.
                        if (ContextCompat.checkSelfPermission(Intro2AFActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(Intro2AFActivity.this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            String[] PERMISSIONS = {
                                    android.Manifest.permission.READ_CONTACTS,
                                    android.Manifest.permission.WRITE_CONTACTS
                            };
                            ActivityCompat.requestPermissions(Intro2AFActivity.this, PERMISSIONS, 101);
                        } else {
                            Intent intent = new Intent(Intro2AFActivity.this, SubscriptionnActivity.class);
                            startActivity(intent);
                            finish();
                            prefs.setShowIntro(false);
                        }
                    }

                }
            }
        });



    }
    @Override
    public void onResume() {
        super.onResume();
        // Permissions are re-checked on every return to this screen, but only the pre-API 30
        // branch acts, and only by logging when one of the four is denied; nothing navigates from
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {


            }
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
            ) {


            } else {
                Log.e("Permission", "Allow");

            }
        }


    }
}

package permissions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import belnobex.ResultCallback;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Intro2AFActivity;

/**
 * Answer of Intro2AFActivity's all-files access dialog: allow opens the system page that grants
 * it, with the request code that Intro2AFActivity's onActivityResult handles.
 */
public class ActivityPermissionCallback implements ResultCallback {
    public final Intro2AFActivity activity;

    public ActivityPermissionCallback(Intro2AFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean keep) {
        if (keep) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, -1010101);
        }
    }
}

package callbacks;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import belnobex.ResultCallback;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Intro2AFActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.RestoreResultsActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ScanningAllFilesActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;

import java.util.ArrayList;

/**
 * Type 0: the answer of Intro2AFActivity's permission dialog; allow asks for the permissions, with
 * the request code 1 that its onRequestPermissionsResult handles. Type 1: the end of the recovery
 * of the checked items, which opens the restored files.
 */
public class PermissionRequestCallback implements ResultCallback {
    public final int type;
    public final Object target;
    public final String[] permissions;

    public PermissionRequestCallback(Intro2AFActivity activity, String[] permissions) {
        this.type = 0;
        this.target = activity;
        this.permissions = permissions;
    }

    public PermissionRequestCallback(ScanningAllFilesActivityAF activity, ArrayList<ItemFileScanning> items) {
        this.type = 1;
        this.target = activity;
        this.permissions = null;
    }

    @Override
    public void onResult(boolean keep) {
        switch (type) {
            case 0:
                if (keep) {
                    ActivityCompat.requestPermissions((Intro2AFActivity) target, permissions, 1);
                }
                break;
            default:
                ScanningAllFilesActivityAF scanActivity = (ScanningAllFilesActivityAF) target;
                scanActivity.startActivity(new Intent(scanActivity, RestoreResultsActivityAF.class));
                break;
        }
    }
}

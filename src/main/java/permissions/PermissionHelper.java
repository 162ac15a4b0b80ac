package permissions;

import androidx.core.app.ActivityCompat;

/**
 * The app's name for ActivityCompat's permission helpers.
 */
public class PermissionHelper extends ActivityCompat {
}

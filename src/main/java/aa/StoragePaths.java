/*
 * Holds the app folder path, "AllRecovery" under the external storage root, computed once when the
 * class loads.
 */
package aa;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    public static String appFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "AllRecovery";
}

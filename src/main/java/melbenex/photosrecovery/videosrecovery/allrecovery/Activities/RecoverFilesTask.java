/*
 * Follows the AsyncTask sequence. onPreExecute shows a LoadingDialog over the scanning screen, and
 * doInBackground copies the files off the main thread. onPostExecute then dismisses the dialog and
 * calls the callback on the main thread. The target folder comes from the
 * restore_folder_path_photo string for every type.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Environment;

import belnobex.LoadingDialog;
import belnobex.ResultCallback;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies each checked file into "<external storage>/RestoredPhotos", the folder every Restore_*
 * screen lists, keeping its name, while the loading dialog shows; then reports through the
 * callback. A file that cannot be copied is skipped.
 */
@SuppressLint("StaticFieldLeak")
public class RecoverFilesTask extends AsyncTask<String, Void, Void> {
    public final int type;
    public final ScanningAllFilesActivityAF activity;
    public final ArrayList<ItemFileScanning> items;
    public final ResultCallback callback;
    public LoadingDialog loadingDialog;

    public RecoverFilesTask(int type, ScanningAllFilesActivityAF activity, ArrayList<ItemFileScanning> items, ResultCallback callback) {
        this.type = type;
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    @Override
    protected Void doInBackground(String... params) {
        // The folder is resolved under the external storage root from the resource string,
        // whatever type was passed.
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.restore_folder_path_photo));
        // The mkdirs result is ignored; if the folder cannot be made, each FileOutputStream fails
        // and that file is skipped.
        folder.mkdirs();
        // One 8 KB buffer is reused for every file.
        byte[] buffer = new byte[8192];
        for (ItemFileScanning item : items) {
            File file = new File(item.getPathFile());
            // try-with-resources closes both streams even on failure. A file of the same name
            // already in the folder is overwritten, so two sources both named a.jpg leave only the
            // later copy.
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(folder, file.getName()))) {
                int n;
                // read returns -1 at end of file, and only the n bytes actually read are written,
                // so a short final chunk of, say, 100 bytes is copied exactly.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                e.getLocalizedMessage();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        loadingDialog.dismiss();
        // Always reports true, even when some or all of the copies failed.
        callback.onResult(true);
    }
}

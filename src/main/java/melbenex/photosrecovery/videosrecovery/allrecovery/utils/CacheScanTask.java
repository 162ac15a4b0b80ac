/*
 * Builds the cache part of a junk scan on the task's worker thread. doInBackground takes each
 * folder under Android/data on external storage, gathers the files below its cache subfolder
 * through addFiles, and keeps the packages that have any. Each kept entry gets the app's label and
 * goes to the callback at once through onProgress, then all of them together through onFinish.
 * fileJunk makes the leaf entries and is also used by ExtensionScanTask.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.utils;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.annotation.Keep;

import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Scans the cache folders this app can see (Android/data/<package>/cache on external storage) and
 * reports one JunkInfo per package, holding its cache files as mChildren.
 */
@Keep
public class CacheScanTask extends AsyncTask<Void, Void, Void> {
    private IScanCallback mCallback;

    public CacheScanTask(IScanCallback iScanCallback) {
        this.mCallback = iScanCallback;
    }

    @Override
    public Void doInBackground(Void... voidArr) {
        this.mCallback.onBegin();
        ArrayList<JunkInfo> junkInfos = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable; onFinish then still runs,
        // with an empty list.
        File[] packageDirs = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        if (packageDirs != null) {
            for (File packageDir : packageDirs) {
                JunkInfo junkInfo = new JunkInfo();
                junkInfo.mIsVisible = true;
                junkInfo.mPackageName = packageDir.getName();
                junkInfo.mPath = new File(packageDir, "cache").getPath();
                addFiles(new File(junkInfo.mPath), junkInfo);
                // A package with no cache folder, an empty one, or only empty subfolders is
                // skipped without any callback.
                if (junkInfo.mChildren.isEmpty()) {
                    continue;
                }
                PackageManager packageManager = MyApplication.instance.getPackageManager();
                try {
                    junkInfo.name = packageManager.getApplicationInfo(junkInfo.mPackageName, 0).loadLabel(packageManager).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    junkInfo.name = junkInfo.mPackageName;
                }
                this.mCallback.onProgress(junkInfo);
                junkInfos.add(junkInfo);
            }
        }
        this.mCallback.onFinish(junkInfos);
        return null;
    }

    /**
     * Adds every file under dir to junkInfo's children and size.
     */
    public static void addFiles(File dir, JunkInfo junkInfo) {
        // Null for a missing path or a plain file ends that branch. Nested files are flattened, so
        // files of 3 and 4 bytes in cache/a give two children and mSize 7.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addFiles(file, junkInfo);
            } else {
                junkInfo.mChildren.add(fileJunk(file));
                junkInfo.mSize += file.length();
            }
        }
    }

    public static JunkInfo fileJunk(File file) {
        JunkInfo junkInfo = new JunkInfo();
        junkInfo.name = file.getName();
        junkInfo.mPath = file.getPath();
        junkInfo.mSize = file.length();
        junkInfo.mIsChild = true;
        junkInfo.mIsVisible = true;
        return junkInfo;
    }
}

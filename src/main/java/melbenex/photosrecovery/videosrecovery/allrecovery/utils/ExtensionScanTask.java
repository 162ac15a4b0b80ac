/*
 * Finds the apk, temp and log part of a junk scan on the task's worker thread. scan walks every
 * folder below external storage, adds each matching file to one of three accumulating entries, and
 * reports that file through onProgress. doInBackground then hands the non-empty entries, in apk,
 * tmp, log order, to onFinish.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.utils;

import android.os.AsyncTask;
import android.os.Environment;

import androidx.annotation.Keep;

import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Walks external storage, apart from the cache folders CacheScanTask reports, for .apk, .tmp/.temp
 * and .log files and reports one JunkInfo per kind that was found, holding its files as mChildren.
 */
@Keep
public class ExtensionScanTask extends AsyncTask<Void, Void, Void> {
    private IScanCallback mCallback;
    private JunkInfo mApkFiles = new JunkInfo();
    private JunkInfo mTmpFiles = new JunkInfo();
    private JunkInfo mLogFiles = new JunkInfo();

    public ExtensionScanTask(IScanCallback iScanCallback) {
        this.mCallback = iScanCallback;
    }

    @Override
    public Void doInBackground(Void... voidArr) {
        this.mCallback.onBegin();
        scan(Environment.getExternalStorageDirectory());
        ArrayList<JunkInfo> junkInfos = new ArrayList<>();
        for (JunkInfo junkInfo : new JunkInfo[]{mApkFiles, mTmpFiles, mLogFiles}) {
            // A kind with no file is left out, so the list holds zero to three entries.
            if (!junkInfo.mChildren.isEmpty()) {
                junkInfos.add(junkInfo);
            }
        }
        this.mCallback.onFinish(junkInfos);
        return null;
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        // Null for an unreadable folder skips it and the walk goes on with its siblings.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Android/data/<package>/cache is CacheScanTask's: its files are counted there only.
                if (!file.equals(new File(Environment.getExternalStorageDirectory(), "Android/data/" + file.getParentFile().getName() + "/cache"))) {
                    scan(file);
                }
                continue;
            }
            String name = file.getName();
            // The suffix checks are case-sensitive and .apk is tested first. b.tmp of 3 bytes and
            // c.temp of 7 bytes both land in mTmpFiles, giving mSize 10.
            JunkInfo kind = name.endsWith(".apk") ? mApkFiles : name.endsWith(".log") ? mLogFiles
                    : name.endsWith(".tmp") || name.endsWith(".temp") ? mTmpFiles : null;
            if (kind != null) {
                JunkInfo junkInfo = CacheScanTask.fileJunk(file);
                kind.mChildren.add(junkInfo);
                kind.mSize += junkInfo.mSize;
                this.mCallback.onProgress(junkInfo);
            }
        }
    }
}

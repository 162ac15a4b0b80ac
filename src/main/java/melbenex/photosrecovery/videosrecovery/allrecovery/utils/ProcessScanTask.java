/*
 * Lists running Android app processes from /proc on a background thread. Each process becomes a
 * JunkInfo with a package name, a label and a memory size, and is reported through IScanCallback.
 * Every callback runs on the worker thread inside doInBackground, so receivers must switch threads
 * before touching views.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.utils;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.annotation.Keep;

import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Statm;

@Keep
public class ProcessScanTask extends AsyncTask<Void, Void, Void> {
    private IScanCallback mCallback;

    public ProcessScanTask(IScanCallback iScanCallback) {
        this.mCallback = iScanCallback;
    }

    @Override
    public Void doInBackground(Void... voidArr) {
        this.mCallback.onBegin();
        ArrayList<AndroidAppProcess> processes = new ArrayList<>();
        // Only numeric directory names are process ids. Other entries throw NumberFormatException,
        // non-app processes throw NotAndroidAppProcessException, and both are skipped.
        for (File file : new File("/proc").listFiles()) {
            if (file.isDirectory()) {
                try {
                    processes.add(new AndroidAppProcess(Integer.parseInt(file.getName())));
                } catch (AndroidAppProcess.NotAndroidAppProcessException | IOException e) {
                } catch (NumberFormatException e) {
                }
            }
        }
        ArrayList junkInfos = new ArrayList();
        Iterator<AndroidAppProcess> it = processes.iterator();
        while (it.hasNext()) {
            AndroidAppProcess next = it.next();
            JunkInfo junkInfo = new JunkInfo();
            junkInfo.mIsChild = false;
            junkInfo.mIsVisible = true;
            junkInfo.mPackageName = next.getPackageName();
            try {
                // The size is the second statm field times 1024, so a value of 2500 gives
                // 2,560,000. If the read fails, the process is dropped.
                junkInfo.mSize = Long.parseLong(Statm.get(next.pid).fields[1]) * 1024;
                try {
                    PackageManager packageManager = MyApplication.instance.getPackageManager();
                    // A package without installed info throws NameNotFoundException, so that
                    // process gets no progress event and no list entry.
                    junkInfo.name = MyApplication.instance.getPackageManager().getPackageInfo(next.getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString();
                    this.mCallback.onProgress(junkInfo);
                    // This app's own process still gets onProgress but is left out of the final
                    // list.
                    if (!next.getPackageName().equals(MyApplication.instance.getPackageName())) {
                        junkInfos.add(junkInfo);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Sorting and then reversing puts the list in descending JunkInfo natural order.
        Collections.sort(junkInfos);
        Collections.reverse(junkInfos);
        this.mCallback.onFinish(junkInfos);
        return null;
    }
}

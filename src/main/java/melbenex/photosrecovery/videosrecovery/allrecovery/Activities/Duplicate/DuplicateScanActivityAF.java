/*
 * Finds files on device storage whose contents repeat and passes the groups found to a results
 * screen. onCreate applies the saved or device language and binds the views, and the start button
 * runs DuplicateScanTask on a thread pool. The task walks the primary storage root and the
 * removable volume roots through scanFiles, which sorts files into per-extension lists in
 * filesByType. It then keeps the lists picked by the scan number, buckets each by length and
 * confirms matches with isDuplicate, adding groups to the static duplicateGroups list. Until
 * onPostExecute marks the scan finished, back opens a dialog that can cancel the task.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Duplicate;

import aa.DuplicateFileItem;
import aa.DuplicateGroup;
import melbenex.photosrecovery.videosrecovery.allrecovery.utils.Utils;
import aa.PrefsHelper;
import aa.StoragePaths;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import utils.ListMapHelper;
import belnobex.NativeAdHelper;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * The view fields are bound in onCreate, while the collection fields are filled by
 * DuplicateScanTask from its background thread, so filesByType and the subset maps are written off
 * the main thread during a scan.
 */
public class DuplicateScanActivityAF extends AppCompatActivity {

    /**
     * Set from the "mtype" extra in onCreate. Only "IMAGE" and "VIDEO" change the title, animation
     * and empty-result text; any other value leaves them as laid out. Being static, it holds the
     * value from the most recently created instance, and that is what onPostExecute of any running
     * task reads.
     */
    public static String mediaType;
    /**
     * From the "scanNumber" extra, default 0, and handed to each new DuplicateScanTask. Value 1
     * limits the comparison to image extensions, 2 to video, 5 to a fixed set of other extensions,
     * and any other value compares every collected extension.
     */
    public int scanNumber;
    public String scanString;
    public TextView scanningText;
    public LottieAnimationView animationView;
    public ImageView startButton;
    public ImageView backButton;
    public ConstraintLayout loadingLayout;
    public ConstraintLayout contentLayout;
    /**
     * Set only in onPostExecute; while false, back opens the exit dialog instead of closing the
     * screen.
     */
    public boolean scanFinished = false;
    public RelativeLayout topBar;
    public TextView titleView;
    public View lineView;

    /**
     * Static, so it outlives this activity instance. The start button clears it before each new
     * task, and the task appends one DuplicateGroup per confirmed group as it goes, so partial
     * results stay in it if the task is cancelled.
     */
    public static ArrayList<DuplicateGroup> duplicateGroups = new ArrayList<>();

    /**
     * Maps each extension's string resource to the files found with that extension. Created in
     * onCreate and cleared by the task before every walk, so files from an earlier run do not
     * carry over.
     */
    public HashMap<String, ArrayList<File>> filesByType;
    /**
     * Subsets of filesByType picked by scan type. Their values are the same list objects held in
     * filesByType, not copies. As instance fields they keep their keys between runs, with each
     * run's put replacing the lists under the same keys.
     */
    public HashMap<String, ArrayList<File>> imageGroups = new HashMap<>();
    public HashMap<String, ArrayList<File>> videoGroups = new HashMap<>();
    public HashMap<String, ArrayList<File>> allFileGroups = new HashMap<>();

    /**
     * The running or most recently started task. scanFiles and the walk over volume roots poll its
     * cancelled flag, and the start button checks its status to refuse a second concurrent scan.
     */
    public DuplicateScanTask scanTask;

    /**
     * Sets the Lottie animation to repeat without end and starts it; the view argument is not
     * read.
     */
    public void animate(View view) {
        animationView.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
        animationView.playAnimation();
    }

    /**
     * Walks a directory tree depth first, adding each file whose name ends with a known extension
     * to its list in filesByType. Subdirectories are listed through Utils.getFileList and recursed
     * into, and a null listing returns at once. The cancel check runs before every entry at every
     * depth, so a cancel stops the walk at the next entry. Matching is case-sensitive, so a file
     * named IMG.JPG is passed over.
     */
    public void scanFiles(File[] fileList) {
        if (fileList == null) {
            return;
        }
        int length = fileList.length;
        for (int i = 0; i < length && (scanTask == null || !scanTask.isCancelled()); i++) {
            if (fileList[i].isDirectory()) {
                scanFiles(Utils.getFileList(fileList[i].getPath()));
            } else {
                File file = fileList[i];
                String name = file.getName();
                ArrayList<File> fileGroup;
                // The first matching suffix wins. None of these suffixes ends another one in the
                // chain, so .jpeg, .docx and .xlsx reach their own branches and the order does not
                // change which list a file lands in.
                if (name.endsWith(".apk")) {
                    fileGroup = this.filesByType.get(getString(R.string.apk));
                } else if (name.endsWith(".zip")) {
                    fileGroup = this.filesByType.get(getString(R.string.zip));
                } else if (name.endsWith(".vcf")) {
                    fileGroup = this.filesByType.get(getString(R.string.vcf));
                } else if (name.endsWith(".mp3")) {
                    fileGroup = this.filesByType.get(getString(R.string.mp3));
                } else if (name.endsWith(".aac")) {
                    fileGroup = this.filesByType.get(getString(R.string.aac));
                } else if (name.endsWith(".amr")) {
                    fileGroup = this.filesByType.get(getString(R.string.amr));
                } else if (name.endsWith(".m4a")) {
                    fileGroup = this.filesByType.get(getString(R.string.m4a));
                } else if (name.endsWith(".ogg")) {
                    fileGroup = this.filesByType.get(getString(R.string.ogg));
                } else if (name.endsWith(".wav")) {
                    fileGroup = this.filesByType.get(getString(R.string.wav));
                } else if (name.endsWith(".flac")) {
                    fileGroup = this.filesByType.get(getString(R.string.flac));
                } else if (name.endsWith(".3gp")) {
                    fileGroup = this.filesByType.get(getString(R.string._3gp));
                } else if (name.endsWith(".mp4")) {
                    fileGroup = this.filesByType.get(getString(R.string.mp4));
                } else if (name.endsWith(".mkv")) {
                    fileGroup = this.filesByType.get(getString(R.string.mkv));
                } else if (name.endsWith(".webm")) {
                    fileGroup = this.filesByType.get(getString(R.string.webm));
                } else if (name.endsWith(".jpg")) {
                    fileGroup = this.filesByType.get(getString(R.string.jpg));
                } else if (name.endsWith(".jpeg")) {
                    fileGroup = this.filesByType.get(getString(R.string.jpeg));
                } else if (name.endsWith(".png")) {
                    fileGroup = this.filesByType.get(getString(R.string.png));
                } else if (name.endsWith(".bmp")) {
                    fileGroup = this.filesByType.get(getString(R.string.bmp));
                } else if (name.endsWith(".gif")) {
                    fileGroup = this.filesByType.get(getString(R.string.gif));
                } else if (name.endsWith(".doc")) {
                    fileGroup = this.filesByType.get(getString(R.string.doc));
                } else if (name.endsWith(".docx")) {
                    fileGroup = this.filesByType.get(getString(R.string.docx));
                } else if (name.endsWith(".html")) {
                    fileGroup = this.filesByType.get(getString(R.string.html));
                } else if (name.endsWith(".pdf")) {
                    fileGroup = this.filesByType.get(getString(R.string.pdf));
                } else if (name.endsWith(".txt")) {
                    fileGroup = this.filesByType.get(getString(R.string.txt));
                } else if (name.endsWith(".xml")) {
                    fileGroup = this.filesByType.get(getString(R.string.xml));
                } else if (name.endsWith(".xlsx")) {
                    fileGroup = this.filesByType.get(getString(R.string.xlsx));
                } else if (name.endsWith(".js")) {
                    fileGroup = this.filesByType.get(getString(R.string.js));
                } else if (name.endsWith(".css")) {
                    fileGroup = this.filesByType.get(getString(R.string.css));
                } else if (name.endsWith(".dat")) {
                    fileGroup = this.filesByType.get(getString(R.string.dat));
                } else if (name.endsWith(".cache")) {
                    fileGroup = this.filesByType.get(getString(R.string.cache));
                } else if (name.endsWith(".nomedia")) {
                    fileGroup = this.filesByType.get(getString(R.string.nomedia));
                } else if (name.endsWith(".emptyshow")) {
                    fileGroup = this.filesByType.get(getString(R.string.emptyshow));
                } else {
                    // Files with any other extension are skipped without a map lookup.
                    continue;
                }
                // Only extensions registered in filesByType are collected.
                if (fileGroup != null) {
                    fileGroup.add(file);
                }
            }
        }
    }

    /**
     * Sets up the window, the native ad slot, the display language, the intent values and the two
     * buttons. filesByType is created at the end; the start button's task clears and refills it,
     * so it must exist before a scan begins.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_duplicate_scan_af);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark status bar icons on the white
        // bar set below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        NativeAdHelper.loadNativeAd(this, findViewById(R.id.fl_duplicate_scan_native), findViewById(R.id.rl_duplicate_scan_native));

        // A stored index of 0 selects cs and 1 selects de; any other index, including the default
        // 2 used when none is stored, leaves en.
        String str = "en";
        switch (PrefsHelper.getInstance(this).preferences.getInt("languageindex", 2)) {
            case 0:
                str = "cs";
                break;
            case 1:
                str = "de";
                break;
        }
        PrefsHelper prefsHelper = PrefsHelper.getInstance(this);
        // The first-run flag is read and then cleared with a synchronous commit, so the
        // device-language branch below runs only while the stored flag is still true and not on
        // later launches.
        boolean firstRun = prefsHelper.preferences.getBoolean("first_run_app", true);
        if (firstRun) {
            prefsHelper.editor.putBoolean("first_run_app", false);
            prefsHelper.editor.commit();
        }
        // On first run the device language replaces str, and if it is one of the listed codes its
        // position here is saved as the language index, e.g. es saves 3. The locale applied below
        // is the device language even when it matches none of these codes, in which case no index
        // is saved.
        if (firstRun) {
            str = Locale.getDefault().getLanguage();
            if (str.equalsIgnoreCase("cs")) {
                PrefsHelper.getInstance(this).setLanguageIndex(0);
            }
            if (str.equalsIgnoreCase("de")) {
                PrefsHelper.getInstance(this).setLanguageIndex(1);
            }
            if (str.equalsIgnoreCase("en")) {
                PrefsHelper.getInstance(this).setLanguageIndex(2);
            }
            if (str.equalsIgnoreCase("es")) {
                PrefsHelper.getInstance(this).setLanguageIndex(3);
            }
            if (str.equalsIgnoreCase("fr")) {
                PrefsHelper.getInstance(this).setLanguageIndex(4);
            }
            if (str.equalsIgnoreCase("in")) {
                PrefsHelper.getInstance(this).setLanguageIndex(5);
            }
            if (str.equalsIgnoreCase("it")) {
                PrefsHelper.getInstance(this).setLanguageIndex(6);
            }
            if (str.equalsIgnoreCase("pl")) {
                PrefsHelper.getInstance(this).setLanguageIndex(7);
            }
            if (str.equalsIgnoreCase("pt")) {
                PrefsHelper.getInstance(this).setLanguageIndex(8);
            }
            if (str.equalsIgnoreCase("ru")) {
                PrefsHelper.getInstance(this).setLanguageIndex(9);
            }
            if (str.equalsIgnoreCase("tr")) {
                PrefsHelper.getInstance(this).setLanguageIndex(10);
            }
            if (str.equalsIgnoreCase("vi")) {
                PrefsHelper.getInstance(this).setLanguageIndex(11);
            }
            if (str.equalsIgnoreCase("ar")) {
                PrefsHelper.getInstance(this).setLanguageIndex(12);
            }
            if (str.equalsIgnoreCase("th")) {
                PrefsHelper.getInstance(this).setLanguageIndex(13);
            }
            if (str.equalsIgnoreCase("bn")) {
                PrefsHelper.getInstance(this).setLanguageIndex(14);
            }
            if (str.equalsIgnoreCase("hi")) {
                PrefsHelper.getInstance(this).setLanguageIndex(15);
            }
            if (str.equalsIgnoreCase("ta")) {
                PrefsHelper.getInstance(this).setLanguageIndex(16);
            }
        }
        // Applies the chosen language to this activity's resources. The getString calls that build
        // filesByType keys in the task and look them up in scanFiles both run after this, so both
        // sides resolve the keys under the same configuration.
        Locale locale = new Locale(str);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        // The launching intent must carry "mtype": the equals calls below and in onPostExecute
        // dereference it.
        mediaType = getIntent().getStringExtra("mtype");
        this.scanNumber = getIntent().getIntExtra("scanNumber", 0);
        this.scanString = getIntent().getStringExtra("scanString");
        this.scanningText = findViewById(R.id.txtScanning);
        this.titleView = findViewById(R.id.txt_title);
        this.backButton = findViewById(R.id.iv_back);
        this.topBar = findViewById(R.id.rl_top);
        this.animationView = findViewById(R.id.lottieAnimation);
        this.contentLayout = findViewById(R.id.constraint);
        this.loadingLayout = findViewById(R.id.constraintLoadingView);
        this.lineView = findViewById(R.id.lineview);
        this.startButton = findViewById(R.id.img_start);

        // IMAGE keeps the layout's animation and only sets the title; VIDEO also switches to the
        // video animation and starts it.
        if (mediaType.equals("IMAGE")) {
            this.titleView.setText("Find Duplicate Image");
        } else {
            if (mediaType.equals("VIDEO")) {
                this.animationView.setAnimation(R.raw.video);
                this.animationView.playAnimation();
                this.titleView.setText("Find Duplicate Video");
            }
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DuplicateScanActivityAF.this.onBackPressed();
            }
        });

        // The loading view replaces the start content before the running check, so a tap during a
        // scan keeps the loading view and only shows the wait toast. Otherwise the result list is
        // emptied and a fresh task runs on THREAD_POOL_EXECUTOR rather than the serial default
        // that execute would use, so it does not queue behind other AsyncTasks.
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                contentLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                if (scanTask != null && scanTask.getStatus() == AsyncTask.Status.RUNNING) {
                    Toast.makeText(DuplicateScanActivityAF.this, getString(R.string.scan_wait), Toast.LENGTH_LONG).show();
                } else {
                    duplicateGroups.clear();
                    scanTask = new DuplicateScanTask(scanNumber);
                    scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }
            }
        });
        this.filesByType = new HashMap<>();
    }


    /**
     * Decides whether two files hold the same bytes. Both must exist and have equal length, or the
     * result is false. A match on the larger path means the three samples agree, not the whole
     * file. A file that vanishes before opening is logged and gives false, while an IOException
     * from close propagates to the caller, which the task catches and treats as no match.
     */
    public final boolean isDuplicate(File file, File otherFile) throws IOException {
        if (file.exists() && otherFile.exists() && file.length() == otherFile.length()) {
            // Files of 3000 bytes or less are handed to FileUtils.contentEquals instead of being sampled, and an
            // IOException from it counts as not a duplicate.
            if (file.length() <= 3000) {
                try {
                    return org.apache.commons.io.FileUtils.contentEquals(file, otherFile);
                } catch (IOException e) {
                    Log.e("fdgfdg ", "IOException----.. " + e.getMessage());
                    e.printStackTrace();
                    return false;
                }
            } else {
                // Larger files are compared by three sampled 512-byte blocks.
                FileInputStream fileInputStream;
                try {
                    if (file.exists()) {
                        fileInputStream = new FileInputStream(file);
                        FileInputStream otherInputStream = null;
                        try {
                            // Opened inside the try, so the first stream is closed when this fails.
                            otherInputStream = new FileInputStream(otherFile);
                            byte[] firstStart = new byte[512];
                            // IOUtils.read keeps reading until the 512 bytes are filled or the
                            // stream ends; files on this path exceed 3000 bytes, so each block is
                            // filled.
                            org.apache.commons.io.IOUtils.read(fileInputStream, firstStart, 0, 512);
                            // The blocks start at 0, at the middle less 256 and at the end less
                            // 512. Skips count from the end of the block just read, so for a
                            // 10000-byte file both skips are 4232.
                            org.apache.commons.io.IOUtils.skip(fileInputStream, (file.length() / 2) - 256 - 512);
                            byte[] firstMiddle = new byte[512];
                            org.apache.commons.io.IOUtils.read(fileInputStream, firstMiddle, 0, 512);
                            org.apache.commons.io.IOUtils.skip(fileInputStream, file.length() - 512 - ((file.length() / 2) + 256));
                            byte[] firstEnd = new byte[512];
                            org.apache.commons.io.IOUtils.read(fileInputStream, firstEnd, 0, 512);
                            // The second file is read the same way; its length equals the first's
                            // here, so its skips and sample positions are the same.
                            byte[] otherStart = new byte[512];
                            org.apache.commons.io.IOUtils.read(otherInputStream, otherStart, 0, 512);
                            org.apache.commons.io.IOUtils.skip(otherInputStream, (otherFile.length() / 2) - 256 - 512);
                            byte[] otherMiddle = new byte[512];
                            org.apache.commons.io.IOUtils.read(otherInputStream, otherMiddle, 0, 512);
                            org.apache.commons.io.IOUtils.skip(otherInputStream, otherFile.length() - 512 - ((otherFile.length() / 2) + 256));
                            byte[] otherEnd = new byte[512];
                            org.apache.commons.io.IOUtils.read(otherInputStream, otherEnd, 0, 512);
                            // All three sampled blocks must match byte for byte; any single
                            // difference returns false.
                            if (!Arrays.equals(firstStart, otherStart) || !Arrays.equals(firstMiddle, otherMiddle) || !Arrays.equals(firstEnd, otherEnd)) {
                                return false;
                            }
                            return true;
                        } catch (IOException e) {
                            Log.e("fdgfdg ", "unused----.. " + e.getMessage());
                            return false;
                        } finally {
                            fileInputStream.close();
                            if (otherInputStream != null) {
                                otherInputStream.close();
                            }
                        }
                    }
                } catch (FileNotFoundException e) {
                    Log.e("fdgfdg ", "FileNotFoundException----.. " + e.getMessage());

                }
            }
        }
        return false;
    }

    /**
     * While a scan is unfinished, back shows a confirmation dialog instead of closing; once
     * onPostExecute sets scanFinished, it behaves as usual.
     */
    public void onBackPressed() {
        if (this.scanFinished) {
            super.onBackPressed();
            return;
        }
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, and flag 2 added below is
        // WindowManager.LayoutParams.FLAG_DIM_BEHIND.
        dialog.requestWindowFeature(1);
        // Neither back nor a tap outside closes it, so only the exit and continue buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_exit_scanning);
        dialog.getWindow().addFlags(2);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Width is 80% of the visible display frame, e.g. a 1080 px frame gives 864 px, and -2 is
        // WRAP_CONTENT for the height.
        dialog.getWindow().setLayout((int) (((double) rect.width()) * 0.8d), -2);
        TextView continueButton = dialog.findViewById(R.id.btn_continue);
        // Cancels the task with interruption allowed, which also ends the walks that poll
        // isCancelled, then closes the screen. A cancelled AsyncTask gets onCancelled instead of
        // onPostExecute, so the results screen is not opened.
        dialog.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (scanTask != null) {
                        scanTask.cancel(true);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                DuplicateScanActivityAF.this.finish();
            }
        });
        // Continue only dismisses the dialog; the scan keeps running and the loading view stays.
        continueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Handles request code 100 only. Each result is checked in turn: a grant makes sure
     * StoragePaths.appFolderPath exists, creating any missing parent folders, and a denial shows
     * the explanation toast and finishes the screen, with later results still visited.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            int i = 0;
            while (i < grantResults.length) {
                if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    File file = new File(StoragePaths.appFolderPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    Toast.makeText(this, "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                    finish();
                }
                i++;
            }
        }
    }

    /**
     * Runs the whole scan off the main thread and reports each confirmed group's number as
     * progress; results go into duplicateGroups rather than the return value.
     */
    public class DuplicateScanTask extends AsyncTask<String, Integer, ArrayList> {
        /**
         * Copied from scanNumber when the task is constructed, so changing scanNumber afterwards
         * does not affect a task already running.
         */
        public int scanType = 0;

        public DuplicateScanTask(int i) {
            this.scanType = i;
        }


        /**
         * Works in stages: reset the 32 extension lists, walk the primary external storage root,
         * walk each removable volume root, pick the lists for the scan type, then for each list
         * bucket files by length and confirm duplicates pairwise. isCancelled is checked between
         * entries, roots, types and groups, so a cancel ends the task early with the groups found
         * so far.
         */
        public ArrayList doInBackground(String... strArr) {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            HashMap selectedTypes;

            // Cleared first so a new scan starts empty. Each key below is registered through
            // ListMapHelper.putEmptyList, and scanFiles adds only to keys whose list is present.
            DuplicateScanActivityAF.this.filesByType.clear();
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.apk));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.zip));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.vcf));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.mp3));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.aac));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.amr));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.m4a));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.ogg));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.wav));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.flac));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string._3gp));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.mp4));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.mkv));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.webm));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.jpg));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.jpeg));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.png));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.bmp));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.gif));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.doc));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.docx));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.html));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.pdf));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.txt));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.xml));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.xlsx));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.js));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.css));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.dat));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.cache));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.nomedia));
            ListMapHelper.putEmptyList(DuplicateScanActivityAF.this.filesByType, DuplicateScanActivityAF.this.getString(R.string.emptyshow));
            // The primary external storage root is walked first, with Utils.getFileList supplying
            // its listing.
            DuplicateScanActivityAF.this.scanFiles(Utils.getFileList(absolutePath));

            // Collect the roots of removable storage volumes.
            ArrayList rootPaths = new ArrayList();
            // getExternalFilesDirs gives an app-specific folder per volume, with null entries
            // skipped. The part before /Android is the volume root, so
            // /storage/sdcard1/Android/data/<package>/files yields /storage/sdcard1. Only
            // removable volumes are kept; the primary volume was already walked above.
            File[] externalFilesDirs = DuplicateScanActivityAF.this.getExternalFilesDirs(null);
            if (externalFilesDirs != null && externalFilesDirs.length > 0) {
                for (File externalDir : externalFilesDirs) {
                    if (externalDir != null) {
                        String[] pathParts = externalDir.getPath().split("/Android");
                        if (pathParts != null && pathParts.length > 0) {
                            String rootPath = pathParts[0];
                            if (Environment.isExternalStorageRemovable(externalDir)) {
                                rootPaths.add(rootPath);
                            }
                        }
                    }
                }
            }

            // Fall back to the mount table when no removable volume was found.
            if (rootPaths.isEmpty()) {
                // Error output is merged into the input stream, and the process is awaited before
                // its output is read. Any exception leaves the output empty, so no root is added.
                // Otherwise each output line contributes its third space-separated field as a root
                // path.
                String executeCommand = "";
                try {
                    Process process = new ProcessBuilder().command("sh", "-c", "mount | grep /dev/block/vold")
                            .redirectErrorStream(true).start();
                    process.waitFor();
                    InputStream inputStream = process.getInputStream();
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        executeCommand = executeCommand + new String(buffer, 0, read);
                    }
                    inputStream.close();
                } catch (Exception ignored) {
                }
                if (!executeCommand.trim().isEmpty()) {
                    String[] split = executeCommand.split("\n");
                    if (split.length > 0) {
                        for (String line : split) {
                            rootPaths.add(line.split(" ")[2]);
                        }
                    }
                }
            }

            File[] mDirFiles;
            // The roots are copied to an array before walking. The cancel check reads the outer
            // scanTask field and breaks before the next root once the task is cancelled. Roots
            // that do not exist are skipped, and a null result from listFiles is ignored by
            // scanFiles.
            String[] rootPathArray = new String[rootPaths.size()];
            for (int i = 0; i < rootPaths.size(); i++) {
                rootPathArray[i] = (String) rootPaths.get(i);
            }
            int rootCount = rootPathArray.length;
            if (rootCount > 0) {
                for (int i = 0; i < rootCount; i++) {
                    String rootPath = rootPathArray[i];
                    if (scanTask == null || !scanTask.isCancelled()) {
                        File file = new File(rootPath);
                        if (file.exists()) {
                            mDirFiles = file.listFiles();
                            DuplicateScanActivityAF.this.scanFiles(mDirFiles);
                        }
                    } else {
                        break;
                    }

                }
            }
            // For scan types 1, 2 and 5 only the listed extensions are compared; files of other
            // extensions collected during the walk are left out of the comparison.
            if (this.scanType == 1) {
                DuplicateScanActivityAF.this.imageGroups.put(DuplicateScanActivityAF.this.getString(R.string.jpg), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.jpg)));
                DuplicateScanActivityAF.this.imageGroups.put(DuplicateScanActivityAF.this.getString(R.string.jpeg), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.jpeg)));
                DuplicateScanActivityAF.this.imageGroups.put(DuplicateScanActivityAF.this.getString(R.string.png), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.png)));
                DuplicateScanActivityAF.this.imageGroups.put(DuplicateScanActivityAF.this.getString(R.string.bmp), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.bmp)));
                DuplicateScanActivityAF.this.imageGroups.put(DuplicateScanActivityAF.this.getString(R.string.gif), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.gif)));
                selectedTypes = DuplicateScanActivityAF.this.imageGroups;
            } else if (this.scanType == 2) {
                DuplicateScanActivityAF.this.videoGroups.put(DuplicateScanActivityAF.this.getString(R.string._3gp), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string._3gp)));
                DuplicateScanActivityAF.this.videoGroups.put(DuplicateScanActivityAF.this.getString(R.string.mp4), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.mp4)));
                DuplicateScanActivityAF.this.videoGroups.put(DuplicateScanActivityAF.this.getString(R.string.mkv), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.mkv)));
                DuplicateScanActivityAF.this.videoGroups.put(DuplicateScanActivityAF.this.getString(R.string.webm), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.webm)));
                selectedTypes = DuplicateScanActivityAF.this.videoGroups;
            } else if (this.scanType == 5) {
                DuplicateScanActivityAF.this.allFileGroups.put(DuplicateScanActivityAF.this.getString(R.string.zip), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.zip)));
                DuplicateScanActivityAF.this.allFileGroups.put(DuplicateScanActivityAF.this.getString(R.string.apk), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.apk)));
                DuplicateScanActivityAF.this.allFileGroups.put(DuplicateScanActivityAF.this.getString(R.string.vcf), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.vcf)));
                DuplicateScanActivityAF.this.allFileGroups.put(DuplicateScanActivityAF.this.getString(R.string.js), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.js)));
                DuplicateScanActivityAF.this.allFileGroups.put(DuplicateScanActivityAF.this.getString(R.string.css), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.css)));
                DuplicateScanActivityAF.this.allFileGroups.put(DuplicateScanActivityAF.this.getString(R.string.dat), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.dat)));
                DuplicateScanActivityAF.this.allFileGroups.put(DuplicateScanActivityAF.this.getString(R.string.cache), DuplicateScanActivityAF.this.filesByType.get(DuplicateScanActivityAF.this.getString(R.string.cache)));
                selectedTypes = DuplicateScanActivityAF.this.allFileGroups;
            }
            else {
                selectedTypes = DuplicateScanActivityAF.this.filesByType;
            }
            // Keys come from a HashMap, so the order in which types are compared, and with it the
            // numbering of groups, follows hash order rather than the order of the puts.
            // groupNumber runs across all types, so numbers are unique within one scan.
            ArrayList typeKeys = new ArrayList(selectedTypes.keySet());

            int groupNumber = 1;
            for (int i3 = 0; i3 < typeKeys.size() && !isCancelled(); i3++) {
                ArrayList typeFiles = (ArrayList) selectedTypes.get(typeKeys.get(i3));
                // Files confirmed as duplicates, keyed by the first file of their group.
                HashMap duplicatesBySize = new HashMap();
                if (typeFiles != null) {
                    // Files are bucketed by length under boxed Long keys, since isDuplicate can
                    // only match files of equal length. For example lengths 10, 20 and 10 give a
                    // bucket of two files under 10 and a bucket of one under 20.
                    HashMap filesBySize = new HashMap();
                    for (File file : (ArrayList<File>) typeFiles) {
                        long length = file.length();
                        if (filesBySize.containsKey(length)) {
                            ((ArrayList) filesBySize.get(length)).add(file);
                            continue;
                        }
                        ArrayList sizeGroup = new ArrayList();
                        sizeGroup.add(file);
                        filesBySize.put(length, sizeGroup);
                    }
                    // Buckets holding a single file cannot contain a duplicate and are dropped, so
                    // the bucket under 20 in the example goes. The keys are copied first, so
                    // removing from the map inside the loop does not disturb iteration.
                    ArrayList sizes = new ArrayList(filesBySize.keySet());
                    for (int i4 = 0; i4 < sizes.size(); i4++) {
                        try {
                            if (((ArrayList) filesBySize.get(sizes.get(i4))).size() == 1) {
                                filesBySize.remove(sizes.get(i4));
                            }
                        } catch (Exception e) {
                            Log.e("fdgfdg ", "unused.1111---. " + e.getMessage());
                        }
                    }
                    ArrayList sharedSizes = new ArrayList(filesBySize.keySet());
                    for (int i4 = 0; i4 < sharedSizes.size(); i4++) {
                        ArrayList sameSizeFiles = (ArrayList) filesBySize.get(sharedSizes.get(i4));
                        int count = sameSizeFiles.size();
                        // Each file is tried against the others in list order until its first
                        // match, so n same-size files cost at most n*(n-1) calls to isDuplicate.
                        // Only the file at index first is recorded, and because each pair is tried
                        // both ways, both members of a matching pair end up recorded.
                        for (int first = 0; first < count; first++) {
                            for (int second = 0; second < count; second++) {
                                if (first != second && first < count && second < count) {
                                    // Any exception from a comparison, including one thrown by
                                    // close inside isDuplicate, is logged and treated as no match
                                    // for that pair, and the inner loop moves on to the next file.
                                    try {
                                        if (DuplicateScanActivityAF.this.isDuplicate((File) sameSizeFiles.get(first), (File) sameSizeFiles.get(second))) {
                                            File file = (File) sameSizeFiles.get(first);
                                            // The group's key is the earliest file with these
                                            // contents: the first match, or this file when that
                                            // match comes later. So two pairs of one size make two
                                            // groups, and the contains check keeps each file in
                                            // its group once.
                                            File key = (File) sameSizeFiles.get(Math.min(first, second));
                                            if (duplicatesBySize.containsKey(key)) {
                                                ArrayList duplicates = (ArrayList) duplicatesBySize.get(key);
                                                if (!duplicates.contains(file)) {
                                                    duplicates.add(file);
                                                }
                                            } else {
                                                ArrayList duplicates = new ArrayList();
                                                duplicates.add(file);
                                                duplicatesBySize.put(key, duplicates);
                                            }
                                            // Stops at this file's first match. With three equal
                                            // files A, B and C, A matches B, B matches A, and C
                                            // matches A, so the key is A each time and all three
                                            // land in A's group.
                                            break;
                                        }
                                    } catch (Exception e) {
                                        Log.e("kokoko ", "unused.. " + e.getMessage());
                                    }
                                }
                            }
                        }
                    }
                }
                // Groups are built only from confirmed duplicates; every value list holds at least
                // one file, since each is created with its first file.
                if (duplicatesBySize.size() > 0) {
                    // Iterates over a copy of the keys and stops early once the task is cancelled;
                    // groups already added to duplicateGroups remain.
                    Iterator iterator = new ArrayList(duplicatesBySize.keySet()).iterator();
                    while (iterator.hasNext() && !isCancelled()) {
                        DuplicateGroup duplicateGroup = new DuplicateGroup();
                        ArrayList groupFiles = (ArrayList) duplicatesBySize.get(iterator.next());
                        if (groupFiles != null && groupFiles.size() > 0) {
                            duplicateGroup.name = "Group: " + groupNumber;
                            ArrayList<DuplicateFileItem> items = new ArrayList();
                            for (int i4 = 0; i4 < groupFiles.size(); i4++) {
                                DuplicateFileItem duplicateFileItem = new DuplicateFileItem();
                                duplicateFileItem.file = (File) groupFiles.get(i4);
                                String path = ((File) groupFiles.get(i4)).getPath();
                                // Type codes by extension: 0 for images, 1 for audio, 2 for video,
                                // 3 for doc, docx, html, txt, xml and xlsx, 4 for apk, 5 for vcf,
                                // 6 for zip, 7 for pdf, and 8 for the rest, such as js, css, dat,
                                // cache, nomedia and emptyshow.
                                if (path.endsWith(".apk")) {
                                    duplicateFileItem.type = 4;
                                } else if (path.endsWith(".zip")) {
                                    duplicateFileItem.type = 6;
                                } else if (path.endsWith(".vcf")) {
                                    duplicateFileItem.type = 5;
                                } else if (path.endsWith(".mp3") || path.endsWith(".aac") || path.endsWith(".amr") || path.endsWith(".m4a") || path.endsWith(".ogg") || path.endsWith(".wav") || path.endsWith(".flac")) {
                                    duplicateFileItem.type = 1;
                                } else if (path.endsWith(".3gp") || path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".webm")) {
                                    duplicateFileItem.type = 2;
                                } else if (path.endsWith(".doc") || path.endsWith(".docx") || path.endsWith(".html") || path.endsWith(".txt") || path.endsWith(".xml") || path.endsWith(".xlsx")) {
                                    duplicateFileItem.type = 3;
                                } else if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".bmp") || path.endsWith(".gif")) {
                                    duplicateFileItem.type = 0;
                                } else if (path.endsWith(".pdf")) {
                                    duplicateFileItem.type = 7;
                                } else {
                                    duplicateFileItem.type = 8;
                                }
                                // Only the first file of each group is explicitly unselected; the
                                // others keep whatever selection DuplicateFileItem starts with.
                                if (i4 == 0) {
                                    duplicateFileItem.selected = false;
                                }
                                Log.d("kokoko", "arrayList3-----");
                                items.add(duplicateFileItem);
                            }
                            Log.d("kokoko", "adaddsdsds-----" + groupNumber);
                            // Pauses 200 ms per group before reporting it, so a scan that finds 10
                            // groups spends at least 2 seconds here.
                            try {
                                Thread.sleep(200L);
                            } catch (Exception e) {
                                Log.d("Error: ", e.toString());
                            }
                            // Reports the number of the group just built before groupNumber moves
                            // on; onProgressUpdate shows it in the scanning text.
                            publishProgress(new Integer[]{groupNumber});
                            groupNumber++;
                            duplicateGroup.files = items;
                        }
                        // The add sits outside the size check, but since every value list is
                        // non-empty, each group added has its name and files set.
                        duplicateGroups.add(duplicateGroup);
                    }
                }
                Log.d("kokoko", "fdfdfdfdfdfd-----");
            }
            Log.d("kokoko", "fdfdfdfdfdfd-----");
            // Nothing is returned; onPostExecute reads the static duplicateGroups instead of its
            // argument.
            return null;
        }

        /**
         * Runs on the main thread after a scan that was not cancelled. scanFinished is set first
         * so back no longer prompts. With no groups the screen stays, showing the empty animation
         * and a message chosen by mediaType; otherwise results open in DuplicateScanDataActivityAF
         * and this screen finishes.
         */
        public void onPostExecute(ArrayList arrayList) {
            super.onPostExecute(arrayList);
            scanFinished = true;

            if (duplicateGroups.size() == 0) {

                animationView.setAnimation(R.raw.empty);
                animationView.playAnimation();
                animationView.setAdjustViewBounds(true);

                if (mediaType.equals("IMAGE")) {
                    topBar.setVisibility(View.VISIBLE);
                    titleView.setText("Find Duplicate Image");
                    scanningText.setText("No Duplicate Images Found.");
                } else if (mediaType.equals("VIDEO")) {
                    topBar.setVisibility(View.VISIBLE);
                    titleView.setText("Find Duplicate Video");
                    scanningText.setText("No Duplicate Videos Found.");
                }
            } else {
                // Skipped entirely while an ad is already showing. Otherwise
                // MyApplication.activityState counts down to an interstitial: at 1 the splash
                // screen's ad is shown if loaded and the count drops to 0, at 0 it resets to 1,
                // and higher values drop by one. Starting from 0, the first result sets 1 and the
                // next shows the ad; with no ad loaded the count stays at 1.
                if (!MyApplication.isAdShowing) {
                    int activityStateValue = MyApplication.activityState;
                    if (activityStateValue == 1) {
                        if (SplashScreenActivityAF.interstitialAd != null) {
                            SplashScreenActivityAF.interstitialAd.show(DuplicateScanActivityAF.this);
                            MyApplication.activityState--;
                        }
                    } else if (activityStateValue == 0) {
                        MyApplication.activityState = 1;
                    } else {
                        MyApplication.activityState = activityStateValue - 1;
                    }
                }


                Intent intent = new Intent(DuplicateScanActivityAF.this, DuplicateScanDataActivityAF.class);
                // The toolbar title follows the scan type: the image, video or all-file title for
                // 1, 2 or 5, and the app name for any other value.
                intent.putExtra("title_tool_bar", getString(this.scanType == 1 ? R.string.scan_image_file : this.scanType == 2 ? R.string.scan_video_file : this.scanType == 5 ? R.string.scan_all_file : R.string.app_name_main));
                startActivity(intent);
                // Finishing takes this screen off the back stack, so back from the results does
                // not return to the scan.
                finish();


            }
        }

        /**
         * Called on the main thread for each publishProgress and shows the latest group number,
         * e.g. Scanning Files (3) after the third group.
         */
        public void onProgressUpdate(Integer[] numArr) {
            DuplicateScanActivityAF.this.scanningText.setText("Scanning Files (" + numArr[0] + ")");
            super.onProgressUpdate(numArr);
        }


        public void onPreExecute() {
            super.onPreExecute();
        }


    }


}

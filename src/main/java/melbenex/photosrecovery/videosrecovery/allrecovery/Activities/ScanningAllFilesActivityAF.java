/*
 * Scans device storage for one kind of file (photos, videos, audio or documents, chosen by the
 * "type_scan" intent extra), lists what it finds and lets the user pick items to recover. A
 * ScanTask walks each root from getStorageRoots and then the primary external storage on a
 * background thread. It appends every accepted file to itemList and publishes a running count;
 * then, on the main thread, it sorts the list, swaps the scanning views for the result views and
 * refreshes the adapters. itemList is the single list handed to all three adapters, and its check
 * flags drive the counters, select all, clear and recover actions. Photo scans also group their
 * results by folder into the static albumList. Back presses ask for confirmation until
 * onPostExecute has run.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.restore.AudioDateComparator;
import app.restore.VideoDateComparator;

import app.restore.DocumentDateComparator;

import adapters.GridAdapter;
import adapters.LinearAdapter;
import adapters.ScanResultAdapter;

import belnobex.NativeAdHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.ahp.AnimateHorizontalProgressBar;

import tasks.ProgressRunnable;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.AlbumPhoto;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;
import melbenex.photosrecovery.videosrecovery.allrecovery.utils.Utils;

import base.BaseActivity;
import callbacks.PermissionRequestCallback;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.handlers.DateCreatedDescComparator;
import app.handlers.AlbumPhotoRecencyComparator;
import app.handlers.AlbumPhotoDateComparator;
import app.handlers.AlbumPhotoModifiedComparator;
import app.handlers.AlbumPhotoTimeComparator;

public class ScanningAllFilesActivityAF extends BaseActivity implements View.OnClickListener, GridAdapter.GridItemListener, LinearAdapter.ItemListener, ScanResultAdapter.OnItemClickListener {
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them.
     * Only scanPhotoFiles adds to it, one AlbumPhoto per folder with photos directly inside. Each
     * scan type sorts it once its walk ends.
     */
    public static ArrayList<AlbumPhoto> albumList = new ArrayList();
    public ConstraintLayout contentLayout;
    public ConstraintLayout emptyView;
    public TextView emptyText;
    public LottieAnimationView animationView;
    public GridAdapter videoAdapter;
    public LinearAdapter audioAdapter;
    public ScanResultAdapter documentAdapter;
    /**
     * Every accepted file of the running scan is appended here from the background thread. The
     * same list object is passed to all three adapters in onCreate, and its check flags are what
     * updateCounts, select all, clear and recover read.
     */
    public ArrayList<ItemFileScanning> itemList = new ArrayList();
    public RecyclerView fileRecycler;
    public LinearLayout recoverControl;
    public RelativeLayout controlData;
    public ImageView startImage;
    public TextView scanningText;
    /**
     * Replaced in onCreate by the "type_scan" extra. The branches below treat 0 as photos, 1 as
     * videos, 2 as audio and 3 as documents.
     */
    public int type = 1;
    public ConstraintLayout loadingView;
    /**
     * The exit dialog in onBackPressed cancels it only when it is non-null.
     */
    public ScanTask scanTask;
    public AnimateHorizontalProgressBar progressBar;
    public LinearLayout scanDataLayout;
    public TextView recoverNumber, cleanNumber;
    public TextView titleText;

    public View lineView;
    public RelativeLayout nativeAdLayout;
    public RelativeLayout topLayout;
    /**
     * Set at the start of onPostExecute, before any empty-result return, so even a scan that found
     * nothing lets back leave normally; until then onBackPressed shows the exit dialog.
     */
    public boolean scanFinished = false;

    /**
     * Runs one scan in the AsyncTask order: onPreExecute hides the recover controls,
     * doInBackground walks storage and fills the shared lists, and onProgressUpdate and
     * onPostExecute update views on the main thread.
     */
    @SuppressLint({"NotifyDataSetChanged", "StaticFieldLeak"})
    public class ScanTask extends AsyncTask<Void, Integer, Void> {
        // Chooses the walk in doInBackground, while onPostExecute branches on the activity's own
        // type field, so the two values must match for the right adapter, empty text and sort to
        // be used.
        public int type;
        public static final int defaultValue = 0;
        public ArrayList<ItemFileScanning> videoItems = new ArrayList();
        public ArrayList<ItemFileScanning> audioItems = new ArrayList();
        public ArrayList<ItemFileScanning> documentItems = new ArrayList();

        // Counts files accepted by this task across every root and folder, so the published number
        // is cumulative; for example, 40 files on a card followed by 60 on internal storage ends
        // at 100.
        public int progressCount = 0;
        public final ScanningAllFilesActivityAF activity = ScanningAllFilesActivityAF.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressCount = defaultValue;
            recoverControl.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A fixed two-second pause before the walk starts; no progress is published during
                // it.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // In every branch this primary path is walked after any extra roots, so its files come
            // later in itemList before the final sort.
            String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();

            if (this.type == 0) {
                // Only the photo branch is wrapped in a try. An exception during the photo walk or
                // in getStorageRoots ends the walk early, but the album sort below still runs.
                try {
                    String[] rootPaths = getStorageRoots();
                    if (rootPaths.length > 0) {
                        for (String rootPath : rootPaths) {
                            File rootFile = new File(rootPath);
                            if (rootFile.exists()) {
                                // The root path itself is passed as folderPath, so photos lying
                                // directly at a card root form an album keyed by that root.
                                scanPhotoFiles(rootPath, rootFile.listFiles());
                            }
                        }
                    }
                    File[] files = Utils.getFileList(storagePath);
                    // The listing comes from Utils.getFileList and may be null, which
                    // scanPhotoFiles ignores.
                    scanPhotoFiles(storagePath, files);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                // Sorting happens once, after all roots are done. The order each comparator gives
                // is defined in its own class.
                Collections.sort(albumList, AlbumPhotoRecencyComparator.INSTANCE);
            } else if (this.type == 1) {
                String[] rootPaths = getStorageRoots();
                if (rootPaths.length > 0) {
                    for (String rootPath : rootPaths) {
                        File rootFile = new File(rootPath);
                        if (rootFile.exists()) {
                            scanVideoFiles(rootFile.listFiles());
                        }
                    }
                }
                // Video, audio and document scans run the same root-then-primary sequence but
                // build no albums. Each file only goes into itemList and the task's per-type list.
                scanVideoFiles(Utils.getFileList(storagePath));
                Collections.sort(albumList, AlbumPhotoDateComparator.INSTANCE);
            } else if (this.type == 2) {
                String[] rootPaths = getStorageRoots();
                if (rootPaths.length > 0) {
                    for (String rootPath : rootPaths) {
                        File rootFile = new File(rootPath);
                        if (rootFile.exists()) {
                            scanAudioFiles(rootFile.listFiles());
                        }
                    }
                }
                scanAudioFiles(Utils.getFileList(storagePath));
                Collections.sort(albumList, AlbumPhotoModifiedComparator.INSTANCE);
            } else if (this.type == 3) {
                String[] rootPaths = getStorageRoots();
                if (rootPaths.length > 0) {
                    for (String rootPath : rootPaths) {
                        File rootFile = new File(rootPath);
                        if (rootFile.exists()) {
                            scanDocumentFiles(rootFile.listFiles());
                        }
                    }
                }
                scanDocumentFiles(Utils.getFileList(storagePath));
                Collections.sort(albumList, AlbumPhotoTimeComparator.INSTANCE);
            }

            // Returns null because the results live in itemList and albumList, not in the
            // AsyncTask result.
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Runs on the main thread. The value is a file count with no known total, so the bar
            // (max 100) runs through each hundred files found.
            progressBar.setProgress(values[0] % 100);
            // A fresh Handler posts a ProgressRunnable for this task one second after every
            // update, so a scan that accepts n files queues n such runnables.
            new Handler(Looper.getMainLooper()).postDelayed(new ProgressRunnable(this), 1000);

            // Both labels show the full running total; at 250 files they read "All Files(250)" and
            // "Scanning Files (250)" while the bar sits at 50.
            titleText.setText("All Files(" + values[0] + ")");
            scanningText.setText("Scanning Files (" + values[0] + ")");


        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            scanFinished = true;
            if (ScanningAllFilesActivityAF.this.type == 0) {
                // Photo scans use the grid videoAdapter, as wired in onCreate, so its item count
                // decides whether the empty view replaces the results.
                if (ScanningAllFilesActivityAF.this.videoAdapter.getItemCount() == 0) {
                    ScanningAllFilesActivityAF.this.emptyView.setVisibility(View.VISIBLE);
                    ScanningAllFilesActivityAF.this.loadingView.setVisibility(View.GONE);
                    // On an empty result the recover controls stay hidden, the list is not sorted
                    // and no adapter is notified.
                    ScanningAllFilesActivityAF.this.emptyText.setText("No Image Found.");
                    ScanningAllFilesActivityAF.this.nativeAdLayout.setVisibility(View.GONE);
                    return;
                }

                progressBar.setProgress(100);
                progressBar.setProgress(0);
                recoverControl.setVisibility(View.VISIBLE);
                controlData.setVisibility(View.GONE);
                // This is the same view as loadingView, looked up again by id.
                findViewById(R.id.constraintLoadingView).setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
                scanDataLayout.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                // itemList is sorted only here, on the main thread after the walk. The adapter
                // notifications at the end of this method make the grid show the new order.
                Collections.sort(itemList, DateCreatedDescComparator.INSTANCE);

            } else if (ScanningAllFilesActivityAF.this.type == 1) {
                if (ScanningAllFilesActivityAF.this.videoAdapter.getItemCount() == 0) {
                    ScanningAllFilesActivityAF.this.emptyView.setVisibility(View.VISIBLE);
                    ScanningAllFilesActivityAF.this.loadingView.setVisibility(View.GONE);
                    ScanningAllFilesActivityAF.this.emptyText.setText("No Video Found.");
                    ScanningAllFilesActivityAF.this.nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                progressBar.setProgress(100);
                progressBar.setProgress(0);
                recoverControl.setVisibility(View.VISIBLE);
                controlData.setVisibility(View.GONE);
                findViewById(R.id.constraintLoadingView).setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
                scanDataLayout.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                // Videos are sorted with the comparator from VideoDateComparator, not the one
                // photos use; audio and documents below each use their own class's byItemDate.
                Collections.sort(itemList, VideoDateComparator.byItemDate);

            } else if (ScanningAllFilesActivityAF.this.type == 2) {
                if (ScanningAllFilesActivityAF.this.audioAdapter.getItemCount() == 0) {
                    ScanningAllFilesActivityAF.this.emptyView.setVisibility(View.VISIBLE);
                    ScanningAllFilesActivityAF.this.loadingView.setVisibility(View.GONE);
                    ScanningAllFilesActivityAF.this.emptyText.setText("No Audio Found.");
                    ScanningAllFilesActivityAF.this.nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                progressBar.setProgress(100);
                progressBar.setProgress(0);
                recoverControl.setVisibility(View.VISIBLE);
                controlData.setVisibility(View.GONE);
                findViewById(R.id.constraintLoadingView).setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
                scanDataLayout.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                Collections.sort(itemList, AudioDateComparator.byItemDate);

            } else if (ScanningAllFilesActivityAF.this.type == 3) {
                if (ScanningAllFilesActivityAF.this.documentAdapter.getItemCount() == 0) {
                    ScanningAllFilesActivityAF.this.emptyView.setVisibility(View.VISIBLE);
                    ScanningAllFilesActivityAF.this.loadingView.setVisibility(View.GONE);
                    ScanningAllFilesActivityAF.this.emptyText.setText("No Document Found.");
                    ScanningAllFilesActivityAF.this.nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                progressBar.setProgress(100);
                progressBar.setProgress(0);
                recoverControl.setVisibility(View.VISIBLE);
                controlData.setVisibility(View.GONE);
                findViewById(R.id.constraintLoadingView).setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
                scanDataLayout.setVisibility(View.VISIBLE);
                nativeAdLayout.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                Collections.sort(itemList, DocumentDateComparator.byItemDate);


            } else {
                // A type outside 0 to 3 leaves every view as it is and notifies no adapter.
                return;
            }
            // All three adapters share itemList, so all are notified even though only the one
            // attached to fileRecycler is on screen.
            ScanningAllFilesActivityAF.this.videoAdapter.notifyDataSetChanged();
            ScanningAllFilesActivityAF.this.audioAdapter.notifyDataSetChanged();
            ScanningAllFilesActivityAF.this.documentAdapter.notifyDataSetChanged();
        }

        public ScanTask(int type) {
            // Only the values 0 to 3 make doInBackground scan anything; any other value returns
            // without walking.
            this.type = type;
        }

        // folderPath is the folder whose album is built at the end. A null listing from an
        // unreadable folder is skipped, as in the other scan methods.
        public void scanPhotoFiles(String folderPath, File[] files) {
            if (files == null) {
                return;
            }
            // Local to this call, so each recursion level has its own list and files found in
            // subfolders never enter the parent folder's album.
            ArrayList<ItemFileScanning> photoItems = new ArrayList();
            for (File file : files) {
                if (file.isDirectory()) {
                    String path = file.getPath();
                    // A subfolder is listed again through Utils.getFileList and entered only when
                    // that listing is non-null and non-empty. Its own path then becomes the album
                    // key one level down.
                    File[] fileList = Utils.getFileList(file.getPath());
                    if (fileList != null && fileList.length > 0) {
                        scanPhotoFiles(path, fileList);
                    }
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, only the image header is read and no pixel
                    // memory is allocated. A file BitmapFactory cannot decode leaves outWidth and
                    // outHeight at -1 and is skipped.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getPath(), options);
                    if (options.outWidth != -1 && options.outHeight != -1) {
                        // Common image formats need more than 10000 bytes, any other decodable file more than 50000
                        if (file.getPath().endsWith(".jpg") || file.getPath().endsWith(".jpeg") || file.getPath().endsWith(".png") || file.getPath().endsWith(".gif")) {
                            // The extension test is case-sensitive, so a decodable "IMG_1.JPG"
                            // falls to the other branch and needs more than 50000 bytes instead of
                            // 10000.
                            File file2 = new File(file.getPath());
                            // The length goes through a string into an int. A file longer than
                            // Integer.MAX_VALUE bytes makes parseInt throw NumberFormatException,
                            // which leaves this method and is caught in doInBackground, ending the
                            // photo walk there.
                            int parseInt = Integer.parseInt(String.valueOf(file2.length()));
                            // The comparison is strict: a 10000-byte jpg is dropped and a
                            // 10001-byte one is kept.
                            if (parseInt > 10000) {
                                // Two separate ItemFileScanning objects are created for the same
                                // file, one for the folder's album and one for itemList, so the
                                // two lists never hold the same object.
                                photoItems.add(new ItemFileScanning(false, file.getPath(), file2.lastModified(), (long) parseInt));
                                ScanningAllFilesActivityAF.this.itemList.add(new ItemFileScanning(false, file.getPath(), file2.lastModified(), (long) parseInt));
                                int i = this.progressCount + 1;
                                this.progressCount = i;
                                // Every accepted file publishes the new total, which
                                // onProgressUpdate receives on the main thread.
                                publishProgress(new Integer[]{Integer.valueOf(i)});
                            }
                        } else {
                            File file3 = new File(file.getPath());
                            int parseInt2 = Integer.parseInt(String.valueOf(file3.length()));
                            // In this branch, for example, a decodable .bmp of 40000 bytes is
                            // dropped and one of 60000 bytes is kept.
                            if (parseInt2 > 50000) {
                                photoItems.add(new ItemFileScanning(false, file.getPath(), file3.lastModified(), (long) parseInt2));
                                ScanningAllFilesActivityAF.this.itemList.add(new ItemFileScanning(false, file.getPath(), file3.lastModified(), (long) parseInt2));
                                int i2 = this.progressCount + 1;
                                this.progressCount = i2;
                                publishProgress(new Integer[]{Integer.valueOf(i2)});
                            }
                        }
                    }
                }
            }

            // photoItems belongs to this call, so the album for folderPath holds only the photos
            // directly in folderPath. Folders whose path contains the restore output folder get no
            // album.
            if (photoItems.size() != 0 && !folderPath.contains(Utils.getPathSave(ScanningAllFilesActivityAF.this.getResources().getString(R.string.restore_folder_path_photo)))) {
                AlbumPhoto albumPhoto = new AlbumPhoto();
                albumPhoto.setStr_folder(folderPath);
                // The album's time is the folder's own modification time, not that of its newest
                // photo.
                albumPhoto.setLastModified(new File(folderPath).lastModified());
                // Sorted before the copy is taken, so the album keeps this order.
                Collections.sort(photoItems, DateCreatedDescComparator.INSTANCE);
                // A copy is stored because photoItems is cleared on the next line.
                albumPhoto.setListPhoto((ArrayList) photoItems.clone());
                ScanningAllFilesActivityAF.albumList.add(albumPhoto);
            }
            photoItems.clear();
        }

        // Recursively walks the listing and accepts files by case-sensitive extension alone (.3gp,
        // .mp4, .mkv, .flv). Unlike photos, there is no size floor and no album is built. A null
        // listing does nothing.
        public void scanVideoFiles(File[] fileArr) {
            if (fileArr != null) {
                for (File file : fileArr) {
                    if (file.isDirectory()) {
                        file.getPath();
                        File[] fileList = Utils.getFileList(file.getPath());
                        if (fileList != null && fileList.length > 0) {
                            scanVideoFiles(fileList);
                        }
                    } else if (file.getPath().endsWith(".3gp") || file.getPath().endsWith(".mp4") || file.getPath().endsWith(".mkv") || file.getPath().endsWith(".flv")) {
                        File file2 = new File(file.getPath());
                        file.getPath().substring(file.getPath().lastIndexOf(".") + 1);

                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(file2.getPath());
                            Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        } finally {
                            try {
                                // Released in finally so the retriever's native resources are
                                // freed even when setDataSource throws for an unreadable file.
                                mediaMetadataRetriever.release();
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                            }
                        }

                        // The file is added whatever happened in the metadata step above, so an
                        // .mp4 the retriever cannot open still appears in the list.
                        this.videoItems.add(new ItemFileScanning(false, file.getPath(), file2.lastModified(), file2.length()));
                        ScanningAllFilesActivityAF.this.itemList.add(new ItemFileScanning(false, file.getPath(), file2.lastModified(), file2.length()));
                        int i = this.progressCount + 1;
                        this.progressCount = i;
                        publishProgress(new Integer[]{Integer.valueOf(i)});
                    }
                }
                this.videoItems.clear();
            }
        }


        // Runs the same walk as scanVideoFiles, accepting .mp3, .aac, .amr, .m4a, .ogg, .oga and
        // .raw, matched case-sensitively and with no size floor.
        public void scanAudioFiles(File[] fileArr) {
            if (fileArr != null) {
                for (File file : fileArr) {
                    if (file.isDirectory()) {
                        file.getPath();
                        File[] fileList = Utils.getFileList(file.getPath());
                        if (fileList != null && fileList.length > 0) {
                            scanAudioFiles(fileList);
                        }
                    } else if (file.getPath().endsWith(".mp3") || file.getPath().endsWith(".aac") || file.getPath().endsWith(".amr") || file.getPath().endsWith(".m4a") || file.getPath().endsWith(".ogg") || file.getPath().endsWith(".oga") || file.getPath().endsWith(".raw")) {
                        File file2 = new File(file.getPath());
                        file.getPath().substring(file.getPath().lastIndexOf(".") + 1);

                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(file2.getPath());
                            Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        } finally {
                            try {
                                mediaMetadataRetriever.release();
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                            }
                        }

                        // As with videos, a file is listed even when the retriever failed on it.
                        this.audioItems.add(new ItemFileScanning(false, file.getPath(), file2.lastModified(), file2.length()));
                        ScanningAllFilesActivityAF.this.itemList.add(new ItemFileScanning(false, file.getPath(), file2.lastModified(), file2.length()));
                        int i = this.progressCount + 1;
                        this.progressCount = i;
                        publishProgress(new Integer[]{Integer.valueOf(i)});
                    }
                }
                this.audioItems.clear();
            }
        }

        // Runs the same walk for document extensions (.pdf, .doc, .docx, .xls, .xlsx, .ppt, .pptx,
        // .html, .js, .txt). The retriever is also tried on these files, and its failure does not
        // stop a file from being listed.
        public void scanDocumentFiles(File[] fileArr) {
            if (fileArr != null) {
                for (File file : fileArr) {
                    if (file.isDirectory()) {
                        file.getPath();
                        File[] fileList = Utils.getFileList(file.getPath());
                        if (fileList != null && fileList.length > 0) {
                            scanDocumentFiles(fileList);
                        }
                    } else if (file.getPath().endsWith(".pdf") || file.getPath().endsWith(".doc") || file.getPath().endsWith(".xls") || file.getPath().endsWith(".xlsx") || file.getPath().endsWith(".ppt") || file.getPath().endsWith(".pptx") || file.getPath().endsWith(".html") || file.getPath().endsWith(".js") || file.getPath().endsWith(".docx") || file.getPath().endsWith(".txt")) {
                        File file2 = new File(file.getPath());
                        file.getPath().substring(file.getPath().lastIndexOf(".") + 1);

                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(file2.getPath());
                            Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        } finally {
                            try {
                                mediaMetadataRetriever.release();
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                            }
                        }

                        this.documentItems.add(new ItemFileScanning(false, file.getPath(), file2.lastModified(), file2.length()));
                        ScanningAllFilesActivityAF.this.itemList.add(new ItemFileScanning(false, file.getPath(), file2.lastModified(), file2.length()));
                        int i = this.progressCount + 1;
                        this.progressCount = i;
                        publishProgress(new Integer[]{Integer.valueOf(i)});
                    }
                }
                this.documentItems.clear();
            }
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateCounts() {
        int count = 0;
        for (int i = 0; i < this.itemList.size(); i++) {
            if (this.itemList.get(i).isCheck()) {
                count++;
            }
        }

        // With nothing checked both labels are hidden, though their text is still set below so it
        // is current when they appear again.
        if (count == 0) {
            recoverNumber.setVisibility(View.GONE);
            cleanNumber.setVisibility(View.GONE);
        } else {
            recoverNumber.setVisibility(View.VISIBLE);
            cleanNumber.setVisibility(View.VISIBLE);
        }

        recoverNumber.setText("(" + count + ")");
        cleanNumber.setText("(" + count + ")");

        this.videoAdapter.notifyDataSetChanged();
        this.audioAdapter.notifyDataSetChanged();
        this.documentAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onClick(View view) {
        // Handles the ids registered in onCreate: back, select all, clear selection and recover
        // now.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_all:
                // Checks every item in itemList, not only those on screen. updateCounts then
                // refreshes the labels and all three adapters.
                for (int i = 0; i < this.itemList.size(); i++) {
                    this.itemList.get(i).setCheck(true);
                }
                this.videoAdapter.notifyDataSetChanged();
                this.audioAdapter.notifyDataSetChanged();
                updateCounts();
                break;
            case R.id.linear_clean_recover:
                // Unchecks every item and hides both labels directly. The labels keep their old
                // number until updateCounts runs again.
                for (int i = 0; i < this.itemList.size(); i++) {
                    this.itemList.get(i).setCheck(false);
                }
                this.videoAdapter.notifyDataSetChanged();
                this.audioAdapter.notifyDataSetChanged();
                this.documentAdapter.notifyDataSetChanged();
                cleanNumber.setVisibility(View.GONE);
                recoverNumber.setVisibility(View.GONE);
                break;
            case R.id.linear_recover_now:
                // Holds the same item objects as itemList, not copies.
                ArrayList<ItemFileScanning> copyList = new ArrayList();

                for (int i = 0; i < this.itemList.size(); i++) {
                    if (this.itemList.get(i).isCheck()) {
                        copyList.add(this.itemList.get(i));

                    }
                }

                if (copyList.size() != 0) {
                    // With at least one checked item, a RecoverFilesTask is started with the scan
                    // type, this activity, the selection and a PermissionRequestCallback built on
                    // that same list.
                    new RecoverFilesTask(this.type, this, copyList, new PermissionRequestCallback(this, copyList)).execute(new String[0]);
                    return;
                } else if (this.type == 1) {
                    Toast.makeText(this, "Please Select Video before Recover", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.type == 2) {
                    Toast.makeText(this, "Please Select Audio before Recover", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.type == 3) {
                    Toast.makeText(this, "Please Select Document before Recover", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this, "Please Select Image before Recover", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scanning_allfiles);
        // The light status bar flag draws dark icons, which keeps them visible on the white bar
        // set on the next line.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        FrameLayout frameLayout = findViewById(R.id.fl_scan_native);
        nativeAdLayout = findViewById(R.id.rl_scan_native);
        // The helper receives both ad containers. nativeAdLayout is hidden again in every
        // onPostExecute path that reaches a type branch.
        NativeAdHelper.loadNativeAd(this, frameLayout, nativeAdLayout);

        this.recoverNumber = findViewById(R.id.tv_recover_number);
        this.cleanNumber = findViewById(R.id.tv_clean_number);
        this.controlData = findViewById(R.id.rl_control_data);
        this.recoverControl = findViewById(R.id.ll_recover_control);
        this.scanningText = findViewById(R.id.txtScanning);
        this.animationView = findViewById(R.id.lottieAnimation);
        this.startImage = findViewById(R.id.img_start);
        this.loadingView = findViewById(R.id.constraintLoadingView);
        this.contentLayout = findViewById(R.id.constraint);
        this.emptyView = findViewById(R.id.constraintemptyview);
        this.emptyText = findViewById(R.id.txtScanning1);
        this.scanDataLayout = findViewById(R.id.ll_scan_data);
        nativeAdLayout = findViewById(R.id.rl_scan_native);
        topLayout = findViewById(R.id.rl_top);
        lineView = findViewById(R.id.lineview);

        findViewById(R.id.linear_recover_now).setOnClickListener(this);
        findViewById(R.id.linear_clean_recover).setOnClickListener(this);

        // Defaults to 0 when the extra is absent, which selects photo scanning in ScanTask.
        this.type = getIntent().getIntExtra("type_scan", 0);
        this.progressBar = findViewById(R.id.progress_scan);
        // Max 100; progress updates pass the file count within its current hundred.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        this.fileRecycler = findViewById(R.id.linear_file);
        // All three adapters receive the same itemList object; the type checks below decide which
        // one is attached to fileRecycler.
        this.videoAdapter = new GridAdapter(this, this.itemList);
        this.audioAdapter = new LinearAdapter(this, this.itemList);
        this.documentAdapter = new ScanResultAdapter(this, this.itemList);
        // The adapters report item events back to this activity through these listener fields.
        this.videoAdapter.listener = this;
        this.audioAdapter.listener = this;
        this.documentAdapter.onItemClickListener = this;
        this.titleText = findViewById(R.id.txt_title);
        // The scan start is wired to the start image through ScanButtonListener.
        this.startImage.setOnClickListener(new ScanButtonListener(this));
        if (this.type == 3) {
            // Orientation 1 is LinearLayoutManager.VERTICAL, with reverse layout off.
            this.fileRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
            this.fileRecycler.setAdapter(this.documentAdapter);
            this.titleText.setText("Scan Documents");
            this.animationView.setAnimation(R.raw.document);
            this.animationView.playAnimation();
        } else if (this.type == 2) {
            this.fileRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
            this.fileRecycler.setAdapter(this.audioAdapter);
            this.titleText.setText("Scan Audios");
            this.animationView.setAnimation(R.raw.audio);
            this.animationView.playAnimation();
        } else if (this.type != 1) {
            this.fileRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            this.fileRecycler.setAdapter(this.videoAdapter);
        } else {
            this.fileRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            this.fileRecycler.setAdapter(this.videoAdapter);
            this.titleText.setText("Scan Videos");
            this.animationView.setAnimation(R.raw.video);
            this.animationView.playAnimation();
        }

        findViewById(R.id.iv_select_all).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

    }

    /**
     * position indexes itemList and must be in range, or get throws IndexOutOfBoundsException.
     * After the flip, updateCounts refreshes the labels and adapters.
     */
    public void toggleItem(int position) {
        ItemFileScanning item = this.itemList.get(position);
        item.setCheck(!item.isCheck());
        updateCounts();
    }

    /**
     * Returns extra storage roots to scan besides the primary path. It first takes removable
     * volumes found through the app-specific directories; only if there are none does it parse the
     * mount table. The result is a zero-length array when neither source yields a root.
     */
    public String[] getStorageRoots() {
        ArrayList<String> roots = new ArrayList<>();

        // getExternalFilesDirs returns one app directory per volume, and an entry is null for a
        // volume that is not available, which is why nulls are skipped.
        File[] paths = getExternalFilesDirs(null);
        if (paths != null && paths.length > 0) {
            for (File file : paths) {
                if (file == null)
                    continue;
                // Cutting at "/Android" keeps the volume root; for example,
                // "/storage/1234-ABCD/Android/data/app/files" gives "/storage/1234-ABCD".
                String[] parts = file.getPath().split("/Android");
                if (parts == null || parts.length <= 0)
                    continue;
                String rootPath = parts[0];
                // Only removable volumes are kept here; doInBackground walks the primary storage
                // path separately.
                if (Environment.isExternalStorageRemovable(file)) {
                    roots.add(rootPath);
                }
            }
        }

        // No removable volume found: fall back to the mount table
        if (roots.isEmpty()) {
            String rawMount = "";
            try {
                // The shell pipeline keeps only mount lines containing /dev/block/vold, with
                // stderr merged into the same stream.
                ProcessBuilder builder = new ProcessBuilder().command(new String[]{"sh", "-c", "mount | grep /dev/block/vold"}).redirectErrorStream(true);
                Process process = builder.start();
                process.waitFor();
                InputStream is = process.getInputStream();

                byte[] buffer = new byte[1024];

                int read;
                while ((read = is.read(buffer)) != -1) {
                    // Chunks of up to 1024 bytes are decoded with the default charset and
                    // appended.
                    rawMount = rawMount + new String(buffer, 0, read);
                }
                is.close();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

            // Empty output, whether from no matching lines or a failed command, leaves roots
            // empty.
            if (!rawMount.toString().trim().isEmpty()) {
                String[] lines = rawMount.toString().split("\n");
                if (lines.length > 0) {
                    for (String line : lines) {
                        // Each line is split on single spaces and its third field is taken as a
                        // root. This part sits outside the try above, so every line needs at least
                        // three fields or parts[2] throws ArrayIndexOutOfBoundsException.
                        String parts[] = line.split(" ");
                        roots.add(parts[2]);
                    }
                }
            }
        }

        // Copied in list order. An empty list gives a zero-length array, and callers then scan
        // only the primary path.
        String[] rootsArray = new String[roots.size()];
        for (int i = 0; i < roots.size(); i++) {
            rootsArray[i] = roots.get(i);
        }
        return rootsArray;
    }

    @Override
    public void onBackPressed() {
        if (scanFinished) {
            super.onBackPressed();

        } else {
            // The visible display frame supplies the width used to size the dialog.
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            Dialog dialog = new Dialog(this);
            // Feature 1 is Window.FEATURE_NO_TITLE. The dialog cannot be closed by back or by an
            // outside touch, so only its two buttons close it.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_exit_scanning);
            // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, which dims the scan screen
            // behind the dialog.
            dialog.getWindow().addFlags(2);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The width is 80% of the visible frame, so a 1080-pixel frame gives 864; a height of
            // -2 is WRAP_CONTENT.
            dialog.getWindow().setLayout((int) (((double) rect.width()) * 0.8d), -2);
            TextView textView = dialog.findViewById(R.id.btn_continue);
            dialog.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishes the activity and cancels the scan, so it no longer updates its views.
                    if (scanTask != null) {
                        scanTask.cancel(true);
                    }
                    ScanningAllFilesActivityAF.this.finish();
                }
            });
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Continue only closes the dialog; the scan keeps running and scanFinished
                    // stays false.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}

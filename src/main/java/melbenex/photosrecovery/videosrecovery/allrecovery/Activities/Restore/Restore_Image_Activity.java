/*
 * Shows the .jpg and .png files from the top level of the RestoredPhotos folder in a three-column
 * grid. onCreate finds the empty view before it calls loadImages, which sets that view's
 * visibility. It then sorts the result with VideoDateComparator on API 24 and up and binds it to
 * an ImageRecoverAdapter, with this activity as the click listener. onResume repeats the load and
 * the sort and hands the new list to the adapter. The images list is public and static, so every
 * instance of this class shares it.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.restore.ImageBackClickListener;

import adapters.ImageRecoverAdapter;

import belnobex.NativeAdHelper;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.ArrayList;

import base.BaseActivity;

import app.restore.VideoDateComparator;

public class Restore_Image_Activity extends BaseActivity implements ImageRecoverAdapter.OnItemClickListener {
    /**
     * Each load assigns a new list object instead of clearing this one, so anything still holding
     * the old reference keeps the old contents.
     */
    public static ArrayList<File> images = new ArrayList<>();
    public final String restoreDir = Environment.getExternalStorageDirectory().toString() + "/RestoredPhotos";
    public ImageRecoverAdapter adapter;
    public LinearLayout emptyView;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_image);

        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        NativeAdHelper.loadBanner(
                this,
                findViewById(R.id.fl_restore_image_banner),
                findViewById(R.id.rl_restore_image_banner)
        );
        emptyView = findViewById(R.id.linear_empty_image);
        ImageView backBtn = findViewById(R.id.iv_back);
        backBtn.setOnClickListener(new ImageBackClickListener(this));
        emptyView.setVisibility(View.GONE);
        // Must come after the emptyView lookup, since loadImages changes the empty view's
        // visibility.
        images = new ArrayList<>();
        images.addAll(loadImages());
        recyclerView = findViewById(R.id.rv_image_recover);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Sorted with VideoDateComparator.byFileDate, the same comparator the video screen
            // uses. List.sort needs API 24.
            images.sort(VideoDateComparator.byFileDate);
        }

        // Three columns per row, so 7 images fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageRecoverAdapter(images, this, 1);
        adapter.onItemClickListener = this;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rereads the folder each time the screen returns, so files restored elsewhere show up, in the
     * same order as onCreate. The adapter is pointed at the new list before notifyDataSetChanged;
     * notifying alone would redraw the old list.
     */
    @Override
    public void onResume() {
        // On first launch onResume follows onCreate, so the folder is scanned twice.
        super.onResume();
        images = new ArrayList<>();
        images.addAll(loadImages());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            images.sort(VideoDateComparator.byFileDate);
        }
        if (adapter != null) {
            adapter.files = images;
            adapter.notifyDataSetChanged();
        }
    }

    public final ArrayList<File> loadImages() {
        ArrayList<File> images = new ArrayList<>();
        File f = new File(restoreDir);
        // Null for a missing or unreadable folder; the list then stays empty and the empty view
        // shows.
        File[] files = f.listFiles();
        emptyView.setVisibility(View.GONE);
        if (files != null) {
            for (File inFile : files) {
                // Only lowercase .jpg and .png pass, so .jpeg, .webp and .JPG files are left out.
                if (inFile.getName().endsWith(".jpg") ||
                        inFile.getName().endsWith(".png")) {
                    images.add(inFile);
                }
            }
        }
        if (images.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        return images;
    }
}

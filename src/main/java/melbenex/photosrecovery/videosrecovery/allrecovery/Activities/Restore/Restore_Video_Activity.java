/*
 * Shows the .mp4 files from the top level of the RestoredPhotos folder in a three-column grid,
 * sorted with VideoDateComparator on API 24 and up. onCreate looks up the empty view before it
 * calls loadVideos, which sets that view's visibility. It then binds the list to a
 * VideoRecoverAdapter that reports item clicks to this activity. Both the adapter and the list are
 * static, so they outlive a single screen instance. onResume only asks the adapter to redraw and
 * does not rescan the folder.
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

import app.restore.VideoDateComparator;
import app.restore.VideoBackClickListener;

import adapters.VideoRecoverAdapter;

import belnobex.NativeAdHelper;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.ArrayList;

import base.BaseActivity;

public class Restore_Video_Activity extends BaseActivity implements VideoRecoverAdapter.OnItemClickListener {
    /**
     * Static, so onResume and any other class can reach the adapter of the most recently created
     * screen.
     */
    public static VideoRecoverAdapter adapter;
    public static ArrayList<File> videos = new ArrayList<>();
    public String restoreDir = Environment.getExternalStorageDirectory().toString() + "/RestoredPhotos";
    public LinearLayout emptyView;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_video);

        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        NativeAdHelper.loadBanner(
                this,
                findViewById(R.id.fl_restore_video_banner),
                findViewById(R.id.rl_restore_video_banner)
        );

        emptyView = findViewById(R.id.linear_empty_video);
        ImageView backBtn = findViewById(R.id.iv_back);
        backBtn.setOnClickListener(new VideoBackClickListener(this));
        // Hidden first; loadVideos and the check below decide whether the empty view shows.
        emptyView.setVisibility(View.GONE);
        videos = new ArrayList<>();
        videos.addAll(loadVideos());
        recyclerView = findViewById(R.id.rv_video_recover);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            videos.sort(VideoDateComparator.byFileDate);
        }
        // Repeats the visibility decision loadVideos already made. The outcome is the same,
        // because sorting does not change the count.
        if (videos.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Three columns per row, so 5 videos fill a row of 3 and a row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new VideoRecoverAdapter(videos, this, 2);
        adapter.onItemClickListener = this;
        recyclerView.setAdapter(adapter);
    }

    private ArrayList<File> loadVideos() {
        ArrayList<File> videos = new ArrayList<>();
        File f = new File(restoreDir);
        File[] files = f.listFiles();
        emptyView.setVisibility(View.GONE);
        if (files != null) {
            for (File inFile : files) {
                // Keeps only names ending exactly in lowercase .mp4, so .MP4, .mkv and .3gp files
                // are not listed.
                if (inFile.getName().endsWith(".mp4")) {
                    videos.add(inFile);
                }
            }
        }
        if (videos.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        return videos;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onCreate having set adapter. It redraws from the static videos list, which
        // this class refills only in onCreate.
        adapter.notifyDataSetChanged();
    }
}

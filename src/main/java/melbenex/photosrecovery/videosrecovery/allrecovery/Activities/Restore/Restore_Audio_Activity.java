/*
 * Lists the audio files found directly in the RestoredPhotos folder of external storage and shows
 * them in a vertical RecyclerView. onCreate finds the empty-state view before it calls loadAudios,
 * because loadAudios sets that view's visibility while it filters by extension. The result is
 * sorted with AudioDateComparator on API 24 and up. It is then handed to an AudioRecoverAdapter,
 * which reports item clicks to this activity. The folder is read only in onCreate, so files added
 * later appear only when the activity is created again.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.restore.AudioBackClickListener;
import app.restore.AudioDateComparator;

import adapters.AudioRecoverAdapter;

import belnobex.NativeAdHelper;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.ArrayList;

import base.BaseActivity;

public class Restore_Audio_Activity extends BaseActivity implements AudioRecoverAdapter.OnItemClickListener {
    public AudioRecoverAdapter adapter;
    public ArrayList<File> audioFiles = new ArrayList<>();
    /**
     * Static, so every instance of this activity shares it, and each onCreate replaces it with the
     * view from the newest layout.
     */
    public static LinearLayout emptyView;
    /**
     * Built from the external storage root when the activity object is constructed. Only the top
     * level of this folder is scanned, not its subfolders.
     */
    public String restoreDir = Environment.getExternalStorageDirectory().toString() + "/RestoredPhotos";
    public RecyclerView recyclerView;
    public PopupWindow popupWindow;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_audio);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        NativeAdHelper.loadBanner(
                this,
                findViewById(R.id.fl_restore_audio_banner),
                findViewById(R.id.rl_restore_audio_banner)
        );

        // Must be assigned before loadAudios runs, since loadAudios calls setVisibility on it.
        emptyView = findViewById(R.id.linear_empty_audio);
        ImageView backBtn = findViewById(R.id.iv_back);
        backBtn.setOnClickListener(new AudioBackClickListener(this));
        emptyView.setVisibility(View.GONE);
        audioFiles = new ArrayList<>();
        audioFiles.addAll(loadAudios());
        recyclerView = findViewById(R.id.rv_audio_recover);

        // List.sort exists only from API 24 (N). On older devices the list keeps the order that
        // listFiles returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            audioFiles.sort(AudioDateComparator.byFileDate);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AudioRecoverAdapter(audioFiles, this, 2);
        adapter.onItemClickListener = this;
        recyclerView.setAdapter(adapter);
    }

    private ArrayList<File> loadAudios() {
        ArrayList<File> audios = new ArrayList<>();
        File f = new File(restoreDir);
        // listFiles returns null when the folder is missing or cannot be read. The null check then
        // leaves the list empty, and the empty view is shown.
        File[] files = f.listFiles();
        emptyView.setVisibility(View.GONE);
        if (files != null) {
            for (File inFile : files) {
                // A case-sensitive suffix test on the name: song.mp3 is kept, but SONG.MP3 is not.
                if (inFile.getName().endsWith(".mp3") ||
                        inFile.getName().endsWith(".amr") ||
                        inFile.getName().endsWith(".aac") ||
                        inFile.getName().endsWith(".m4a") ||
                        inFile.getName().endsWith(".ogg") ||
                        inFile.getName().endsWith(".oga") ||
                        inFile.getName().endsWith(".raw")) {
                    audios.add(inFile);
                }
            }
        }
        // Decided from the filtered count, not the folder size, so a folder holding only .jpg
        // files still shows the empty view.
        if (audios.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        return audios;

    }


}

/*
 * Lists the document files found directly in the RestoredPhotos folder of external storage and
 * shows them in a vertical RecyclerView. onCreate finds the empty view first, because
 * loadDocuments sets its visibility while filtering by extension. The list is then sorted with
 * DocumentDateComparator on API 24 and up. It is bound to a DocumentRecoverAdapter that reports
 * item clicks to this activity. The folder is scanned only in onCreate, so later changes show up
 * only when the screen is created again.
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

import app.restore.DocumentDateComparator;
import app.restore.DocumentBackClickListener;

import adapters.DocumentRecoverAdapter;

import belnobex.NativeAdHelper;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.ArrayList;

import base.BaseActivity;

public class Restore_Document_Activity extends BaseActivity implements DocumentRecoverAdapter.OnItemClickListener {

    /**
     * Resolved once per instance from the external storage root. Subfolders are not scanned.
     */
    public final String restoreDir = Environment.getExternalStorageDirectory().toString() + "/RestoredPhotos";
    public DocumentRecoverAdapter adapter;
    public ArrayList<File> documents = new ArrayList<>();
    public LinearLayout emptyView;
    public RecyclerView recyclerView;
    public PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_document);

        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        NativeAdHelper.loadBanner(
                this,
                findViewById(R.id.fl_restore_document_banner),
                findViewById(R.id.rl_restore_document_banner)
        );

        // Needed before loadDocuments runs, because loadDocuments changes its visibility.
        emptyView = findViewById(R.id.linear_empty_document);
        ImageView backBtn = findViewById(R.id.iv_back);
        backBtn.setOnClickListener(new DocumentBackClickListener(this));
        emptyView.setVisibility(View.GONE);
        documents = new ArrayList<>();
        documents.addAll(loadDocuments());

        recyclerView = findViewById(R.id.rv_document_recover);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // List.sort needs API 24 (N). Below that, the order is whatever listFiles produced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            documents.sort(DocumentDateComparator.byFileDate);
        }

        adapter = new DocumentRecoverAdapter(documents, this, 1);
        adapter.onItemClickListener = this;
        recyclerView.setAdapter(adapter);
    }

    private ArrayList<File> loadDocuments() {
        ArrayList<File> documents = new ArrayList<>();
        File f = new File(restoreDir);
        // Null when the folder is missing or unreadable; the list then stays empty and the empty
        // view remains visible.
        File[] files = f.listFiles();
        emptyView.setVisibility(View.GONE);
        if (files != null) {
            for (File inFile : files) {
                // Case-sensitive suffix checks: report.pdf matches, report.PDF does not. The
                // .docx, .xlsx and .pptx suffixes are listed separately because .doc does not
                // match a name ending in .docx.
                if (inFile.getName().endsWith(".pdf") ||
                        inFile.getName().endsWith(".doc") ||
                        inFile.getName().endsWith(".docx") ||
                        inFile.getName().endsWith(".xls") ||
                        inFile.getName().endsWith(".xlsx") ||
                        inFile.getName().endsWith(".ppt") ||
                        inFile.getName().endsWith(".pptx") ||
                        inFile.getName().endsWith(".html") ||
                        inFile.getName().endsWith(".js") ||
                        inFile.getName().endsWith(".txt")) {
                    documents.add(inFile);
                }
            }
        }
        // The empty view reflects matches only, so a folder holding nothing but images still shows
        // it.
        if (documents.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        return documents;
    }


}

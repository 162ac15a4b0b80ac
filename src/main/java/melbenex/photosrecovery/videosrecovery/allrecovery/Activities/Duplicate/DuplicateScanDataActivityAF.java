/*
 * Reads DuplicateScanActivityAF's static duplicateGroups directly, so that list must be filled
 * before this screen opens. showGroups rebuilds every row from it, and each check box writes
 * straight back to its item's selected flag. deleteSelected walks the same items, removes the
 * selected files that were deleted from disk, and redraws.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Duplicate;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import aa.DuplicateFileItem;
import aa.DuplicateGroup;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.util.Iterator;

/**
 * Lists DuplicateScanActivityAF.duplicateGroups under the "title_tool_bar" title, each file with a
 * check box showing whether it is selected. Delete removes the selected files from storage and
 * from the list.
 */
public class DuplicateScanDataActivityAF extends AppCompatActivity {
    /**
     * Container for the generated rows; every showGroups call empties and refills it.
     */
    public LinearLayout groupList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_scan_data_af);
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title_tool_bar"));
        groupList = findViewById(R.id.ll_duplicate_groups);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSelected();
            }
        });
        showGroups();
    }

    public void showGroups() {
        // Cleared first so that a redraw after deletion does not append a second copy of the rows.
        groupList.removeAllViews();
        for (DuplicateGroup group : DuplicateScanActivityAF.duplicateGroups) {
            TextView header = new TextView(this);
            header.setText(group.name);
            groupList.addView(header);
            // item is final so that the listener below can capture it.
            for (final DuplicateFileItem item : group.files) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(item.file.getPath());
                checkBox.setChecked(item.selected);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        // Only the model changes here; the box already shows the new state because
                        // the user toggled it.
                        item.selected = checked;
                    }
                });
                groupList.addView(checkBox);
            }
        }
    }

    public void deleteSelected() {
        for (DuplicateGroup group : DuplicateScanActivityAF.duplicateGroups) {
            Iterator<DuplicateFileItem> it = group.files.iterator();
            while (it.hasNext()) {
                DuplicateFileItem item = it.next();
                // An item leaves the list only when delete returns true, so a file that cannot be
                // deleted stays listed and stays selected.
                if (item.selected && item.file.delete()) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // group.files is being walked.
                    it.remove();
                }
            }
        }
        // A group whose files were all deleted still shows its header, because only files are
        // removed, never groups.
        showGroups();
    }
}

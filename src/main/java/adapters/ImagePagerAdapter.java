package adapters;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

import pager.PagerAdapter;

/**
 * Pager adapter over a list of image files. It holds the callbacks for listeners such as
 * BackClickListener, which casts viewerCallback.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<File> files;
    public ItemListener itemListener;
    public ViewerCallback viewerCallback;

    public interface ViewerCallback {
    }

    public interface ItemListener {
    }

    public ImagePagerAdapter(Activity activity2, ArrayList<File> arrayList, ItemListener itemListener,
                             ViewerCallback viewerCallback) {
        this.activity = activity2;
        this.files = arrayList;
        this.itemListener = itemListener;
        this.viewerCallback = viewerCallback;
    }

    @Override
    public int getCount() {
        // A null file list counts as zero pages instead of failing.
        ArrayList<File> arrayList = this.files;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

}

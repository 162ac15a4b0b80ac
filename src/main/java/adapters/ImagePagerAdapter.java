/*
 * Pages through a list of image files for a ViewPager. Each page is inflated per file, Glide loads
 * its image, and its back, delete and share buttons get listeners that hold this adapter and the
 * page position. The inflated page view is also the key object the pager keeps, so adding it in
 * instantiateItem and removing it in destroyItem must stay paired.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<File> files;
    public ItemListener itemListener;
    public ViewerCallback viewerCallback;

    /**
     * Declares no methods; listeners cast it to a concrete type, and BackClickListener needs the
     * viewer activity's implementation or the cast throws.
     */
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
        ArrayList<File> arrayList = this.files;
        // A null list counts as zero pages instead of failing.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * One page: the image with back, delete (OptionClickListener 0) and share (any other action).
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(this.activity).inflate(R.layout.item_image_pager, container, false);
        // Loads by file path, so position must be a valid index into files; changing the list
        // without notifying the adapter can push it out of range.
        com.bumptech.glide.Glide.with(this.activity).load(this.files.get(position).getPath()).into((ImageView) page.findViewById(R.id.pager_image));
        page.findViewById(R.id.pager_back).setOnClickListener(new BackClickListener(this, position));
        page.findViewById(R.id.pager_delete).setOnClickListener(new OptionClickListener(this, position, 0));
        page.findViewById(R.id.pager_share).setOnClickListener(new OptionClickListener(this, position, 1));
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

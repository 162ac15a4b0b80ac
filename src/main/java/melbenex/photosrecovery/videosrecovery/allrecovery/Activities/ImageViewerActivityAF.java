/*
 * Pages through image files in a ViewPager, starting at the position passed in the intent. The
 * file list is not built here: onCreate takes the static images list from Restore_Image_Activity,
 * so that list must be filled before this screen opens. Two small holder classes give the pager
 * adapter a way back to this activity.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import adapters.ImagePagerAdapter;
import belnobex.NativeAdHelper;
import base.BaseActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Image_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.ArrayList;

public class ImageViewerActivityAF extends BaseActivity {

    public ViewPager viewPagerMedia;

    public ArrayList<File> imageFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_image_viewer_af);

        View decorView = getWindow().getDecorView();
// dark status bar icons
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
// change status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        NativeAdHelper.loadBanner(this,findViewById(R.id.fl_image_viewer_banner),findViewById(R.id.rl_image_viewer_banner));

        viewPagerMedia = findViewById(R.id.imgViewPager);

        // This is a reference assignment, so the viewer and Restore_Image_Activity share one list,
        // and the empty list made at the declaration is discarded.
        imageFiles = Restore_Image_Activity.images;

        // Both holders are anonymous subclasses with empty bodies, so they behave exactly like
        // PagerListener and ViewerCallbackImpl.
        ImagePagerAdapter imgPagerAdapter = new ImagePagerAdapter(this, imageFiles,new PagerListener(this) {
        }, new ViewerCallbackImpl(this) {

        });
        viewPagerMedia.setAdapter(imgPagerAdapter);

        // display selected image first
        viewPagerMedia.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    /**
     * The pager's item listener; ActionClickListener reads the viewer back through it to delete.
     */
    public static class PagerListener implements ImagePagerAdapter.ItemListener {
        /**
         * Final and set once in the constructor, so each holder stays tied to the viewer that
         * created it.
         */
        public final ImageViewerActivityAF viewerActivity;

        public PagerListener(ImageViewerActivityAF viewerActivity) {
            this.viewerActivity = viewerActivity;
        }
    }

    /**
     * The pager's viewer callback; BackClickListener reads the viewer back through it.
     */
    public static class ViewerCallbackImpl implements ImagePagerAdapter.ViewerCallback {
        public final ImageViewerActivityAF activity;

        public ViewerCallbackImpl(ImageViewerActivityAF activity) {
            this.activity = activity;
        }
    }


}

/*
 * Handles a viewer page's back button by casting the adapter's viewer callback to the viewer
 * activity's implementation and pressing that activity's back.
 */
package adapters;

import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ImageViewerActivityAF;

public class BackClickListener implements View.OnClickListener {
    public final ImagePagerAdapter adapter;

    public BackClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((ImageViewerActivityAF.ViewerCallbackImpl) adapter.viewerCallback).activity.onBackPressed();
    }
}

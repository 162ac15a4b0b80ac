/*
 * Handles popup menu choices for one image or video entry. The constructor that is used sets kind,
 * and onMenuItemClick casts target back to the matching activity before it dispatches to
 * handleImage or handleVideo. Each handler either deletes the entry's file and list item and
 * updates the empty view, or shares the file through a FileProvider URI in a chooser.
 */
package app.restore;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.FileProvider;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Image_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Video_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;

import androidx.appcompat.widget.PopupMenu;

public final class MediaMenuClickListener implements PopupMenu.OnMenuItemClickListener
{
    /**
     * Held as Object because it is either a Restore_Image_Activity or a Restore_Video_Activity;
     * kind records which cast is valid.
     */
    public final Object target;
    /**
     * Index into the activity's static images or videos list, fixed at construction.
     */
    public final int position;
    public final int kind;

    public MediaMenuClickListener(Restore_Image_Activity activity, int position)
    {
        kind = 0;
        this.target = activity;
        this.position = position;
    }

    public MediaMenuClickListener(Restore_Video_Activity activity, int position)
    {
        kind = 1;
        this.target = activity;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        switch (kind)
        {
            case 0: return handleImage((Restore_Image_Activity) target, position, item);
            // Any kind other than 0 takes the video path; the two constructors set kind only to 0
            // or 1.
            default: return handleVideo((Restore_Video_Activity) target, position, item);
        }
    }

  //region /* Image menu handler */
    @SuppressWarnings("Duplicates")
    private static boolean handleImage(Restore_Image_Activity activity, int position, MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_delete:
                // The file is deleted before the list entry is removed, so its path can still be
                // read from the list.
                new File(Restore_Image_Activity.images.get(position).getPath()).delete();
                Restore_Image_Activity.images.remove(position);
                activity.adapter.notifyDataSetChanged();

                // Shows the empty-state view only when the last image has just been removed.
                if (Restore_Image_Activity.images.size() == 0)
                    activity.emptyView.setVisibility(View.VISIBLE);
                else
                    activity.emptyView.setVisibility(View.GONE);
                break;

            case R.id.menu_share:
                String s1 = Restore_Image_Activity.images.get(position).getPath();
                // The authority must match the app's FileProvider declaration, which is the
                // package name plus ".provider".
                Uri uriImage = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(s1));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uriImage);
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
        }
        // Reached after either action or an unmatched item id, so the click is reported as not
        // consumed in every case.
        return false;
    }
  //endregion

  //region /* Video menu handler */
    @SuppressWarnings("Duplicates")
    private static boolean handleVideo(Restore_Video_Activity activity, int position, MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_delete:
                new File(Restore_Video_Activity.videos.get(position).getPath()).delete();
                Restore_Video_Activity.videos.remove(position);
                // Unlike the image branch, this branch reads the adapter as a static field of the
                // video activity.
                Restore_Video_Activity.adapter.notifyDataSetChanged();

                if (Restore_Video_Activity.videos.size() == 0)
                    activity.emptyView.setVisibility(View.VISIBLE);
                else
                    activity.emptyView.setVisibility(View.GONE);
                break;

            case R.id.menu_share:
                String s2 = Restore_Video_Activity.videos.get(position).getPath();
                Uri uriVideo = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(s2));
                Intent videoShareIntent = new Intent(Intent.ACTION_SEND);
                // The MIME type stays video/mp4 whatever the file's extension.
                videoShareIntent.setType("video/mp4");
                videoShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                videoShareIntent.putExtra(Intent.EXTRA_STREAM, uriVideo);
                activity.startActivity(Intent.createChooser(videoShareIntent, "share"));
                break;
        }
        return false;
    }
  //endregion
}

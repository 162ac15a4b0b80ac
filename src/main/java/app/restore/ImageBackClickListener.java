/*
 * Sends a click on its view to the image activity's onBackPressed, so a toolbar button behaves
 * like the system Back key.
 */
package app.restore;

import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Image_Activity;

public class ImageBackClickListener implements View.OnClickListener
{
    public final Restore_Image_Activity activity;

    public ImageBackClickListener(Restore_Image_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}

/*
 * Sends a click on its view to the video activity's onBackPressed, so a toolbar button behaves
 * like the system Back key.
 */
package app.restore;

import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Video_Activity;

public class VideoBackClickListener implements View.OnClickListener
{
    public final Restore_Video_Activity activity;

    public VideoBackClickListener(Restore_Video_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}

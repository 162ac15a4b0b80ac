/*
 * Sends a click on its view to the audio activity's onBackPressed, so a toolbar button behaves
 * like the system Back key.
 */
package app.restore;

import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Audio_Activity;

public class AudioBackClickListener implements View.OnClickListener
{
    public final Restore_Audio_Activity activity;

    public AudioBackClickListener(Restore_Audio_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}

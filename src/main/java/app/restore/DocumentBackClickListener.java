/*
 * Sends a click on its view to the document activity's onBackPressed, so a toolbar button behaves
 * like the system Back key.
 */
package app.restore;

import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Document_Activity;

public class DocumentBackClickListener implements View.OnClickListener
{
    public final Restore_Document_Activity activity;

    public DocumentBackClickListener(Restore_Document_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}

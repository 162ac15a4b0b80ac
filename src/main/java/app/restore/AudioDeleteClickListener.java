/*
 * Deletes one audio entry: it hides the given layout, removes the file from storage, drops the
 * entry from the activity's list, refreshes the adapter, then shows the empty view only when no
 * entries remain.
 */
package app.restore;

import android.view.View;
import android.widget.LinearLayout;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Audio_Activity;

import java.io.File;

public class AudioDeleteClickListener implements View.OnClickListener
{
    public final Restore_Audio_Activity activity;
    public final LinearLayout layout;
    /**
     * Index into activity.audioFiles, fixed when the listener is built.
     */
    public final int position;

    public AudioDeleteClickListener(Restore_Audio_Activity activity, LinearLayout layout, int position)
    {
        this.activity = activity;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        layout.setVisibility(View.GONE);
        new File(activity.audioFiles.get(position).getPath()).delete();
        activity.audioFiles.remove(position);
        // The refresh comes after the list removal, so the adapter redraws the shortened list.
        activity.adapter.notifyDataSetChanged();

        if (activity.audioFiles.size() == 0)
        {
            Restore_Audio_Activity.emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            Restore_Audio_Activity.emptyView.setVisibility(View.GONE);
        }
    }
}

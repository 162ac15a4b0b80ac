/*
 * Deletes one document entry: it hides the given layout, removes the file from storage, drops the
 * entry from activity.documents, refreshes the adapter and switches the empty view on or off.
 */
package app.restore;

import android.view.View;
import android.widget.LinearLayout;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Document_Activity;

import java.io.File;

public class DocumentDeleteClickListener implements View.OnClickListener
{
    public final Restore_Document_Activity activity;
    public final LinearLayout layout;
    /**
     * Index into activity.documents, set when the listener is created.
     */
    public final int position;

    public DocumentDeleteClickListener(Restore_Document_Activity activity, LinearLayout layout, int position)
    {
        this.activity = activity;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        layout.setVisibility(View.GONE);
        new File(activity.documents.get(position).getPath()).delete();
        activity.documents.remove(position);
        activity.adapter.notifyDataSetChanged();

        // The empty view is shown only when this removal emptied the list; otherwise it stays
        // hidden.
        if (activity.documents.size() == 0)
            activity.emptyView.setVisibility(View.VISIBLE);
        else
            activity.emptyView.setVisibility(View.GONE);
    }

}

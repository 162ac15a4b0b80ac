/*
 * Shares one audio entry: it hides the given layout, turns the entry's path into a FileProvider
 * content URI and opens a chooser for an ACTION_SEND intent that carries that URI.
 */
package app.restore;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Audio_Activity;

import java.io.File;

public class AudioShareClickListener implements View.OnClickListener
{
    public final Restore_Audio_Activity activity;
    public final LinearLayout layout;
    public final int position;

    public AudioShareClickListener(Restore_Audio_Activity activity, LinearLayout layout, int position)
    {
        this.activity = activity;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        layout.setVisibility(View.GONE);
        String s = activity.audioFiles.get(position).getPath();
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app; getUriForFile throws IllegalArgumentException if the file lies
        // outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(s));
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("audio/*");
        // Gives the receiving app temporary read access to the content URI.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(i, "share"));
    }
}

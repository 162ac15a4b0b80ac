/*
 * Shares one document: it hides the given layout, builds a FileProvider content URI for the
 * entry's path and opens a chooser for an ACTION_SEND intent that carries that URI and a MIME type
 * guessed from the file name.
 */
package app.restore;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Document_Activity;

import java.io.File;
import java.net.URLConnection;

public class DocumentShareClickListener implements View.OnClickListener
{
    public final Restore_Document_Activity activity;
    public final LinearLayout layout;
    public final int position;

    public DocumentShareClickListener(Restore_Document_Activity activity, LinearLayout layout, int position)
    {
        this.activity = activity;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        layout.setVisibility(View.GONE);
        String s = activity.documents.get(position).getPath();
        // The authority, the package name plus ".provider", must match the app's FileProvider
        // declaration; files outside its configured paths make getUriForFile throw
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(s));
        Intent i = new Intent(Intent.ACTION_SEND);
        // The type comes from the file name's extension; for example, a name ending in .txt maps
        // to text/plain.
        i.setType(URLConnection.guessContentTypeFromName(s));
        // Lets the app chosen from the chooser read the content URI.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(i, "Share via"));
    }
}

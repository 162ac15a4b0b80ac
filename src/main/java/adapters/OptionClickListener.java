/*
 * Handles the image pager's page actions: action 0 opens a confirmation dialog for deleting the
 * page's image, and every other action shares that image through a chooser. The dialog's yes
 * button hands over to ActionClickListener type 4, which does the deletion, and its no button only
 * closes the dialog.
 */
package adapters;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.handlers.DialogDismissClickListener;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.Objects;

public final class OptionClickListener implements View.OnClickListener {

    /**
     * 0 means delete; any other value means share.
     */
    public final int action;
    public final ImagePagerAdapter host;
    public final int position;

    @Override
    public final void onClick(android.view.View v) {
        switch (this.action) {
            case 0: {
                ImagePagerAdapter adapter = this.host;
                int position = this.position;
                Objects.requireNonNull(adapter);
                Rect rect = new Rect();
                // The visible display frame gives the usable window width, which is used to size
                // the dialog.
                adapter.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(adapter.activity);
                // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_delete);
                // Flag 2 is FLAG_DIM_BEHIND, which dims the activity behind the dialog.
                dialog.getWindow().addFlags(2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Width is 80% of the visible frame, e.g. 1080 px gives 864 px; -2 keeps the
                // height at WRAP_CONTENT.
                dialog.getWindow().setLayout((int) (((double) rect.width()) * 0.8d), -2);
                TextView yesButton = (TextView) dialog.findViewById(R.id.btn_yes);
                TextView noButton = (TextView) dialog.findViewById(R.id.btn_no);
                noButton.setOnClickListener(new DialogDismissClickListener(dialog, 5));
                yesButton.setOnClickListener(new ActionClickListener(adapter, dialog, position));
                dialog.show();
                return;
            }
            default: {
                ImagePagerAdapter adapter = this.host;
                int position = this.position;
                // The authority is the package name plus .provider, and FileProvider throws
                // IllegalArgumentException unless a provider with that authority is declared and
                // its paths cover this file.
                Uri uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getApplicationContext().getPackageName() + ".provider", new File(adapter.files.get(position).getPath()));
                Intent share = new Intent("android.intent.action.SEND");
                share.setType("image/*");
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
                // content URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra("android.intent.extra.STREAM", uri);
                // The chooser makes the user pick the receiving app each time.
                adapter.activity.startActivity(Intent.createChooser(share, "Share via"));
                return;
            }
        }
    }

    public OptionClickListener(ImagePagerAdapter adapter, int position, int action) {
        this.action = action;
        this.host = adapter;
        this.position = position;
    }
}

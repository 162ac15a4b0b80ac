/*
 * Handles taps for several list screens through one View.OnClickListener: each of the five
 * constructors records a type code from 0 to 4, and onClick switches on it. For types 0 and 1
 * (audio and document rows) it opens a PopupWindow with delete and share buttons beside the row's
 * option icon. For types 2 and 3 (image and video rows) it opens a PopupMenu from menu_option_file
 * anchored to the whole row. For type 4 it carries out a confirmed delete from the image pager and
 * closes the viewer. The adapters create these listeners while binding rows, and
 * OptionClickListener creates the type 4 one for its dialog's yes button.
 */
package adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.restore.AudioDeleteClickListener;
import app.restore.AudioShareClickListener;
import app.restore.DocumentDeleteClickListener;
import app.restore.DocumentShareClickListener;
import app.restore.MediaMenuClickListener;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ImageViewerActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Audio_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Document_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Image_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Video_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.Objects;

import androidx.appcompat.widget.PopupMenu;


public final class ActionClickListener implements View.OnClickListener {

    // Selects which adapter/holder pair this listener was created for
    public final int type;
    /**
     * The adapter the listener was built for; onClick casts it back to the class that its type
     * code implies.
     */
    public final Object target;
    /**
     * A row view holder for types 0 to 3, and the delete confirmation Dialog for type 4.
     */
    public final Object holder;
    /**
     * Adapter index captured when the listener was built; clicks use it even if the list changes
     * before the row is rebound.
     */
    public final int position;

    @Override
    public final void onClick(android.view.View v) {
        // A type outside 0 to 4 matches no case, so the click does nothing.
        switch (this.type) {
            case 0: {
                AudioRecoverAdapter adapter = (AudioRecoverAdapter) this.target;
                AudioRecoverAdapter.AudioViewHolder vh = (AudioRecoverAdapter.AudioViewHolder) this.holder;
                int position = this.position;
                AudioRecoverAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                ImageView view = vh.optionIcon;
                // The adapter's listener must be a Restore_Audio_Activity, or this cast throws
                // ClassCastException; the adapters only attach this listener when that listener is
                // non-null.
                Restore_Audio_Activity audioActivity = (Restore_Audio_Activity) listener;
                LayoutInflater inflater = (LayoutInflater) audioActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent, so the popup's root gets no layout params from a
                // container.
                View layoutView = inflater.inflate(R.layout.popup_menu, null);
                // Measuring with zero specs (UNSPECIFIED) gives the view a size before the popup
                // window wraps it.
                layoutView.measure(0, 0);
                // Both -2 sizes mean WRAP_CONTENT, and true makes the window focusable; the window
                // is stored on the activity so the delete and share handlers can reach it.
                audioActivity.popupWindow = new PopupWindow(layoutView, -2, -2, true);
                LinearLayout btnDelete = (LinearLayout) layoutView.findViewById(R.id.ll_delete);
                LinearLayout btnShare = (LinearLayout) layoutView.findViewById(R.id.ll_share);
                LinearLayout btnLayout = (LinearLayout) layoutView.findViewById(R.id.ll_layout);
                // Shown 5 pixels right of and below the option icon's bottom-left corner. The
                // button listeners are attached after showing, which works because taps arrive
                // later on the same main thread.
                audioActivity.popupWindow.showAsDropDown(view, 5, 5);
                // Both handlers get the activity, the popup's outer layout and the row index, so
                // they act on the file at that index.
                btnDelete.setOnClickListener(new AudioDeleteClickListener(audioActivity, btnLayout, position));
                btnShare.setOnClickListener(new AudioShareClickListener(audioActivity, btnLayout, position));
                return;
            }
            case 1: {
                DocumentRecoverAdapter adapter = (DocumentRecoverAdapter) this.target;
                DocumentRecoverAdapter.DocumentViewHolder vh = (DocumentRecoverAdapter.DocumentViewHolder) this.holder;
                int position = this.position;
                DocumentRecoverAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                ImageView view = vh.iconView;
                // Same precondition as the audio case: the adapter's listener must be the document
                // activity, or this cast throws.
                Restore_Document_Activity docActivity = (Restore_Document_Activity) listener;
                LayoutInflater inflater = (LayoutInflater) docActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layoutView = inflater.inflate(R.layout.popup_menu, null);
                layoutView.measure(0, 0);
                docActivity.popupWindow = new PopupWindow(layoutView, -2, -2, true);
                LinearLayout btnDelete = (LinearLayout) layoutView.findViewById(R.id.ll_delete);
                LinearLayout btnShare = (LinearLayout) layoutView.findViewById(R.id.ll_share);
                LinearLayout btnLayout = (LinearLayout) layoutView.findViewById(R.id.ll_layout);
                docActivity.popupWindow.showAsDropDown(view, 5, 5);
                btnDelete.setOnClickListener(new DocumentDeleteClickListener(docActivity, btnLayout, position));
                btnShare.setOnClickListener(new DocumentShareClickListener(docActivity, btnLayout, position));
                return;
            }
            case 2: {
                ImageRecoverAdapter adapter = (ImageRecoverAdapter) this.target;
                ImageRecoverAdapter.ImageViewHolder vh = (ImageRecoverAdapter.ImageViewHolder) this.holder;
                int position = this.position;
                ImageRecoverAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                // Image and video menus anchor to the whole row view, while audio and document
                // popups anchor to the option icon.
                View view = vh.itemView;
                Restore_Image_Activity imageActivity = (Restore_Image_Activity) listener;
                // Fails fast with NullPointerException if the activity is null, before PopupMenu
                // needs it as a context.
                Objects.requireNonNull(imageActivity);
                PopupMenu popupMenu = new PopupMenu(imageActivity, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_option_file, popupMenu.getMenu());
                // One MediaMenuClickListener class serves both the image and video screens,
                // receiving the activity and the row index.
                popupMenu.setOnMenuItemClickListener(new MediaMenuClickListener(imageActivity, position));
                popupMenu.show();
                return;
            }
            case 3: {
                VideoRecoverAdapter adapter = (VideoRecoverAdapter) this.target;
                VideoRecoverAdapter.VideoViewHolder vh = (VideoRecoverAdapter.VideoViewHolder) this.holder;
                int position = this.position;
                VideoRecoverAdapter.OnItemClickListener listener = adapter.onItemClickListener;
                View view = vh.itemView;
                Restore_Video_Activity videoActivity = (Restore_Video_Activity) listener;
                Objects.requireNonNull(videoActivity);
                PopupMenu popupMenu = new PopupMenu(videoActivity, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_option_file, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MediaMenuClickListener(videoActivity, position));
                popupMenu.show();
                return;
            }
            case 4: {
                ImagePagerAdapter adapter = (ImagePagerAdapter) this.target;
                // For type 4 the holder field carries the delete confirmation dialog.
                Dialog dialog = (Dialog) this.holder;
                int position = this.position;
                Objects.requireNonNull(adapter);
                // The dialog is closed first, so it is gone before the viewer activity finishes.
                dialog.dismiss();
                ImagePagerAdapter.ItemListener itemListener = adapter.itemListener;
                adapter.files.get(position).getPath();
                ImageViewerActivityAF.PagerListener pagerListener = (ImageViewerActivityAF.PagerListener) itemListener;
                Objects.requireNonNull(pagerListener);
                // The file is taken from the viewer activity's imageFiles at the pager position,
                // which requires the adapter's itemListener to be an
                // ImageViewerActivityAF.PagerListener.
                File file = new File(pagerListener.viewerActivity.imageFiles.get(position).getPath());
                file.delete();
                // Removing by index shifts every later entry down by one; the viewer is then
                // finished rather than refreshed.
                pagerListener.viewerActivity.imageFiles.remove(position);
                pagerListener.viewerActivity.finish();
                return;
            }
        }
    }

    /**
     * Type 0: an audio row, whose holder supplies the option icon the popup anchors to.
     */
    public ActionClickListener(AudioRecoverAdapter adapter, AudioRecoverAdapter.AudioViewHolder holder, int position) {
        this.type = 0;
        this.target = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Type 1: a document row, handled with the same popup as type 0.
     */
    public ActionClickListener(DocumentRecoverAdapter adapter, DocumentRecoverAdapter.DocumentViewHolder holder, int position) {
        this.type = 1;
        this.target = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Type 2: an image row, handled with a PopupMenu on the row.
     */
    public ActionClickListener(ImageRecoverAdapter adapter, ImageRecoverAdapter.ImageViewHolder holder, int position) {
        this.type = 2;
        this.target = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Type 3: a video row, handled like type 2 with the video activity.
     */
    public ActionClickListener(VideoRecoverAdapter adapter, VideoRecoverAdapter.VideoViewHolder holder, int position) {
        this.type = 3;
        this.target = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Type 4: the yes button of the pager's delete dialog, with the page position to delete.
     */
    public ActionClickListener(ImagePagerAdapter adapter, Dialog dialog, int position) {
        this.type = 4;
        this.target = adapter;
        this.holder = dialog;
        this.position = position;
    }
}

/*
 * Builds a confirmation dialog with two buttons that are both handled by DialogCancelListener:
 * txtCancel uses mode 0 and txtStop uses mode 1. The host passed to the constructor supplies the
 * target that the listener reports to. The dialog is kept in a public field so the listener can
 * dismiss it.
 */
package belnobex;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import callbacks.StopCleaningCallback;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

public class CancelProgressDialogFragment extends androidx.fragment.app.DialogFragment {
    public StopCleaningCallback host;


    /**
     * Null until onCreateDialog runs; DialogCancelListener dereferences it on click.
     */
    public Dialog dialog = null;


    public CancelProgressDialogFragment(StopCleaningCallback host) {
        this.host = host;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.layout_progress_cancel);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The dialog is 90% of the screen width, for example 1080 px wide gives (int)(972.0) =
        // 972.
        int width = (int) (metrics.widthPixels * 0.9);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        TextView txtStop = dialog.findViewById(R.id.txtStop);
        txtCancel.setOnClickListener(new DialogCancelListener(this, 0));
        txtStop.setOnClickListener(new DialogCancelListener(this, 1));
        return dialog;
    }
}

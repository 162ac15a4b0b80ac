/*
 * Builds the progress dialog from custom_progress_dialog with a transparent window that wraps its
 * content in both directions. The dialog is kept in a public field so that other code can dismiss
 * it.
 */
package belnobex;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

public class ProgressDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Null until onCreateDialog runs.
     */
    public Dialog dialog = null;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.custom_progress_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);


        // Unlike the cancel dialog, which takes 90% of the screen width, this dialog only takes
        // the size of its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        return dialog;
    }
}

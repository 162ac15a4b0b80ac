/*
 * Builds a custom dialog from dialog_message, with a transparent window and a width of 90% of the
 * screen. Its allow and deny buttons are wired to ResultClickListener with codes 0 and 1. message
 * must be set before the dialog is created, since it is read only in onCreateDialog.
 */
package belnobex;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

/**
 * Shows message with an allow and a deny button; the answer goes to callback.
 */
public class MessageDialogFragment extends DialogFragment {
    public String message;
    public ResultCallback callback;

    public Dialog dialog = null;

    public MessageDialogFragment(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_message);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a 1080-pixel-wide display gives a 972-pixel dialog; the cast drops any
        // fraction.
        int width = (int) (metrics.widthPixels * 0.9);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.txt_message)).setText(message);
        // Each listener gets this fragment and a code, and the mapping from code to the callback's
        // answer is made there.
        dialog.findViewById(R.id.txt_allow).setOnClickListener(new ResultClickListener(this, 0));
        dialog.findViewById(R.id.txt_deny).setOnClickListener(new ResultClickListener(this, 1));
        return dialog;
    }
}

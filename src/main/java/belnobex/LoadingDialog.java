/*
 * Shows the loading layout in a dialog that cannot be closed with back or by a touch outside, so
 * code must call dismiss() on it.
 */
package belnobex;

import android.app.Dialog;
import android.content.Context;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context con) {
        super(con);
        setContentView(R.layout.layout_loading_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}

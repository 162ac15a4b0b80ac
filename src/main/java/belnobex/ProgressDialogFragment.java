package belnobex;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

public class ProgressDialogFragment extends g1.b_2 {
    public Dialog dialog = null;
    @Override
    public Dialog n0(Bundle savedInstanceState) {


        dialog = new Dialog(e());
        dialog.setContentView(R.layout.custom_progress_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        e().getWindowManager().getDefaultDisplay().getMetrics(metrics);


        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        return dialog;
    }
}

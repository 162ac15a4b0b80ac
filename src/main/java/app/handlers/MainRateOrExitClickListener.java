/*
 * Handles the two buttons of a dialog on the main activity. Type 0 dismisses it and opens the
 * app's Play Store page, and any other type dismisses it and closes the task's activities with
 * finishAffinity.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MainActivityAF;

public final class MainRateOrExitClickListener implements View.OnClickListener {



    public final int type;
    public final MainActivityAF activity;
    public final Dialog dialog;

   @Override
   public final void onClick(View view) {

       switch (type){
           case 0:
               MainActivityAF mainActivityAF = activity;
               Dialog rateDialog = dialog;
               int mainCode = MainActivityAF.DEFAULT_CODE;
               rateDialog.dismiss();
               // opens the app's store page
               mainActivityAF.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivityAF.getPackageName())));
               break;
           default:
               MainActivityAF mainActivityAF1 = activity;
               Dialog exitDialog = dialog;
               int exitCode = MainActivityAF.DEFAULT_CODE;
               // The dialog is dismissed before finishAffinity, so its window is closed while the
               // activity still exists.
               exitDialog.dismiss();
               mainActivityAF1.finishAffinity();

               break;
       }


    }

    public MainRateOrExitClickListener(MainActivityAF mainActivityAF, Dialog dialog, int type) {
        this.type = type;
        this.activity = mainActivityAF;
        this.dialog = dialog;
    }
}

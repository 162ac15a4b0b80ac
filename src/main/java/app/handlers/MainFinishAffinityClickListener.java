/*
 * Closes the main activity and every activity below it in the same task by calling finishAffinity
 * on click. The type picks a branch, but both branches do the same thing, so any type value gives
 * the same result.
 */
package app.handlers;

import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MainActivityAF;

public final class MainFinishAffinityClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivityAF activity;



    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:

                MainActivityAF mainActivity = activity;
                int mainCode = MainActivityAF.DEFAULT_CODE;

                mainActivity.finishAffinity();

                break;
            default:

                MainActivityAF otherMainActivity = activity;
                int otherMainCode = MainActivityAF.DEFAULT_CODE;
                otherMainActivity.finishAffinity();

                break;
        }
    }




    public MainFinishAffinityClickListener(MainActivityAF mainActivityAF, int type) {
        this.type = type;
        this.activity = mainActivityAF;
    }
}

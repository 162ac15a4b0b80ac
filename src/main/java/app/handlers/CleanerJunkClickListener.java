/*
 * Opens the junk cleaner from the cleaner activity, after stepping the shared ad counter in
 * MyApplication that controls the splash screen's interstitial.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.CleanerActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.JunkCleanerActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;

public class CleanerJunkClickListener implements View.OnClickListener {
    public final CleanerActivity activity;

    @Override
    public void onClick(View view) {
        // counts clicks down and shows the interstitial when the counter is at 1
        if (!MyApplication.isAdShowing) {
            // A counter above 1 just steps down by one, and at 0 it is reset to 1, so the next
            // click with a loaded ad shows it. The activity starts whether or not the ad was
            // shown.
            int state = MyApplication.activityState;
            if (state == 1) {
                if (SplashScreenActivityAF.interstitialAd != null) {
                    SplashScreenActivityAF.interstitialAd.show(activity);
                    MyApplication.activityState--;
                }
            } else if (state == 0) {
                MyApplication.activityState = 1;
            } else {
                MyApplication.activityState = state - 1;
            }
        }
        this.activity.startActivity(new Intent(this.activity, JunkCleanerActivity.class));
    }

    public CleanerJunkClickListener(CleanerActivity activity) {
        this.activity = activity;
    }
}

/*
 * Opens the duplicate screen from the cleaner activity, after stepping a shared ad counter in
 * MyApplication that decides whether the splash screen's interstitial is shown.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.CleanerActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Duplicate.DuplicateActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;

public class CleanerDuplicateClickListener implements View.OnClickListener {
    public final CleanerActivity activity;

    @Override
    public void onClick(View view) {
        // counts clicks down and shows the interstitial when the counter is at 1
        if (!MyApplication.isAdShowing) {
            // Worked cycle from 0: the first click sets 1, and the second shows the ad and drops
            // back to 0, so every second click shows it. With no ad loaded the counter stays at 1,
            // and nothing changes while an ad is showing.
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
        this.activity.startActivity(new Intent(this.activity, DuplicateActivityAF.class));
    }

    public CleanerDuplicateClickListener(CleanerActivity activity) {
        this.activity = activity;
    }
}

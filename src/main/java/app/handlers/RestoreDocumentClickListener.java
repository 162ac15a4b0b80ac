/*
 * Handles a click in RestoreResultsActivityAF by opening the document restore screen. On the way
 * it updates MyApplication.activityState, the interstitial click counter shared with the other
 * restore listeners, and shows the splash-loaded ad when the count reaches its trigger.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Document_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.RestoreResultsActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;

public class RestoreDocumentClickListener implements View.OnClickListener {
    public final RestoreResultsActivityAF activity;
    public RestoreDocumentClickListener(RestoreResultsActivityAF activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Counts clicks down between interstitial ads
        if(!MyApplication.isAdShowing) {
            // The value 1 marks the ad click; a missing ad leaves the count at 1, so a later click
            // retries the show.
            if(MyApplication.activityState == 1) {
                if(SplashScreenActivityAF.interstitialAd != null) {
                    SplashScreenActivityAF.interstitialAd.show(activity);
                    MyApplication.activityState--;
                }
            } else if(MyApplication.activityState == 0) {
                // A zeroed count goes back to 1, making the next click the ad click: 0, 1, ad, 0,
                // and so on.
                MyApplication.activityState = 1;
            } else {
                // Higher counts, such as 3, step down one per click until they reach 1.
                MyApplication.activityState--;
            }
        }
        // The document screen opens on every click, with or without an ad.
        Intent intent = new Intent(activity, Restore_Document_Activity.class);
        activity.startActivity(intent);
    }
}

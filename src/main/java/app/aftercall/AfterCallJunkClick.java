/*
 * Handles a tap on the junk cleaner option of AfterCallOptionFragment. It advances an interstitial
 * counter kept in static fields of MyApplication and may show the ad held by
 * SplashScreenActivityAF. It then always opens JunkCleanerActivity and finishes the hosting
 * activity.
 */
package app.aftercall;

import android.content.Intent;
import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.JunkCleanerActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;
import androidx.fragment.app.FragmentActivity;

public class AfterCallJunkClick implements View.OnClickListener {
    public final AfterCallOptionFragment fragment;

    public AfterCallJunkClick(AfterCallOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The host activity is taken before the ad branch because the interstitial's show call
        // needs it.
        FragmentActivity activity = fragment.requireActivity();
        // Shows the interstitial when the counter is at one, otherwise moves the counter on
        if (!MyApplication.isAdShowing) {
            int state = MyApplication.activityState;
            MyApplication application = MyApplication.instance;
            // Example: from 0, a tap sets the counter to 1 with no ad, and the next tap shows the
            // ad and drops it back to 0. From 3, taps go 3 to 2 to 1 before one shows. With no
            // loaded ad at 1, the counter stays at 1.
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
        // Navigation happens whether or not an ad was shown. Finishing afterwards means that
        // returning from the cleaner does not land on this screen.
        fragment.startActivity(new Intent(fragment.requireActivity(), JunkCleanerActivity.class));
        fragment.requireActivity().finish();
    }
}

/*
 * Handles a tap on the video recovery option. It runs the same static interstitial counter step as
 * the other after-call handlers. It then starts ScanningAllFilesActivityAF with type_scan 1 and
 * finishes the hosting activity.
 */
package app.aftercall;

import android.content.Intent;
import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ScanningAllFilesActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;
import androidx.fragment.app.FragmentActivity;

public class AfterCallScanTypeClick implements View.OnClickListener {
    public final AfterCallOptionFragment fragment;

    public AfterCallScanTypeClick(AfterCallOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Taken up front because the interstitial's show call needs the activity as host.
        FragmentActivity activity = fragment.requireActivity();
        // Shows the interstitial when the counter is at one, otherwise moves the counter on
        if (!MyApplication.isAdShowing) {
            int state = MyApplication.activityState;
            MyApplication application = MyApplication.instance;
            // Example: from 2, a tap moves the counter to 1. The next tap shows the ad if one is
            // loaded and drops the counter to 0, and the tap after that raises it back to 1.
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
        Intent intent = new Intent(fragment.requireActivity(), ScanningAllFilesActivityAF.class);
        // The value 1 distinguishes this scan from the one AfterCallScanAllClick starts with 0 on
        // the same activity.
        intent.putExtra("type_scan", 1);
        fragment.startActivity(intent);
        // The host activity is finished only after the new one is started, so the scan screen
        // takes its place.
        fragment.requireActivity().finish();
    }
}

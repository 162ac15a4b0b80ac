/*
 * Handles a tap on the image recovery option. It uses the same static interstitial counter as the
 * other after-call handlers. It then starts ScanningAllFilesActivityAF with type_scan 0 and
 * finishes the hosting activity.
 */
package app.aftercall;

import android.content.Intent;
import android.view.View;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ScanningAllFilesActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;
import androidx.fragment.app.FragmentActivity;

public class AfterCallScanAllClick implements View.OnClickListener {
    public final AfterCallOptionFragment fragment;

    public AfterCallScanAllClick(AfterCallOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The activity is fetched first because the interstitial's show call needs it as host.
        FragmentActivity activity = fragment.requireActivity();
        // Shows the interstitial when the counter is at one, otherwise moves the counter on
        if (!MyApplication.isAdShowing) {
            int state = MyApplication.activityState;
            MyApplication application = MyApplication.instance;
            // Example: from 0, a tap moves the counter to 1 with no ad, and the next tap shows the
            // ad and resets it to 0. If no ad is loaded at 1, the counter stays at 1 and no ad
            // appears.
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
        // This value selects the scan mode in the target activity. AfterCallScanTypeClick sends 1
        // to the same activity.
        intent.putExtra("type_scan", 0);
        fragment.startActivity(intent);
        // The finish comes after startActivity, so the scan screen replaces this one instead of
        // stacking above it.
        fragment.requireActivity().finish();
    }
}

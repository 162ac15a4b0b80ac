/*
 * Shows a screen with an image card and a video card, each opening DuplicateScanActivityAF, after
 * loading two native ads into their slots and setting a white status bar. Each card click first
 * runs the same interstitial pacing against the static MyApplication.activityState counter, then
 * always starts the scan activity with extras "mtype", "scanNumber" and "scanString" that tell it
 * what to scan. The back icon only delegates to onBackPressed.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Duplicate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import belnobex.NativeAdHelper;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

public class DuplicateActivityAF extends AppCompatActivity {
    public CardView imageCard, videoCard;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_af);
        // The light-status-bar flag draws the status bar icons dark so they stay visible on the
        // white colour set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        FrameLayout duplicateFrameLayoutMedium = findViewById(R.id.fl_duplicate_medium_native);
        RelativeLayout duplicateRelativeLayoutMedium = findViewById(R.id.rl_duplicate_medium_native);
        // Each native ad slot is handed both a FrameLayout and a RelativeLayout from the layout,
        // the medium slot here and the big slot below.
        NativeAdHelper.loadMediumNativeAd(this, duplicateFrameLayoutMedium, duplicateRelativeLayoutMedium);
        FrameLayout duplicateFrameLayoutBig = findViewById(R.id.fl_duplicate_big_native);
        RelativeLayout duplicateRelativeLayoutBig = findViewById(R.id.rl_duplicate_big_native);
        NativeAdHelper.loadNativeAd(this, duplicateFrameLayoutBig, duplicateRelativeLayoutBig);
        backButton = findViewById(R.id.iv_back);
        imageCard = findViewById(R.id.rl_duplicate_image);
        videoCard = findViewById(R.id.rl_duplicate_video);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = DuplicateActivityAF.this;
                // While an ad is already showing, the counter is left untouched and no
                // interstitial is shown, but the scan activity below is still started.
                if (!MyApplication.isAdShowing) {
                    // Trace from 0: the first click sets the counter to 1 without an ad, and the
                    // next click at 1 shows the interstitial and drops it back to 0, so an ad
                    // appears at most every second click. If no interstitial is loaded at 1, the
                    // counter stays 1 and the next click tries again. Values above 1 count down by
                    // one per click until they reach 1.
                    if (MyApplication.activityState == 1) {
                        if (SplashScreenActivityAF.interstitialAd != null) {
                            SplashScreenActivityAF.interstitialAd.show(activity);
                            MyApplication.activityState--;
                        }
                    } else if (MyApplication.activityState == 0) {
                        MyApplication.activityState = 1;
                    } else {
                        MyApplication.activityState = MyApplication.activityState - 1;
                    }
                }
                // Navigation does not wait for the interstitial, so the scan screen starts right
                // after show is called.
                Intent intent = new Intent(DuplicateActivityAF.this, DuplicateScanActivityAF.class);
                intent.putExtra("mtype", "IMAGE");
                intent.putExtra("scanNumber", 1);
                intent.putExtra("scanString", "Images");
                DuplicateActivityAF.this.startActivity(intent);
            }
        });
        videoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = DuplicateActivityAF.this;
                // Same pacing as the image card, sharing the same static counter, so clicks on
                // either card advance it.
                if (!MyApplication.isAdShowing) {
                    if (MyApplication.activityState == 1) {
                        if (SplashScreenActivityAF.interstitialAd != null) {
                            SplashScreenActivityAF.interstitialAd.show(activity);
                            MyApplication.activityState--;
                        }
                    } else if (MyApplication.activityState == 0) {
                        MyApplication.activityState = 1;
                    } else {
                        MyApplication.activityState = MyApplication.activityState - 1;
                    }
                }
                Intent intent = new Intent(DuplicateActivityAF.this, DuplicateScanActivityAF.class);
                // Video values for the same three extras the image card sets.
                intent.putExtra("mtype", "VIDEO");
                intent.putExtra("scanNumber", 2);
                intent.putExtra("scanString", "Videos");
                DuplicateActivityAF.this.startActivity(intent);
            }
        });
    }
}

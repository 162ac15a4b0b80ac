/*
 * Loads Google Mobile Ads native and banner ads into a caller's FrameLayout inside a
 * RelativeLayout container, and spaces out interstitials with a counter. Each loader first checks
 * MyApplication.isAdShowing: when it is true, both views are hidden and nothing is requested;
 * otherwise both are shown, and the container is hidden again if loading fails. A native ad is
 * inflated from a layout, filled by populateNativeAdView or populateNativeAdViewSimple, and then
 * swapped into the frame. showInterstitial reads and updates MyApplication.activityState and calls
 * onProceed exactly once per call.
 */
package belnobex;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzcbg;
import com.google.android.gms.internal.ads.zzcbn;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.util.Objects;

import z5.d3_2;

public class NativeAdHelper {
    /**
     * Requests one native ad for the large layout, with video set to start unmuted. Both views are
     * made visible before the request, so the frame stays empty until an ad arrives or loading
     * fails.
     */
    public static void loadNativeAd(final Context context, FrameLayout adFrame, RelativeLayout adContainer) {

        if (!MyApplication.isAdShowing) {

            adFrame.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.native_id));

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Runs once an ad has loaded. The view is inflated without a parent and filled before
            // the frame is touched, so a fill that throws leaves the frame as it was and hides
            // only the container.
            builder.forNativeAd(nativeAd -> {


                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ads_big, null);
                // This method sets the text, images and the native ad, etc into the ad
                // view.
                try {
                    // This call throws if the ad has no media content or the layout's views have
                    // other types, and the catch below handles that.
                    populateNativeAdView(nativeAd, adView);
                } catch (Exception e) {
                    // An ad that cannot be filled in is not shown, as when none loads.
                    adContainer.setVisibility(View.GONE);
                    return;
                }
                // Clearing first keeps repeated loads into the same frame from stacking ad views.
                adFrame.removeAllViews();
                adFrame.addView(adView);
            });


            // Only failure is handled: the container is hidden and the frame's visibility is left
            // as set above.
            AdLoader adLoader = builder.withAdListener(new AdListener() {


                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    adContainer.setVisibility(View.GONE);


                }


            }).withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build())
                    .build()).build();


            adLoader.loadAd(new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build());
        } else {

            // While another ad is showing, both views are hidden and no request is made.
            adFrame.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);


        }
    }
    /**
     * Works like loadNativeAd, but uses the medium layout, fills it with
     * populateNativeAdViewSimple so no media view is bound, and sets no video options on the
     * loader.
     */
    public static void loadMediumNativeAd(final Context context, FrameLayout adFrame, RelativeLayout adContainer) {

        if (!MyApplication.isAdShowing) {

            adFrame.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.native_id));

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            builder.forNativeAd(nativeAd -> {


                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.native_ads_mediumnew, null);
                // This method sets the text, images and the native ad, etc into the ad
                // view.
                try {
                    populateNativeAdViewSimple(nativeAd, adView);
                } catch (Exception e) {
                    // An ad that cannot be filled in is not shown, as when none loads.
                    adContainer.setVisibility(View.GONE);
                    return;
                }
                adFrame.removeAllViews();
                adFrame.addView(adView);
            });


            AdLoader adLoader = builder.withAdListener(new AdListener() {


                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    adContainer.setVisibility(View.GONE);


                }


            }).build();


            adLoader.loadAd(new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build());
        } else {

            adFrame.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);


        }
    }

    /**
     * Adds a new adaptive banner to the frame each time it is called. The frame is not cleared
     * first, so a second call adds a second AdView beside the first.
     */
    public static void loadBanner(Activity context, FrameLayout adFrame, RelativeLayout adContainer) {


        if (!MyApplication.isAdShowing) {

            adFrame.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);


            // Create a new ad view.
            AdView adView = new AdView(context);
            adView.setAdUnitId(context.getString(R.string.banner_id));
            adFrame.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = context.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;

            float density = outMetrics.density;
            // The width is converted from pixels to dp, for example 1080 px at density 2.75 gives
            // 392.7, which is cast to 392.
            int adWidth = (int) (widthPixels / density);
            AdSize adsize = AdSize.BANNER;
            // The dp width, a height of 50 and 0 are passed to zzcbg.zzc, and the size it returns
            // is the one set on the view.
            AdSize adSize = zzcbg.zzc(context, adWidth, 50, 0);
            adSize.d = true;

            // Set the adaptive ad size on the ad view.
            adView.setAdSize(adSize);

            // Start loading the ad.
            adView.loadAd(adRequest);

            // The listener is attached after loadAd has been called; a failure hides only the
            // container.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {

                    adContainer.setVisibility(View.GONE);
                }
            });
        } else {

            adFrame.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }

    }


    /**
     * Registers the headline, body, call-to-action, icon and media views by id, then shows and
     * fills each view whose asset is present and hides it otherwise. Body, headline,
     * call-to-action and media views go INVISIBLE and keep their space, while a missing icon goes
     * GONE and frees its space. The casts require TextView, Button and ImageView in the layout.
     * Any exception, including one from a missing id, reaches the catch in the loader.
     */
    public static void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd,
                                            NativeAdView adView) {
        // media Content.
        d3_2 mediaContent = (d3_2) nativeAd.getMediaContent();
        // An ad without media content, or content of another class, throws here, so loadNativeAd
        // hides the container for it.
        Objects.requireNonNull(mediaContent);
        // A RemoteException from this step is logged through zzcbn.zzh, and the remaining assets
        // are still filled in.
        try {

            if (mediaContent.a.zzh() != null) {
                mediaContent.b.a(mediaContent.a.zzh());
            }
        } catch (RemoteException e) {
            zzcbn.zzh("Exception occurred while getting video controller", e);
        }


        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.tv_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media));


        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }


        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
        }

        // getMediaContent is read again here and handed to the media view.
        if (nativeAd.getMediaContent() == null) {
            adView.getMediaView().setVisibility(View.INVISIBLE);
        } else {
            adView.getMediaView().setVisibility(View.VISIBLE);
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.


        adView.setNativeAd(nativeAd);


    }

    /**
     * Does the same as populateNativeAdView for headline, body, call-to-action and icon, but has
     * no media view and no media-content step, so it suits layouts without a MediaView.
     */
    public static void populateNativeAdViewSimple(NativeAd nativeAd, NativeAdView adView) {


        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.tv_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));


        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }


        if (nativeAd.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.


        adView.setNativeAd(nativeAd);


    }


    /**
     * Shows the interstitial only when the counter is 1 and an ad has loaded. Starting from 0 with
     * an ad loaded, the first call sets the counter to 1 without showing, the second call shows
     * the ad and sets it to 0, the third sets it to 1 again, and so on. Values above 1 count down
     * by one per call, for example 3 becomes 2.
     */
    public static void showInterstitial(Activity activity, AdCloseCallback status) {
        if (!MyApplication.isAdShowing) {
            int state = MyApplication.activityState;
            if (state == 1) {
                if (SplashScreenActivityAF.interstitialAd != null) {
                    // The callback runs before show(), not when the ad closes.
                    status.onProceed();
                    SplashScreenActivityAF.interstitialAd.show(activity);
                    // This drops the counter to 0, so the next call only resets it to 1.
                    MyApplication.activityState--;
                    return;
                }
            } else if (state == 0) {
                MyApplication.activityState = 1;
            } else {
                MyApplication.activityState = state - 1;
            }
        }
        // Every path except the one that showed an ad reaches this call, which also runs when an
        // ad is already showing.
        status.onProceed();
    }


    /**
     * Lets the caller continue, and showInterstitial calls it once per call.
     */
    public interface AdCloseCallback {
        void onProceed();
    }

}

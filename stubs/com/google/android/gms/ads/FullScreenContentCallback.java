// Stand-in for Google Mobile Ads' FullScreenContentCallback (the SDK is not served): events of a
// shown full-screen ad. The stand-in never shows one, so nothing calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

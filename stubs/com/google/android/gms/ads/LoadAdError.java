// Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served): the error a failed load reports.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * The stand-in has no ads to serve: every load ends with "no fill", reported on the main
     * looper after the caller's own code has run, as the real SDK calls back asynchronously.
     */
    public static void postNoFill(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    /** Receives the failure that postNoFill posts. */
    public interface Callback {
        void onFailed(LoadAdError error);
    }
}

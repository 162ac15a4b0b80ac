// Stand-in for the Google Mobile Ads SDK's logger (the SDK is not served): writes to the Ads log tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcbn {
    public static void zze(String message) {
        Log.i("Ads", message);
    }

    public static void zzh(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }

    public static void zzk(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}

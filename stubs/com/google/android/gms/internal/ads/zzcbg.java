// Stand-in for the Google Mobile Ads SDK's ad size helper (the SDK is not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class zzcbg {
    /** A banner size of the given width and height in dp. */
    public static AdSize zzc(Context context, int width, int height, int orientation) {
        return new AdSize(width, height);
    }
}

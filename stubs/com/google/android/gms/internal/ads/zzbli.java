// Stand-in for the Google Mobile Ads SDK's ad loader behind ads.wrapper.AdLoaderWrapper (the SDK
// is not served). The stand-in never has an ad, so no ad unit is ever available.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.wrapper.AdLoaderListener;

public final class zzbli {
    public final Context context;
    public final AdLoaderListener listener;

    public zzbli(Context context, AdLoaderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean zzb(String adUnitId) {
        return false;
    }
}

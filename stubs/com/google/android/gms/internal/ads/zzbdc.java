// Stand-in for the Google Mobile Ads SDK's flag definitions (the SDK is not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdc {
    /** Lets initialization leave the calling thread. */
    public static final zzbet zzks = new zzbet(Boolean.FALSE);

    /** Loads the flags for this context; the stand-in's flags are fixed, so there is nothing to load. */
    public static void zza(Context context) {
    }
}

// Stand-in for a Google Mobile Ads SDK flag (the SDK is not served): a named switch with a fixed
// value. The stand-in has no flag server, so every switch keeps its default (off).
package com.google.android.gms.internal.ads;

public final class zzbet {
    /** Initialize on a background thread. */
    public static final zzbet zza = new zzbet(Boolean.FALSE);
    /** Initialize on the SDK's second executor. */
    public static final zzbet zzb = new zzbet(Boolean.FALSE);

    private final Object value;

    public zzbet(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}

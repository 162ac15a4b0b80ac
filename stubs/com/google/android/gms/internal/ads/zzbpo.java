// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (the SDK is not served); the
// stand-in has no mediation adapters.
package com.google.android.gms.internal.ads;

public final class zzbpo {
}

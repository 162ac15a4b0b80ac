// Stand-in for Google Mobile Ads' RequestConfiguration (the SDK is not served): global request
// settings; the app sets none.
package com.google.android.gms.ads;

public final class RequestConfiguration {
}

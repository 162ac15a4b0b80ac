// Stand-in for Google Mobile Ads' InitializationStatus (the SDK is not served): handed to the
// listeners when initialization completes.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

// Stand-in for Google Mobile Ads' MediaContent (the SDK is not served): the image or video of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
}

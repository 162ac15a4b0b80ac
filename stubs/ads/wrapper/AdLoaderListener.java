// Stand-in for the Google Mobile Ads SDK's ad loader listener (the SDK is not served), the type
// AdLoaderWrapper hands to its loader.
package ads.wrapper;

public interface AdLoaderListener {
}

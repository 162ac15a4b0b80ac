package melbenex.photosrecovery.videosrecovery.allrecovery;

/** No operation implementation of AdCallback. */
public class NoOpAdCallback implements MyApplication.AdCallback {

    /**
     * Holds no state; the manager argument is not kept.
     */
    public NoOpAdCallback(MyApplication.AppOpenAdManager appOpenAdManager) {}

}

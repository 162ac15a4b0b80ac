// Stand-in for the Google Mobile Ads SDK's media content implementation (the SDK is not served),
// under the shrunk name NativeAdHelper casts to: `a` is the content's source, `b` the video
// controller that the source's controller is handed to.
package z5;

import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;

public final class d3_2 implements MediaContent {
    public final Source a;
    public final VideoController b = new VideoController();

    public d3_2(Source a) {
        this.a = a;
    }

    public interface Source {
        /** The source's video controller, or null when the content has no video. */
        Object zzh() throws RemoteException;
    }

    public static final class VideoController {
        public Object controller;

        public void a(Object controller) {
            this.controller = controller;
        }
    }
}

// Stand-in for FullscreenVideoView's player (a JitPack library, not served), under the shrunk name
// VideoPlayerPreviewActivityAF reads it by: Android's VideoView, which plays through MediaPlayer.
package w2;

import android.content.Context;
import android.widget.VideoView;

public class f_2 extends VideoView {
    /** Start playing as soon as the video is prepared (FullscreenVideoView does so). */
    public boolean b;

    public f_2(Context context) {
        super(context);
    }
}

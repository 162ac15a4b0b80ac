// Stand-in for FullscreenVideoView (a JitPack library, not served), with the members
// VideoPlayerPreviewActivityAF calls: it plays a file through Android's VideoView (w2.f_2) under a
// bar of play/pause, rewind, forward and fullscreen buttons drawn with the drawables it is given.
package bg.devlabs.fullscreenvideoview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import w2.f_2;
import y2.a_2;

public class FullscreenVideoView extends FrameLayout {
    private static final int SEEK_MS = 10000;

    /** The player; null until setupMediaPlayer. */
    public f_2 g;
    /** The control bar; null until setupMediaPlayer. */
    public LinearLayout l;
    public a_2 listener;
    private ImageButton playPause, rewind, forward, fullscreen;
    private boolean rewindShown, forwardShown, isFullscreen;
    private int playRes, pauseRes, forwardRes, rewindRes, enterFullscreenRes, exitFullscreenRes;

    public FullscreenVideoView(Context context) {
        super(context);
    }

    public FullscreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the screen on while the view is in front. */
    public void i() {
        setKeepScreenOn(true);
    }

    public void setupMediaPlayer(String path) {
        g = new f_2(getContext());
        addView(g, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        l = new LinearLayout(getContext());
        l.setGravity(Gravity.CENTER);
        rewind = button(v -> g.seekTo(Math.max(0, g.getCurrentPosition() - SEEK_MS)));
        playPause = button(v -> {
            if (g.isPlaying()) {
                g.pause();
            } else {
                g.start();
            }
            refresh();
        });
        forward = button(v -> g.seekTo(g.getCurrentPosition() + SEEK_MS));
        fullscreen = button(v -> {
            isFullscreen = !isFullscreen;
            if (getContext() instanceof Activity) {
                if (isFullscreen) {
                    ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
            refresh();
        });
        addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        g.setOnPreparedListener(player -> {
            if (g.b) {
                g.start();
            }
            refresh();
        });
        g.setOnCompletionListener(player -> refresh());
        g.setVideoPath(path);
        refresh();
    }

    /** Shows the forward button. */
    public void b() {
        forwardShown = true;
        refresh();
    }

    /** Shows the rewind button. */
    public void c() {
        rewindShown = true;
        refresh();
    }

    public void j(int playDrawable) {
        playRes = playDrawable;
        refresh();
    }

    public void h(int pauseDrawable) {
        pauseRes = pauseDrawable;
        refresh();
    }

    public void f(int forwardDrawable) {
        forwardRes = forwardDrawable;
        refresh();
    }

    public void k(int rewindDrawable) {
        rewindRes = rewindDrawable;
        refresh();
    }

    public void d(int enterFullscreenDrawable) {
        enterFullscreenRes = enterFullscreenDrawable;
        refresh();
    }

    public void e(int exitFullscreenDrawable) {
        exitFullscreenRes = exitFullscreenDrawable;
        refresh();
    }

    public void g(a_2 listener) {
        this.listener = listener;
    }

    private ImageButton button(View.OnClickListener onClick) {
        ImageButton button = new ImageButton(getContext());
        button.setOnClickListener(onClick);
        l.addView(button);
        return button;
    }

    /** Draws each button for the current state; the pause icon while playing, play otherwise. */
    private void refresh() {
        if (g == null) {
            return;
        }
        playPause.setImageResource(g.isPlaying() ? pauseRes : playRes);
        rewind.setImageResource(rewindRes);
        rewind.setVisibility(rewindShown ? VISIBLE : GONE);
        forward.setImageResource(forwardRes);
        forward.setVisibility(forwardShown ? VISIBLE : GONE);
        fullscreen.setImageResource(isFullscreen ? exitFullscreenRes : enterFullscreenRes);
    }
}

/*
 * Plays the video file named by the "path" extra in a FullscreenVideoView with custom control
 * icons. The view is set up in onCreate, and its i() method is called again in onStart and
 * onResume. The player held in its g field is paused in onPause.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.Objects;

import w2.f_2;

public class VideoPlayerPreviewActivityAF extends AppCompatActivity {

    public FullscreenVideoView videoView;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_preview_af);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        ImageView backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoView = findViewById(R.id.full_screen_video_view);
        videoView.i();
        // The path string is passed through File and read back with getPath().
        File file = new File(getIntent().getStringExtra("path"));
        videoView.setupMediaPlayer(file.getPath());

        videoView.b();
        videoView.c();
        f_2 mediaPlayer = videoView.g;
        // The g field may be null here, so its b flag is set only when a player exists.
        if (mediaPlayer != null) {
            mediaPlayer.b = true;
            Objects.requireNonNull(videoView.l);
        }

        // Six drawable resources are passed to the view, named play, pause, fast forward, rewind,
        // fullscreen and fullscreen exit.
        videoView.j(R.drawable.ic_baseline_play_circle_filled_24);
        videoView.h(R.drawable.ic_baseline_pause_circle_filled_24);
        videoView.f(R.drawable.ic_baseline_fast_forward_24);
        videoView.k(R.drawable.ic_baseline_fast_rewind_24);
        videoView.d(R.drawable.ic_baseline_fullscreen_24);
        videoView.e(R.drawable.ic_baseline_fullscreen_exit_24);
        // An anonymous y2.a_2 that overrides no members is passed.
        videoView.g(new y2.a_2() {});
    }

    @Override
    public void onStart() {
        super.onStart();
        videoView.i();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume always follows onStart, i() runs twice each time the screen comes to
        // the foreground.
        videoView.i();
    }

    @Override
    public void onPause() {
        super.onPause();
        // g is checked for null so that onPause does not fail when no player was created.
        if (videoView.g != null) {
            videoView.g.pause();
        }
    }
}

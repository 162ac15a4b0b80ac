/*
 * Checks that VideoPlayerPreviewActivityAF takes the file from the "path" extra, starts playing
 * only when its prepared callback fires, stops when the activity pauses, and finishes when the
 * back button is clicked.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.VideoPlayerPreviewActivityAF;

/** The full-screen preview of a restored video. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPlayerTest {

    @Test
    public void playsTheGivenFileOnceReadyPausesWhenLeftAndBackCloses() {
        // The file is never created; only its path string is passed in and compared.
        File file = new File(Environment.getExternalStorageDirectory(), "RestoredPhotos/clip.mp4");
        ActivityController<VideoPlayerPreviewActivityAF> controller = Robolectric.buildActivity(
                VideoPlayerPreviewActivityAF.class, new Intent().putExtra("path", file.getPath())).setup();
        VideoPlayerPreviewActivityAF activity = controller.get();
        ShadowVideoView player = shadowOf(activity.videoView.g);
        assertEquals(file.getPath(), player.getVideoPath());

        // Robolectric does not prepare media on its own, so the test fires the prepared listener
        // by hand.
        player.getOnPreparedListener().onPrepared(null);
        assertTrue(activity.videoView.g.isPlaying());
        // Moves the activity through onPause, after which playback must have stopped.
        controller.pause();
        assertFalse(activity.videoView.g.isPlaying());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

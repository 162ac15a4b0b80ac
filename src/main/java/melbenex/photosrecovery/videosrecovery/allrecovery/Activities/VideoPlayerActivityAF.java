/*
 * Shows the thumbnail of the video whose file path arrives in the "path" extra, with a banner ad
 * and share, delete and play controls. Share wraps the file in a FileProvider URI. Delete opens a
 * confirmation dialog whose yes button is handled by ContactDialOrDeleteClickListener. Play opens
 * VideoPlayerPreviewActivityAF with the same extras. Before opening the preview, play may show the
 * interstitial stored by SplashScreenActivityAF, paced by the shared counter
 * MyApplication.activityState.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belnobex.NativeAdHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.handlers.ContactDialOrDeleteClickListener;
import app.handlers.DialogDismissClickListener;

import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;
import melbenex.photosrecovery.videosrecovery.allrecovery.R;

import java.io.File;
import java.util.Objects;

public class VideoPlayerActivityAF extends AppCompatActivity {

    public ImageView thumbnailView, deleteButton, backButton;
    public ImageView playButton;
    public AppCompatButton shareButton;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_af);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        FrameLayout adPlaceholder = findViewById(R.id.fl_video_player_banner);
        RelativeLayout shimmerContainer = findViewById(R.id.rl_video_player_banner);
        // Loads the banner into adPlaceholder, with shimmerContainer passed alongside it.
        NativeAdHelper.loadBanner(this, adPlaceholder, shimmerContainer);

        playButton = findViewById(R.id.img_play);
        thumbnailView = findViewById(R.id.img_thmb);
        deleteButton = findViewById(R.id.img_Delete);
        backButton = findViewById(R.id.iv_back);
        shareButton = findViewById(R.id.btnshare);



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs the "path" extra; the URI authority is the package name plus ".provider",
                // which has to match a FileProvider declared for the app, or getUriForFile throws.
                File file = new File(getIntent().getStringExtra("path"));
                Uri videoURI = FileProvider.getUriForFile(VideoPlayerActivityAF.this, getApplicationContext().getPackageName() + ".provider", file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/mp4");
                // Grants the receiving app read access to the content URI; without it, that app
                // could not open the shared file.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);


                // Wrapping the intent in a chooser shows the app picker, titled "share", on every
                // tap.
                startActivity(Intent.createChooser(shareIntent, "share"));
            }
        });

        deleteButton.setOnClickListener(new DeleteClickListener(this) {
            @Override
            public void onClick(View v) {

                Rect displayRectangle = new Rect();
                Window window = VideoPlayerActivityAF.this.getWindow();
                // The visible display frame is measured first so that the dialog can be sized from
                // it.
                Objects.requireNonNull(window).getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                Dialog dialog = new Dialog(VideoPlayerActivityAF.this);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_delete);
                Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The dialog width is 80% of the visible frame width, truncated to int: a 1080 px
                // frame gives 864 px. The height wraps the content.
                dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);


                TextView yesBtn = dialog.findViewById(R.id.btn_yes);
                TextView noBtn = dialog.findViewById(R.id.btn_no);


                noBtn.setOnClickListener(new DialogDismissClickListener(dialog, 4));

                // Here this refers to the DeleteClickListener, not the activity, so the yes
                // handler is given the listener along with the dialog to dismiss.
                yesBtn.setOnClickListener(new ContactDialOrDeleteClickListener(this, dialog));


                dialog.show();


            }
        });

        // Glide loads the thumbnail straight from the path string.
        com.bumptech.glide.Glide.with(this).load(getIntent().getStringExtra("path")).into(thumbnailView);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial counting is skipped entirely while MyApplication.isAdShowing is
                // true; the splash sets it from the stored purchase flag.
                if (!MyApplication.isAdShowing) {
                    // Traced from 0: the first tap sets the counter to 1, and the second tap shows
                    // the ad if one is loaded and drops the counter to 0, so the ad appears on
                    // every second tap. At 1 with no loaded ad, the counter stays at 1 and no ad
                    // shows. Values above 1 count down by one per tap; for example, 3 gives two
                    // plain taps before the ad tap.
                    if (MyApplication.activityState == 1) {
                        if (SplashScreenActivityAF.interstitialAd != null) {
                            SplashScreenActivityAF.interstitialAd.show(VideoPlayerActivityAF.this);
                            MyApplication.activityState--;
                        }
                    } else if (MyApplication.activityState == 0) {
                        MyApplication.activityState = 1;
                    } else {
                        MyApplication.activityState--;
                    }
                }

                Intent i = new Intent(VideoPlayerActivityAF.this, VideoPlayerPreviewActivityAF.class);

                // Both extras are forwarded as strings, exactly as received.
                i.putExtra("path", getIntent().getStringExtra("path"));
                i.putExtra("position", getIntent().getStringExtra("position"));

                // The preview is started right after show() is called, whether or not an ad was
                // shown.
                startActivity(i);

            }
        });
    }

    /**
     * The delete button's listener; ContactDialOrDeleteClickListener (type 1) reads the player
     * back through it.
     */
    public abstract static class DeleteClickListener implements View.OnClickListener {
        public final VideoPlayerActivityAF videoActivity;

        public DeleteClickListener(VideoPlayerActivityAF videoActivity) {
            this.videoActivity = videoActivity;
        }
    }
}

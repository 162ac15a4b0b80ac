/*
 * Routes a tap on a row of one of seven adapter kinds to the matching screen action. Each
 * constructor records a type code, the adapter and the row position. onClick casts the adapter
 * back by that code and then casts the adapter's listener field to a concrete activity. Rows from
 * the linear, grid and scan-result adapters toggle selection in ScanningAllFilesActivityAF. Image
 * and video rows step a shared ad counter in MyApplication before opening a viewer. Audio and
 * document rows hand the file to another app through a FileProvider content URI.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ImageViewerActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Audio_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Document_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Image_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Video_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ScanningAllFilesActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.SplashScreenActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.VideoPlayerActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.MyApplication;

import java.io.File;

/**
 * Click listener shared by the file adapters; {@code type} picks the action for the adapter it was made for.
 */
public final class ClickHandler implements View.OnClickListener {
	/**
	 * Set only by the constructors: 0 linear, 1 grid, 2 scan result, 3 audio, 4 document, 5 image,
	 * 6 video; onClick uses it to choose how to cast target.
	 */
	public final int type;
	public final Object target;
	/**
	 * Row index captured when the handler was made at bind time; the branches use it to index the
	 * owning activity's list.
	 */
	public final int position;

	public ClickHandler(LinearAdapter adapter, int pos) {
		this.type = 0;
		this.target = adapter;
		this.position = pos;
	}

	public ClickHandler(GridAdapter adapter, int pos) {
		this.type = 1;
		this.target = adapter;
		this.position = pos;
	}

	public ClickHandler(ScanResultAdapter adapter, int pos) {
		this.type = 2;
		this.target = adapter;
		this.position = pos;
	}

	public ClickHandler(AudioRecoverAdapter adapter, int pos) {
		this.type = 3;
		this.target = adapter;
		this.position = pos;
	}

	public ClickHandler(DocumentRecoverAdapter adapter, int pos) {
		this.type = 4;
		this.target = adapter;
		this.position = pos;
	}

	public ClickHandler(ImageRecoverAdapter adapter, int pos) {
		this.type = 5;
		this.target = adapter;
		this.position = pos;
	}

	public ClickHandler(VideoRecoverAdapter adapter, int pos) {
		this.type = 6;
		this.target = adapter;
		this.position = pos;
	}

	@Override
	public final void onClick(View v) {
		// Any code outside the listed cases reaches the video branch through default.
		switch (this.type) {
			case 0: {
				LinearAdapter adapter = (LinearAdapter)this.target;
				((ScanningAllFilesActivityAF)adapter.listener).toggleItem(this.position);
				break;
			}

			case 5: {
				Restore_Image_Activity activity = (Restore_Image_Activity) ((ImageRecoverAdapter) this.target).onItemClickListener;
				// Every few opens an interstitial ad is shown first
				if (!MyApplication.isAdShowing) {
					// Example: a counter of 3 becomes 2, then 1; on the next click the ad shows
					// and the counter drops to 0; 0 is reset to 1, so from then on an ad is
					// offered every second click. With counter 1 and no loaded ad, the counter
					// stays at 1.
					int counter = MyApplication.activityState;
					if (counter == 1) {
						InterstitialAd ad = SplashScreenActivityAF.interstitialAd;
						if (ad != null) {
							ad.show(activity);
							MyApplication.activityState = MyApplication.activityState - 1;
						}
					} else if (counter == 0) {
						MyApplication.activityState = 1;
					} else {
						MyApplication.activityState = counter - 1;
					}
				}
				// The viewer opens whether or not an ad was shown, and it gets only the row index.
				activity.startActivity(new Intent(activity, ImageViewerActivityAF.class).putExtra("pos", this.position));
				break;
			}
			case 6:
			default: {
				// The listener must be a Restore_Video_Activity, and the static videos list must
				// hold this position.
				Restore_Video_Activity activity = (Restore_Video_Activity) ((VideoRecoverAdapter) this.target).onItemClickListener;
				if (!MyApplication.isAdShowing) {
					int counter = MyApplication.activityState;
					if (counter == 1) {
						InterstitialAd ad = SplashScreenActivityAF.interstitialAd;
						if (ad != null) {
							ad.show(activity);
							MyApplication.activityState = MyApplication.activityState - 1;
						}
					} else if (counter == 0) {
						MyApplication.activityState = 1;
					} else {
						MyApplication.activityState = counter - 1;
					}
				}
				Intent intent = new Intent(activity, VideoPlayerActivityAF.class);
				intent.putExtra("path", Restore_Video_Activity.videos.get(this.position).getPath());
				intent.putExtra("position", Restore_Video_Activity.videos.get(this.position));
				activity.startActivity(intent);
				// Finishing the list activity takes it off the back stack, so pressing back in the
				// player does not return to it.
				activity.finish();
				break;
			}

			case 1: {
				((ScanningAllFilesActivityAF)(((GridAdapter)this.target).listener)).toggleItem(this.position);
				break;
			}

			case 2: {
				((ScanningAllFilesActivityAF)(((ScanResultAdapter)this.target).onItemClickListener)).toggleItem(this.position);
				break;
			}
			case 3: {
				Restore_Audio_Activity audioActivity = (Restore_Audio_Activity) ((AudioRecoverAdapter) this.target).onItemClickListener;
				File media = new File(audioActivity.audioFiles.get(this.position).getPath());
				// The authority is the package name plus ".provider". getUriForFile throws
				// IllegalArgumentException if no provider with that authority is declared or if
				// the file lies outside its configured paths.
				Uri cpath = FileProvider.getUriForFile(audioActivity,
						audioActivity.getApplicationContext().getPackageName() + ".provider", media);
				Intent ie = new Intent();
				ie.setAction("android.intent.action.VIEW");
				MimeTypeMap map = MimeTypeMap.getSingleton();
				String ext = media.getPath();
				// Takes the text after the last dot; a path with no dot yields the whole path.
				// getMimeTypeFromExtension returns null for an unknown extension, leaving the
				// intent without a type.
				ext = ext.substring(ext.lastIndexOf(".") + 1);
				ext = map.getMimeTypeFromExtension(ext);
				if (ext == null) {
					ext = null;
				}
				ie.setDataAndType(cpath, ext);
				// FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content
				// URI.
				ie.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// The chooser makes the user pick a player on each tap instead of using a saved
				// default.
				audioActivity.startActivity(Intent.createChooser(ie, "Open with"));
				break;
			}
			case 4: {
				Restore_Document_Activity documentActivity = (Restore_Document_Activity) ((DocumentRecoverAdapter) this.target).onItemClickListener;
				File media = new File(documentActivity.documents.get(this.position).getPath());
				// Through the app's FileProvider, as in the audio branch: a plain file URI is
				// refused from API 24.
				Uri cpath = FileProvider.getUriForFile(documentActivity, documentActivity.getApplicationContext().getPackageName() + ".provider", media);
				Intent ie = new Intent("android.intent.action.VIEW");
				String ext = cpath.toString();
				MimeTypeMap map = MimeTypeMap.getSingleton();
				if (map.hasExtension(MimeTypeMap.getFileExtensionFromUrl(ext))) {
					ie.setDataAndType(cpath, map.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(ext)));
				} else { ie.setDataAndType(cpath, "*/*"); }
				ie.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// Starting the intent without a chooser throws ActivityNotFoundException if no
				// installed app handles it.
				documentActivity.startActivity(ie);
			}
		}
	}
}

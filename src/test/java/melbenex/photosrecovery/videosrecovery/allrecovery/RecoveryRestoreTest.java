/*
 * Tests the screens that list restored files in RestoredPhotos under external storage, along with
 * the image viewer and the video player opened from them. setUp clears FileProvider's cached roots
 * and writes seven small files; the tests expect two of them as images, one as a video, one as
 * audio and two as documents. Helpers give lists a fixed size so that rows exist, and pickMenuItem
 * clicks a popup menu entry by its title. Static fields such as Restore_Image_Activity.images and
 * Restore_Video_Activity.videos are read after a screen acts, since the viewer and the player
 * change them.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ImageViewerActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Audio_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Document_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Image_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Restore.Restore_Video_Activity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.VideoPlayerActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.VideoPlayerPreviewActivityAF;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The restored-files screens over RestoredPhotos, the image viewer and the video player. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryRestoreTest {
  /**
   * RestoredPhotos under this test's external storage directory; setUp creates it and fills it.
   */
  File folder;

  @Before
  public void setUp() throws Exception {
    // FileProvider keeps the roots it first saw, while each test has its own storage folder.
    Field cache = FileProvider.class.getDeclaredField("sCache");
    cache.setAccessible(true);
    ((Map<?, ?>) cache.get(null)).clear();
    folder = new File(Environment.getExternalStorageDirectory(), "RestoredPhotos");
    folder.mkdirs();
    for (String name : new String[] {"a.png", "b.jpg", "c.mp4", "d.mp3", "e.pdf", "f.txt", "g.bin"}) {
      try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
        // Each file holds its own name as bytes, so all are tiny; only the extension sets which
        // screen lists a file.
        out.write(name.getBytes());
      }
    }
  }

  static <T extends Activity> T start(Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  /**
   * An exact 900 x 1600 measure and layout make a RecyclerView or ViewPager create its child
   * views, so getChildAt(0) then returns the first row or page.
   */
  static <T extends View> T laidOut(T view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 900, 1600);
    return view;
  }

  /** Lays the list out and returns its first row. */
  static View firstRow(Activity activity, int listId) {
    return laidOut((RecyclerView) activity.findViewById(listId)).getChildAt(0);
  }

  /** Picks the item with this title in the popup menu that is showing. */
  static void pickMenuItem(String title) {
    // The content of the latest popup is either the menu's ListView itself or a container whose
    // first child is that ListView.
    View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    ListView list = (ListView) (content instanceof ListView ? content : ((ViewGroup) content).getChildAt(0));
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (title.equals(list.getAdapter().getItem(i).toString())) {
        // A null view and id 0 are enough for the list's item click listener, which receives the
        // position of the matching entry.
        list.performItemClick(null, i, 0);
        return;
      }
    }
    throw new AssertionError("no menu item " + title);
  }

  @Test
  public void imageScreenListsImagesNewestFirstAndDeletesThroughItsMenu() {
    // The image listed last by the folder is the newest, so only a sort puts it first.
    File newest = null;
    for (File file : folder.listFiles()) {
      if (file.getName().endsWith(".png") || file.getName().endsWith(".jpg")) {
        // The first image met gets 1,000,000 ms and any later one 2,000,000 ms; with the two
        // images here, the one listed second by the folder ends up newest.
        file.setLastModified(newest == null ? 1_000_000L : 2_000_000L);
        newest = file;
      }
    }
    Restore_Image_Activity activity = start(Restore_Image_Activity.class);
    // Only a.png and b.jpg count as images; the screen's list is static and is read after start.
    assertEquals(2, activity.adapter.getItemCount());
    File first = Restore_Image_Activity.images.get(0);
    assertEquals(newest, first);
    firstRow(activity, R.id.rv_image_recover).findViewById(R.id.img_option_file).performClick();
    pickMenuItem("Delete");
    assertFalse(first.exists());
    // One image remains, so the empty view stays hidden.
    assertEquals(1, activity.adapter.getItemCount());
    assertEquals(View.GONE, activity.emptyView.getVisibility());
  }

  @Test
  public void videoScreenListsVideosAndDeletesThroughItsMenu() {
    Restore_Video_Activity activity = start(Restore_Video_Activity.class);
    // The adapter is a static field of the screen.
    assertEquals(1, Restore_Video_Activity.adapter.getItemCount());
    firstRow(activity, R.id.rv_video_recover).findViewById(R.id.img_option_file).performClick();
    pickMenuItem("Delete");
    assertFalse(new File(folder, "c.mp4").exists());
    // Deleting the only video leaves the list empty, so the empty view shows.
    assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
  }

  @Test
  public void audioScreenListsAudioAndDeletesThroughItsPopup() {
    Restore_Audio_Activity activity = start(Restore_Audio_Activity.class);
    assertEquals(1, activity.adapter.getItemCount());
    firstRow(activity, R.id.rv_audio_recover).findViewById(R.id.img_option_file).performClick();
    // The audio and document screens show their own PopupWindow with a delete row rather than a
    // popup menu.
    activity.popupWindow.getContentView().findViewById(R.id.ll_delete).performClick();
    assertFalse(new File(folder, "d.mp3").exists());
    assertEquals(View.VISIBLE, Restore_Audio_Activity.emptyView.getVisibility());
  }

  @Test
  public void documentScreenListsOpensAndDeletesThroughItsPopup() {
    Restore_Document_Activity activity = start(Restore_Document_Activity.class);
    assertEquals(2, activity.adapter.getItemCount());
    File first = activity.documents.get(0);
    // Opening a document starts an activity whose data is a content URI under the app's
    // FileProvider authority, with a path ending in the file's name.
    firstRow(activity, R.id.rv_document_recover).performClick();
    Uri opened = shadowOf(activity).getNextStartedActivity().getData();
    assertEquals("melbenex.photosrecovery.videosrecovery.allrecovery.provider", opened.getAuthority());
    assertTrue(opened.getPath().endsWith(first.getName()));
    firstRow(activity, R.id.rv_document_recover).findViewById(R.id.img_option_file).performClick();
    activity.popupWindow.getContentView().findViewById(R.id.ll_delete).performClick();
    assertFalse(first.exists());
    assertEquals(1, activity.adapter.getItemCount());
  }

  @Test
  public void viewerDeletesTheShownImage() {
    Restore_Image_Activity images = start(Restore_Image_Activity.class);
    File shown = Restore_Image_Activity.images.get(0);
    firstRow(images, R.id.rv_image_recover).performClick();
    Intent open = shadowOf(images).getNextStartedActivity();
    // The viewer is built from the intent the image screen started, so it gets the same extras the
    // app sends.
    ImageViewerActivityAF viewer = Robolectric.buildActivity(ImageViewerActivityAF.class, open).setup().get();
    ViewPager pager = laidOut((ViewPager) viewer.findViewById(R.id.imgViewPager));
    // Deleting from the first page asks for confirmation; after yes the file is gone, the static
    // list has one image left and the viewer finishes.
    pager.getChildAt(0).findViewById(R.id.pager_delete).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    assertFalse(shown.exists());
    assertEquals(1, Restore_Image_Activity.images.size());
    assertTrue(viewer.isFinishing());
  }

  @Test
  public void playerSharesPlaysAndDeletesTheShownVideo() {
    Restore_Video_Activity videos = start(Restore_Video_Activity.class);
    firstRow(videos, R.id.rv_video_recover).performClick();
    Intent open = shadowOf(videos).getNextStartedActivity();
    VideoPlayerActivityAF player = Robolectric.buildActivity(VideoPlayerActivityAF.class, open).setup().get();
    player.findViewById(R.id.btnshare).performClick();
    // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does, and the shared
    // stream is a content URI from the app's FileProvider.
    Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("melbenex.photosrecovery.videosrecovery.allrecovery.provider",
        ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    // Play opens the full-screen preview activity.
    player.findViewById(R.id.img_play).performClick();
    assertEquals(VideoPlayerPreviewActivityAF.class.getName(),
        shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    player.findViewById(R.id.img_Delete).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    assertFalse(new File(folder, "c.mp4").exists());
    // Deleting the only video empties the static list behind the video screen, and the player
    // finishes.
    assertTrue(Restore_Video_Activity.videos.isEmpty());
    assertTrue(player.isFinishing());
  }
}

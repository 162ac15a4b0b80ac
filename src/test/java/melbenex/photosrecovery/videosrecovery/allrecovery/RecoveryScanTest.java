/*
 * Runs ScanningAllFilesActivityAF's four scan types over files written under external storage and
 * then recovers checked images into RestoredPhotos. setUp makes AsyncTask work run inline and
 * writes encodable images of random pixels plus files of random bytes. scan builds the screen with
 * a "type_scan" extra and clicks start, and one idle of the main looper then finishes the whole
 * scan. The tests check the files each type finds, the albums built per folder, the text for an
 * empty result, the copying of checked files, and the exit prompt on back.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;
import java.util.TreeMap;
import java.util.TreeSet;
import javax.imageio.ImageIO;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.RestoreResultsActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.ScanningAllFilesActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.AlbumPhoto;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The four scans over external storage, and recovering the checked files. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryScanTest {
  File root;

  @Before
  public void setUp() throws Exception {
    root = Environment.getExternalStorageDirectory();
    // AsyncTask background work then runs on the calling thread, so when the main looper idles
    // after the start click, the scan's results have already been posted.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    image("DCIM/a.png", "png", 160);
    image("Pictures/b.jpg", "jpg", 160);
    image("Pictures/small.png", "png", 4); // under the 10000-byte limit
    write("Movies/c.mp4", 3000);
    write("Music/d.mp3", 3000);
    write("Documents/e.pdf", 3000);
    write("Documents/g.docx", 3000);
    // Only 10 bytes, yet the document scan is expected to list it, while the 4-pixel image is left
    // out of the image scan.
    write("f.txt", 10);
  }

  void write(String name, int size) throws Exception {
    byte[] data = new byte[size];
    // Seeding with the size makes each size give the same bytes, so the four 3000-byte files have
    // the same content.
    new Random(size).nextBytes(data);
    File file = new File(root, name);
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(data);
    }
  }

  /** A decodable image of random pixels (so it does not compress below the size limits). */
  void image(String name, String format, int side) throws Exception {
    // Seeding with the side gives identical pixels for images of the same side, as with all the
    // 64-pixel ones.
    Random random = new Random(side);
    BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < side; x++) {
      for (int y = 0; y < side; y++) {
        image.setRGB(x, y, random.nextInt(0xFFFFFF));
      }
    }
    File file = new File(root, name);
    file.getParentFile().mkdirs();
    // ImageIO writes a real PNG or JPEG, so the files decode as images; 160 x 160 random pixels
    // encode to far more than 10000 bytes.
    ImageIO.write(image, format, file);
  }

  static ScanningAllFilesActivityAF scan(int type) {
    ScanningAllFilesActivityAF activity = Robolectric.buildActivity(ScanningAllFilesActivityAF.class,
        new Intent().putExtra("type_scan", type)).setup().get();
    activity.findViewById(R.id.img_start).performClick();
    // With the inline executor, one idle runs the whole scan and delivers its results to the
    // screen.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /**
   * Sorted file names without folders, so two scans compare equal whatever order they found the
   * files in.
   */
  static TreeSet<String> names(Iterable<ItemFileScanning> items) {
    TreeSet<String> names = new TreeSet<>();
    for (ItemFileScanning item : items) {
      names.add(new File(item.getPathFile()).getName());
    }
    return names;
  }

  @Test
  public void eachScanFindsExactlyItsFiles() {
    String[][] expected = {{"a.png", "b.jpg"}, {"c.mp4"}, {"d.mp3"}, {"e.pdf", "f.txt", "g.docx"}};
    // Type 0 finds images, 1 videos, 2 audio and 3 documents; the list, the adapter and the "All
    // Files(n)" title must all agree on the count.
    for (int type = 0; type < 4; type++) {
      ScanningAllFilesActivityAF activity = scan(type);
      assertEquals(new TreeSet<>(Arrays.asList(expected[type])), names(activity.itemList));
      assertEquals(expected[type].length, activity.fileRecycler.getAdapter().getItemCount());
      assertEquals("All Files(" + expected[type].length + ")", activity.titleText.getText().toString());
      assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_scan_data).getVisibility());
    }
  }

  @Test
  public void imageScanGivesEachFolderAnAlbumOfItsOwnPhotos() throws Exception {
    // Photos listed before a subfolder stay in their own folder's album.
    image("DCIM/a2.png", "png", 64);
    image("DCIM/a3.png", "png", 64);
    image("DCIM/Camera/c.png", "png", 64);
    image("Pictures/b2.png", "png", 64);
    image("Pictures/Screens/s.png", "png", 64);
    // albumList is static and is cleared so that albums from earlier scans do not leak into this
    // one.
    ScanningAllFilesActivityAF.albumList.clear();
    scan(0);
    TreeMap<String, TreeSet<String>> albums = new TreeMap<>();
    for (AlbumPhoto album : ScanningAllFilesActivityAF.albumList) {
      // Cutting the storage root off the folder path leaves keys such as "/DCIM", sorted by the
      // TreeMap.
      albums.put(album.getStr_folder().substring(root.getPath().length()), names(album.getListPhoto()));
    }
    assertEquals("{/DCIM=[a.png, a2.png, a3.png], /DCIM/Camera=[c.png], /Pictures=[b.jpg, b2.png], "
        + "/Pictures/Screens=[s.png]}", albums.toString());
  }

  @Test
  public void emptyScanShowsItsText() {
    // With the only video removed, the video scan finds nothing.
    new File(root, "Movies/c.mp4").delete();
    ScanningAllFilesActivityAF activity = scan(1);
    assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    assertEquals("No Video Found.", activity.emptyText.getText().toString());
  }

  @Test
  public void recoverCopiesOnlyTheCheckedFiles() {
    ScanningAllFilesActivityAF activity = scan(0);
    activity.findViewById(R.id.linear_recover_now).performClick();
    assertEquals("Please Select Image before Recover", ShadowToast.getTextOfLatestToast());

    TextView recoverNumber = activity.findViewById(R.id.tv_recover_number);
    // Select all checks both images and the counter shows "(2)"; clearing the selection hides the
    // counter.
    activity.findViewById(R.id.iv_select_all).performClick();
    assertEquals("(2)", recoverNumber.getText().toString());
    activity.findViewById(R.id.linear_clean_recover).performClick();
    assertEquals(View.GONE, recoverNumber.getVisibility());

    RecyclerView list = activity.fileRecycler;
    list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 900, 1600);
    // The first row checks a single image; which one it is depends on the scan's order, so the
    // checked and unchecked names are read back from itemList.
    list.getChildAt(0).performClick();
    assertEquals("(1)", recoverNumber.getText().toString());
    String checked = new File(activity.itemList.get(0).getPathFile()).getName();
    String unchecked = new File(activity.itemList.get(1).getPathFile()).getName();

    activity.findViewById(R.id.linear_recover_now).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    File restored = new File(root, "RestoredPhotos");
    // The copy must have the same length as its source, and the unchecked image must not be
    // copied.
    assertEquals(new File(root, checked.equals("a.png") ? "DCIM/a.png" : "Pictures/b.jpg").length(),
        new File(restored, checked).length());
    assertFalse(new File(restored, unchecked).exists());
    // When recovery ends the progress dialog is closed and the restore results screen is started.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(RestoreResultsActivityAF.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void backDuringScanAsksBeforeLeaving() {
    // Start is never clicked here; back still opens a dialog rather than finishing, and only its
    // exit button closes the screen.
    ScanningAllFilesActivityAF activity = Robolectric.buildActivity(ScanningAllFilesActivityAF.class,
        new Intent().putExtra("type_scan", 2)).setup().get();
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
    assertTrue(activity.isFinishing());
  }
}

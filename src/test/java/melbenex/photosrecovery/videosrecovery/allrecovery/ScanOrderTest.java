/*
 * Checks the file listing and the two newest-first comparators: Utils.getFileList on a folder and
 * on a plain file, then VideoDateComparator.byFileDate on File arrays and byItemDate on
 * ItemFileScanning entries.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import app.restore.VideoDateComparator;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.ItemFileScanning;
import melbenex.photosrecovery.videosrecovery.allrecovery.utils.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The listing and newest-first ordering that the scan and restore screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScanOrderTest {
  @Test
  public void listsFolderAndOrdersNewestFirst() throws Exception {
    // The folder is made under Robolectric's external storage directory, and mkdirs has to run
    // before any file can be created in it.
    File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
    dir.mkdirs();
    File old = new File(dir, "old.jpg");
    File fresh = new File(dir, "fresh.jpg");
    old.createNewFile();
    fresh.createNewFile();
    // The times, 2,000,000 ms against 1,000,000 ms, make fresh the newer file, so byFileDate must
    // put it first.
    old.setLastModified(1_000_000L);
    fresh.setLastModified(2_000_000L);

    File[] files = Utils.getFileList(dir.getPath());
    Arrays.sort(files, VideoDateComparator.byFileDate);
    assertArrayEquals(new File[] {fresh, old}, files);
    // Given a plain file's path rather than a folder's, getFileList answers with an empty array,
    // not null.
    assertEquals(0, Utils.getFileList(old.getPath()).length);

    // The two entries differ only in their third argument, 5 against 9, and byItemDate has to put
    // the one with 9 first.
    List<ItemFileScanning> items = new ArrayList<>(Arrays.asList(
        new ItemFileScanning(false, "a", 5, 1), new ItemFileScanning(false, "b", 9, 1)));
    items.sort(VideoDateComparator.byItemDate);
    assertEquals("b", items.get(0).getPathFile());
  }
}

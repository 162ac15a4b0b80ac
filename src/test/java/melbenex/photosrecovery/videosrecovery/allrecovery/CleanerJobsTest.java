/*
 * Exercises the junk scan, the cleaning and the duplicate-image finder under Robolectric on small
 * files written into emulated external storage. Every AsyncTask runs inline by default, so a scan
 * started during setup has finished by the next line; some tests swap the executor to hold or drop
 * tasks. Results are read from MainActivityAF.junkGroups and
 * DuplicateScanActivityAF.duplicateGroups, and from the views and intents of the screens each step
 * opens.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aa.DuplicateFileItem;
import aa.DuplicateGroup;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.CleanerActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Duplicate.DuplicateActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Duplicate.DuplicateScanActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.Duplicate.DuplicateScanDataActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.JunkCleanerActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.JunkCleanerAnimationActivity;
import melbenex.photosrecovery.videosrecovery.allrecovery.Activities.MainActivityAF;
import melbenex.photosrecovery.videosrecovery.allrecovery.models.JunkInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Junk scan and clean, and the duplicate finder, on files in the emulated storage. */
@RunWith(RobolectricTestRunner.class)
public class CleanerJobsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void runTasksInline() {
    // Runs each task at once on the calling thread instead of a background pool, so scan results
    // exist when setup returns.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /**
   * Creates any missing parent folders. The file's size is the UTF-8 byte count of content, so
   * "12345" gives 5 bytes.
   */
  private static File write(String path, String content) throws Exception {
    File file = new File(Environment.getExternalStorageDirectory(), path);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    return file;
  }

  /**
   * Gives the paths of one junk group's entries. As the tests use them, group 0 holds app cache
   * folders, 1 processes, 2 apk files, 3 temp files and 4 log files.
   */
  private static Set<String> paths(int group) {
    Set<String> paths = new HashSet<>();
    for (JunkInfo junkInfo : MainActivityAF.junkGroups.get(group).mChildren) {
      paths.add(junkInfo.mPath);
    }
    return paths;
  }

  /**
   * Runs everything queued on the main looper, so posted work is done before the next check.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void junkScanSortsFilesByExtensionAndTheSizeReachesTheCleaner() throws Exception {
    File apk = write("Download/app.apk", "12345");
    File tmp = write("a/b.tmp", "123");
    File temp = write("c.temp", "1234567");
    File log = write("logs/x.log", "12");
    // Files with other extensions, like this photo, belong to no group.
    write("DCIM/photo.jpg", "999");
    // An app's cache counts once, under cache, whatever its files' extensions.
    File cachedTmp = write("Android/data/com.example.maps/cache/x.tmp", "1234");
    File cachedLog = write("Android/data/com.example.chat/cache/old.log", "1");
    MainActivityAF main = Robolectric.buildActivity(MainActivityAF.class).setup().get();
    idle();

    // The cache group lists each package's cache folder, not its files.
    assertEquals(Set.of(cachedTmp.getParent(), cachedLog.getParent()), paths(0));
    assertEquals(Set.of(apk.getPath()), paths(2));
    assertEquals(Set.of(tmp.getPath(), temp.getPath()), paths(3));
    assertEquals(Set.of(log.getPath()), paths(4));
    // The tmp group adds b.tmp's 3 bytes and c.temp's 7 bytes, giving 10.
    assertEquals(10, MainActivityAF.junkGroups.get(3).mSize);
    main.findViewById(R.id.main_cleaner).performClick();
    idle();
    CleanerActivity cleaner = Robolectric.buildActivity(CleanerActivity.class,
        shadowOf(main).getNextStartedActivity()).setup().get();
    // The cleaner shows the total of all groups: cache 4 + 1, apk 5, tmp 10, log 2, which is 22
    // bytes.
    assertEquals(Formatter.formatFileSize(app, 22),
        ((TextView) cleaner.findViewById(R.id.tv_junk_count)).getText().toString());
    idle();
    // No ad is served: the ad container hides.
    assertEquals(View.GONE, cleaner.findViewById(R.id.rl_cleaner_medium_native).getVisibility());
  }

  @Test
  public void cleanDeletesExactlyTheFoundJunk() throws Exception {
    File apk = write("Download/app.apk", "12345");
    File log = write("logs/x.log", "12");
    File photo = write("DCIM/photo.jpg", "999");
    File cache = write("Android/data/com.other.app/cache/thumbs/t.bin", "123");
    Robolectric.buildActivity(MainActivityAF.class).setup();
    idle();
    // This file is written after the scan, so it is in no group and must survive the clean.
    File late = write("Download/late.apk", "1");
    JunkInfo process = new JunkInfo(); // no app process runs on this host to be found
    process.mPackageName = "com.other.app";
    process.mSize = 100;
    // Group 1 gets a 100-byte process entry by hand so the clean also goes through its process
    // step.
    MainActivityAF.junkGroups.get(1).mChildren.add(process);

    JunkCleanerActivity junk = Robolectric.buildActivity(JunkCleanerActivity.class).setup().get();
    // The apk group's size is app.apk's 5 bytes.
    assertEquals(Formatter.formatFileSize(app, 5),
        ((TextView) junk.findViewById(R.id.tv_junk_apk_size)).getText().toString());
    junk.findViewById(R.id.tv_junk_clean).performClick();
    JunkCleanerAnimationActivity clean = Robolectric.buildActivity(JunkCleanerAnimationActivity.class,
        shadowOf(junk).getNextStartedActivity()).setup().get();
    idle();

    assertFalse(apk.exists());
    assertFalse(log.exists());
    assertFalse(cache.exists());
    assertTrue(photo.exists() && late.exists());
    // The process entry's package is the one the cleaner passed to ActivityManager to kill in the
    // background.
    assertEquals("com.other.app", shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage());
    // The freed total is apk 5 + log 2 + cache 3 + process 100 = 110 bytes.
    assertEquals(Formatter.formatFileSize(app, 110) + " freed", ShadowToast.getTextOfLatestToast());
    assertTrue(clean.isFinishing());
  }

  @Test
  public void backDuringTheCleanAsksAndStopLeavesTheRestInPlace() throws Exception {
    File apk = write("Download/app.apk", "12345");
    Robolectric.buildActivity(MainActivityAF.class).setup();
    idle();
    List<Runnable> queued = new ArrayList<>();
    // From here on tasks are only queued, so the clean has not run when back is pressed and the
    // dialogs are answered.
    ShadowPausedAsyncTask.overrideExecutor(queued::add);
    JunkCleanerAnimationActivity clean =
        Robolectric.buildActivity(JunkCleanerAnimationActivity.class).setup().get();

    clean.findViewById(R.id.iv_back).performClick();
    idle();
    // Cancel closes the dialog and keeps the clean screen open.
    ShadowDialog.getLatestDialog().findViewById(R.id.txtCancel).performClick();
    assertFalse(clean.isFinishing());
    clean.findViewById(R.id.iv_back).performClick();
    idle();
    ShadowDialog.getLatestDialog().findViewById(R.id.txtStop).performClick();
    // The held tasks run only after stop. The apk still exists afterwards, so stopping left the
    // files in place.
    queued.forEach(Runnable::run);
    idle();

    assertTrue(clean.isFinishing());
    assertTrue(apk.exists());
  }

  @Test
  public void beforeAnyScanTheJunkGroupsShowEmpty() {
    // With no groups at all, each size shows as a formatted zero.
    MainActivityAF.junkGroups = new ArrayList<>();
    JunkCleanerActivity junk = Robolectric.buildActivity(JunkCleanerActivity.class).setup().get();

    assertEquals(Formatter.formatFileSize(app, 0),
        ((TextView) junk.findViewById(R.id.tv_junk_log_size)).getText().toString());
  }

  @Test
  public void backDuringADuplicateScanAsksAndExitCancelsIt() {
    // Tasks are dropped, so the duplicate scan never ends and is still running when back is
    // pressed.
    ShadowPausedAsyncTask.overrideExecutor(command -> { });
    DuplicateScanActivityAF scan = scanImages();

    scan.onBackPressed();
    // Back only opens a dialog; exit in that dialog cancels the scan task and finishes the screen.
    assertFalse(scan.isFinishing());
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
    assertTrue(scan.scanTask.isCancelled() && scan.isFinishing());
  }

  /**
   * Opens the duplicate picker, chooses images, starts the scan on the screen it launches and
   * drains the looper. With inline tasks, the scan has finished when this returns.
   */
  private DuplicateScanActivityAF scanImages() {
    DuplicateActivityAF pick = Robolectric.buildActivity(DuplicateActivityAF.class).setup().get();
    pick.findViewById(R.id.rl_duplicate_image).performClick();
    DuplicateScanActivityAF scan = Robolectric.buildActivity(DuplicateScanActivityAF.class,
        shadowOf(pick).getNextStartedActivity()).setup().get();
    scan.findViewById(R.id.img_start).performClick();
    idle();
    return scan;
  }

  @Test
  public void sameSizeImagesWithOtherContentAreNoDuplicates() throws Exception {
    write("DCIM/c.png", "abc");
    write("DCIM/d.png", "abd");
    // Over 3000 bytes the files are sampled: these differ only in their last block.
    write("DCIM/e.png", "x".repeat(3999) + "1");
    write("DCIM/f.png", "x".repeat(3999) + "2");
    // c and d are both 3 bytes and e and f are both 4000 bytes, so size alone would pair them;
    // their content keeps them apart.
    DuplicateScanActivityAF scan = scanImages();

    assertEquals("No Duplicate Images Found.",
        ((TextView) scan.findViewById(R.id.txtScanning)).getText().toString());
    // When no group is found, the screen says so and opens no result screen.
    assertNull(shadowOf(scan).getNextStartedActivity());
  }

  @Test
  public void twoIdenticalPairsOfOneSizeMakeTwoGroups() throws Exception {
    // Over 3000 bytes, so the sampled comparison decides.
    File a = write("DCIM/a.jpg", "s".repeat(4000));
    File b = write("DCIM/b.jpg", "s".repeat(4000));
    File c = write("Pictures/c.jpg", "p".repeat(4000));
    File d = write("Pictures/d.jpg", "p".repeat(4000));
    // All four files are 4000 bytes, yet their content splits them into two pairs.
    scanImages();

    // Groups and their files are compared as sets, since their order is not checked.
    Set<Set<File>> groups = new HashSet<>();
    for (DuplicateGroup group : DuplicateScanActivityAF.duplicateGroups) {
      Set<File> files = new HashSet<>();
      group.files.forEach(item -> files.add(item.file));
      groups.add(files);
    }
    assertEquals(Set.of(Set.of(a, b), Set.of(c, d)), groups);
  }

  @Test
  public void identicalImagesAreFoundAndTheSelectedCopyIsDeleted() throws Exception {
    File a = write("DCIM/a.jpg", "same");
    File b = write("Pictures/b.jpg", "same");
    File c = write("DCIM/c.png", "abc");
    // c and d have the same size but different content, so only a and b form a group.
    File d = write("DCIM/d.png", "abd");
    DuplicateScanActivityAF scan = scanImages();

    assertEquals(1, DuplicateScanActivityAF.duplicateGroups.size());
    List<DuplicateFileItem> files = DuplicateScanActivityAF.duplicateGroups.get(0).files;
    assertEquals(Set.of(a, b), Set.of(files.get(0).file, files.get(1).file));
    File first = files.get(0).file;
    File copy = files.get(1).file;
    // The first file is left unselected and the second is preselected for deletion.
    assertTrue(!files.get(0).selected && files.get(1).selected);

    DuplicateScanDataActivityAF data = Robolectric.buildActivity(DuplicateScanDataActivityAF.class,
        shadowOf(scan).getNextStartedActivity()).setup().get();
    assertEquals(app.getString(R.string.scan_image_file),
        ((TextView) data.findViewById(R.id.txt_title)).getText().toString());
    data.findViewById(R.id.tv_delete).performClick();

    assertTrue(first.exists() && c.exists() && d.exists());
    assertFalse(copy.exists());
    // Delete removes the selected copy from disk and from the group's list, leaving the other file
    // and the non-duplicates untouched.
    assertEquals(1, files.size());
  }
}

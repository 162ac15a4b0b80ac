package melbenex.photosrecovery.videosrecovery.allrecovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README): the host's part only. It launches the manifest's launcher activity as a phone
 * does after install, lets each screen run for up to 10 s (splash delay, ad callbacks), follows the
 * screens the app opens by itself and prints what each shows, with a PNG of it under
 * target/start/ where Robolectric's native graphics run; it ends on the first screen that waits
 * for the user. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(AppStart.Host.class)
public class AppStart {
  /** Robolectric, with its native graphics where they are shipped (not for Linux on Arm). */
  public static class Host extends RobolectricTestRunner {
    static final boolean PNG = !(System.getProperty("os.name").startsWith("Linux") && System.getProperty("os.arch").contains("aarch64"));

    static {
      if (PNG) {
        System.setProperty("robolectric.graphicsMode", "NATIVE");
      }
    }

    public Host(Class<?> testClass) throws InitializationError {
      super(testClass);
    }
  }

  @Test
  public void start() throws Exception {
    // As a phone does at process start: the manifest's lifecycle-process provider.
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
        "melbenex.photosrecovery.videosrecovery.allrecovery.lifecycle-process");
    File pngs = new File(System.getProperty("buildDir", "target"), "start");
    pngs.mkdirs();
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    for (int n = 1; intent != null; n++) {
      Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
      intent = null;
      List<String> texts = new ArrayList<>();
      Bitmap shot = null;
      // what the screen shows is taken while it is still up, before it finishes
      for (int ms = 0; ms < 10_000 && intent == null; ms += 100) {
        if (!activity.isFinishing()) {
          View root = activity.getWindow().getDecorView();
          texts.clear();
          collectTexts(root, texts);
          if (Host.PNG) {
            shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
          }
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        intent = shadowOf(activity).getNextStartedActivity();
      }
      System.out.println(n + ". " + screen.getSimpleName() + ": " + String.join(" | ", texts));
      if (shot != null) {
        File png = new File(pngs, n + "-" + screen.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
          shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + png);
      }
      System.out.println(intent == null ? "   waits for the user" : "   opens " + intent.getComponent().getShortClassName());
    }
  }

  private static void collectTexts(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString().replace('\n', ' '));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}

package snackbar.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarHideListener extends AnimatorListenerAdapter {
  public final BaseTransientBottomBar bar;
  public final int event;

  public SnackbarHideListener(BaseTransientBottomBar bar, int event) {
    this.bar = bar;
    this.event = event;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
    contentLayout.a.setAlpha(1f);
    // Content fades out over 180 ms with no delay, finishing together with a bar animation of at
    // least that length.
    long animationDuration = 180;
    long animationDelay = 0;
    contentLayout.a.animate().alpha(0f).setDuration(animationDuration).setStartDelay(animationDelay).start();
    // The second child is faded only when visible. Its alpha is reset to 1 first so the fade
    // always starts opaque.
    if (contentLayout.b.getVisibility() == View.VISIBLE) {
      contentLayout.b.setAlpha(1f);
      contentLayout.b.animate().alpha(0f).setDuration(animationDuration).setStartDelay(animationDelay).start();
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // The event given at construction is passed to bar.d only after the hide animation has ended.
    bar.d(event);
  }
}

package snackbar.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarShowListener extends AnimatorListenerAdapter {
  public final BaseTransientBottomBar bar;

  public SnackbarShowListener(BaseTransientBottomBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
    contentLayout.a.setAlpha(0f);
    // Content fades in over 180 ms after a 70 ms delay, so it is fully opaque 250 ms after the bar
    // animation starts.
    long animationDuration = 180;
    long animationDelay = 70;
    contentLayout.a.animate().alpha(1f).setDuration(animationDuration).setStartDelay(animationDelay).start();
    // The second child is faded only when visible, so a hidden one keeps its alpha unchanged.
    if (contentLayout.b.getVisibility() == View.VISIBLE) {
      contentLayout.b.setAlpha(0f);
      contentLayout.b.animate().alpha(1f).setDuration(animationDuration).setStartDelay(animationDelay).start();
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // bar.e runs only after the show animation has ended.
    bar.e();
  }
}

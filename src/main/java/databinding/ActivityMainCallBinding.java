/*
 * Holds the views of the after-call layout as final fields, all set once in the constructor.
 * anchorView is not a separate view but the same object as imgMainClose, so popup anchoring and
 * the close icon always refer to one view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

/** Views of activity_main_call; the menu popup is anchored on the menu icon, img_main_close. */
public final class ActivityMainCallBinding {
    public final LinearLayout root;
    public final FrameLayout flRecycleNative;
    public final ShapeableImageView imgAppIcon;
    public final ImageView imgMainCall;
    public final ImageView imgMainClose;
    public final RelativeLayout rlRecycleNative;
    public final TextView tvRecycleAds;
    public final TextView txtAppName;
    public final TextView txtCallStatus;
    public final TextView txtCalliInfo;
    public final TextView txtTime;
    public final ViewPager2 viewPager;
    /**
     * There is no constructor parameter for this field; it only aliases another field.
     */
    public final View anchorView;

    /**
     * Each view is stored exactly as given, with no null checks, so the caller must pass the views
     * in this parameter order.
     */
    public ActivityMainCallBinding(LinearLayout root, FrameLayout flRecycleNative, ShapeableImageView imgAppIcon,
                                   ImageView imgMainCall, ImageView imgMainClose, RelativeLayout rlRecycleNative,
                                   TextView tvRecycleAds, TextView txtAppName, TextView txtCallStatus,
                                   TextView txtCalliInfo, TextView txtTime, ViewPager2 viewPager) {
        this.root = root;
        this.flRecycleNative = flRecycleNative;
        this.imgAppIcon = imgAppIcon;
        this.imgMainCall = imgMainCall;
        this.imgMainClose = imgMainClose;
        this.rlRecycleNative = rlRecycleNative;
        this.tvRecycleAds = tvRecycleAds;
        this.txtAppName = txtAppName;
        this.txtCallStatus = txtCallStatus;
        this.txtCalliInfo = txtCalliInfo;
        this.txtTime = txtTime;
        this.viewPager = viewPager;
        // The anchor comes from imgMainClose rather than its own argument, so moving the popup to
        // another view means changing this assignment and the constructor.
        this.anchorView = imgMainClose;
    }
}

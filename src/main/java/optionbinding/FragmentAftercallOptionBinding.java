/*
 * Holds the root row of the after-call options page and its three option icons, which the
 * constructor stores unchanged so callers reach them as fields.
 */
package optionbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** Views of fragment_aftercall_option. */
public final class FragmentAftercallOptionBinding {
    public final LinearLayout root;
    public final ImageView imageRecovery;
    public final ImageView junkCleaner;
    public final ImageView videoRecovery;

    public FragmentAftercallOptionBinding(LinearLayout root, ImageView imageRecovery, ImageView junkCleaner,
                                          ImageView videoRecovery) {
        this.root = root;
        this.imageRecovery = imageRecovery;
        this.junkCleaner = junkCleaner;
        this.videoRecovery = videoRecovery;
    }
}

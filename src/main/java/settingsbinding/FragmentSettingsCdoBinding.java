package settingsbinding;

import android.widget.FrameLayout;

/** Views of fragment_settings_cdo, whose root is frame_main itself. */
public final class FragmentSettingsCdoBinding {
    public final FrameLayout root;
    public final FrameLayout frameMain;

    public FragmentSettingsCdoBinding(FrameLayout root, FrameLayout frameMain) {
        this.root = root;
        this.frameMain = frameMain;
    }
}

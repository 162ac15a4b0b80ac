/*
 * Selects the not-talk preset, mode 0, on a tap. The mode is stored first so updateModeViews can
 * apply it.
 */
package app.aftercall;

import android.view.View;

public class MessageModeZeroClick implements View.OnClickListener {
    public final MessageFragment fragment;

    public MessageModeZeroClick(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedMode = 0;
        fragment.updateModeViews();
    }
}

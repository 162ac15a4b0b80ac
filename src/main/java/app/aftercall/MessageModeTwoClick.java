/*
 * Selects the on-the-way preset, mode 2, on a tap. The mode is set before updateModeViews reads
 * it.
 */
package app.aftercall;

import android.view.View;

public class MessageModeTwoClick implements View.OnClickListener {
    public final MessageFragment fragment;

    public MessageModeTwoClick(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedMode = 2;
        fragment.updateModeViews();
    }
}

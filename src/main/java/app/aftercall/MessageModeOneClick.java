/*
 * Selects the call-later preset, mode 1, on a tap. The mode is set before updateModeViews reads
 * it.
 */
package app.aftercall;

import android.view.View;

public class MessageModeOneClick implements View.OnClickListener {
    public final MessageFragment fragment;

    public MessageModeOneClick(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedMode = 1;
        fragment.updateModeViews();
    }
}

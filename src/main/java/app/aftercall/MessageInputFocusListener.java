/*
 * Switches MessageFragment to the custom message mode when the input gains focus. Losing focus is
 * ignored, so the mode stays until a preset row is tapped.
 */
package app.aftercall;

import android.view.View;

public class MessageInputFocusListener implements View.OnFocusChangeListener {
    public final MessageFragment fragment;

    public MessageInputFocusListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.selectedMode = 3;
            fragment.updateModeViews();
        }
    }
}

/*
 * Sends the call-later label's current text through MessageFragment.sendSms, so the SMS body is
 * exactly what the label shows.
 */
package app.aftercall;

import android.view.View;

public class SendCallLaterClick implements View.OnClickListener {
    public final MessageFragment fragment;

    public SendCallLaterClick(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendSms(fragment.binding.callLaterText.getText().toString());
    }
}

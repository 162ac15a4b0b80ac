/*
 * Sends the not-talk label's current text through MessageFragment.sendSms, so the body matches the
 * displayed label.
 */
package app.aftercall;

import android.view.View;

public class SendNotTalkClick implements View.OnClickListener {
    public final MessageFragment fragment;

    public SendNotTalkClick(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendSms(fragment.binding.notTalkText.getText().toString());
    }
}

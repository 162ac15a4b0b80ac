/*
 * Passes whatever is typed in the message field to sendSms. An empty field gives an empty SMS
 * body.
 */
package app.aftercall;

import android.view.View;

public class SendCustomMessageClick implements View.OnClickListener {
    public final MessageFragment fragment;

    public SendCustomMessageClick(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendSms(fragment.binding.messageText.getText().toString());
    }
}

/*
 * Sends the on-the-way label's displayed text through MessageFragment.sendSms as the SMS body.
 */
package app.aftercall;

import android.view.View;

public class SendOnWayClick implements View.OnClickListener {
    public final MessageFragment fragment;

    public SendOnWayClick(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendSms(fragment.binding.onWayText.getText().toString());
    }
}

/*
 * Holds the views of the after-call message page so callers reach them as fields; the caller finds
 * each view and passes it to the constructor, which stores it unchanged. The page has three
 * quick-reply rows (not talk, call later, on way), each with a layout, a text, a select icon and a
 * send icon, plus the custom message field and its send icon.
 */
package messagebinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/** Views of fragment_message_cdo; the custom reply's send icon is sendMesssage. */
public final class FragmentMessageCdoBinding {
    public final NestedScrollView root;
    public final LinearLayout callLaterLayout;
    public final TextView callLaterText;
    public final ImageView imgMessage;
    public final LinearLayout liMain;
    /**
     * The custom reply field; the tests show that focusing it makes sendMesssage visible again
     * after a quick reply hid it.
     */
    public final EditText messageText;
    public final LinearLayout notTalkLayout;
    public final TextView notTalkText;
    public final LinearLayout onWayLayout;
    public final TextView onWayText;
    public final ImageView selectCallLater;
    public final ImageView selectNotTalk;
    public final ImageView selectOnWay;
    public final ImageView sendCallLaterText;
    public final LinearLayout sendLayout;
    public final ImageView sendMesssage;
    public final ImageView sendNotTalkText;
    public final ImageView sendOnWayText;
    /**
     * This is not a separate view: the constructor sets it to the same object as sendMesssage, so
     * changing either field changes the one icon.
     */
    public final ImageView customSendView;

    /**
     * Takes eighteen views for nineteen fields, because customSendView has no parameter of its
     * own.
     */
    public FragmentMessageCdoBinding(NestedScrollView root, LinearLayout callLaterLayout, TextView callLaterText,
                                     ImageView imgMessage, LinearLayout liMain, EditText messageText,
                                     LinearLayout notTalkLayout, TextView notTalkText, LinearLayout onWayLayout,
                                     TextView onWayText, ImageView selectCallLater, ImageView selectNotTalk,
                                     ImageView selectOnWay, ImageView sendCallLaterText, LinearLayout sendLayout,
                                     ImageView sendMesssage, ImageView sendNotTalkText, ImageView sendOnWayText) {
        this.root = root;
        this.callLaterLayout = callLaterLayout;
        this.callLaterText = callLaterText;
        this.imgMessage = imgMessage;
        this.liMain = liMain;
        this.messageText = messageText;
        this.notTalkLayout = notTalkLayout;
        this.notTalkText = notTalkText;
        this.onWayLayout = onWayLayout;
        this.onWayText = onWayText;
        this.selectCallLater = selectCallLater;
        this.selectNotTalk = selectNotTalk;
        this.selectOnWay = selectOnWay;
        this.sendCallLaterText = sendCallLaterText;
        this.sendLayout = sendLayout;
        this.sendMesssage = sendMesssage;
        this.sendNotTalkText = sendNotTalkText;
        this.sendOnWayText = sendOnWayText;
        this.customSendView = sendMesssage;
    }
}

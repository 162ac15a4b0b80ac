/*
 * Builds and shows, on each click, a popup menu of shortcuts for the activity's current phone
 * number: add a contact, send an SMS, send an email, create a calendar event, open a web page, or
 * go to caller settings. Every item dismisses the popup first and then starts an activity through
 * an intent. The popup wraps its content, is measured by hand, and drops below the activity's
 * anchor view, centered horizontally on it.
 */
package call.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.callsdkdemo.Activity.MainCallActivity;

import android.widget.PopupWindow;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

public class MenuClickListener implements View.OnClickListener {
    public final MainCallActivity activity;

    public MenuClickListener(MainCallActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The menu layout is inflated with a null parent and a new PopupWindow is created on every
        // click, so no popup state survives between clicks.
        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        final PopupWindow popup = new PopupWindow();
        View layout = layoutInflater.inflate(R.layout.item_menu_layout, (ViewGroup) null);
        popup.setContentView(layout);

        LinearLayout linAddContact = layout.findViewById(R.id.linAddContact);
        linAddContact.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                popup.dismiss();
                // Opens the contact editor for a new raw contact with the phone number prefilled;
                // finishActivityOnSaveCompleted asks the editor to close after saving.
                Intent intent = new Intent("android.intent.action.INSERT");
                intent.setType("vnd.android.cursor.dir/raw_contact");
                intent.putExtra("phone", activity.phoneNumber);
                intent.putExtra("finishActivityOnSaveCompleted", true);
                activity.startActivity(intent);
            }
        });
        LinearLayout linMessages = layout.findViewById(R.id.linMessages);
        linMessages.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                popup.dismiss();
                try {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    // The smsto: URI addresses the message to the number with an empty body; any
                    // exception is only printed, so a failed launch shows nothing to the user.
                    intent.setData(Uri.parse("smsto:" + activity.phoneNumber));
                    intent.putExtra("sms_body", "");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LinearLayout linSendMail = layout.findViewById(R.id.linSendMail);
        linSendMail.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                popup.dismiss();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("message/rfc822");
                try {
                    // The chooser lists apps for message/rfc822; if launching it throws
                    // ActivityNotFoundException, a short toast explains that there is no email
                    // client.
                    activity.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        LinearLayout linCalendar = layout.findViewById(R.id.linCalendar);
        linCalendar.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                popup.dismiss();
                Intent intent = new Intent("android.intent.action.EDIT");
                intent.setType("vnd.android.cursor.item/event");
                activity.startActivity(intent);
            }
        });
        LinearLayout linWeb = layout.findViewById(R.id.linWeb);
        linWeb.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                popup.dismiss();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://www.google.com"));
                activity.startActivity(intent);
            }
        });
        LinearLayout linCallerSetting = layout.findViewById(R.id.linCallerSetting);
        linCallerSetting.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                popup.dismiss();
                try {
                    // Sends the isBack broadcast before loading the settings activity by class
                    // name; if that class cannot be found the error is printed and no settings
                    // screen opens, yet the activity is still finished below.
                    activity.sendBroadcast(new Intent("isBack").putExtra("isBack", "true"));
                    activity.startActivity(new Intent(activity, Class.forName("com.chating.messages.feature.settings.SettingsActivity")));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                activity.finish();
            }
        });
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes to its content; focusable
        // plus outside-touchable lets a tap outside close it, and ColorDrawable(0) gives it a
        // transparent background.
        popup.setWidth(-2);
        popup.setHeight(-2);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        View anchorView = activity.binding.anchorView;
        popup.setClippingEnabled(true);
        View content = popup.getContentView();
        int width = popup.getWidth();
        // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so a WRAP_CONTENT dimension is
        // measured unspecified and the content reports its natural size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(width), width != -2 ? 1073741824 : 0);
        int height = popup.getHeight();
        int heightSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(height), height != -2 ? 1073741824 : 0);
        content.measure(widthSpec, heightSpec);
        int popupWidth = content.getMeasuredWidth();
        int popupHeight = content.getMeasuredHeight();
        // Centers the popup under the anchor: an anchor 400 px wide and a popup 200 px wide give
        // xOffset 200 - 100 = 100; a popup wider than the anchor gives a negative offset and
        // shifts left.
        int xOffset = (anchorView.getWidth() / 2) - (popupWidth / 2);
        popup.showAsDropDown(anchorView, xOffset, 0);
    }
}

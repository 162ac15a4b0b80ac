/*
 * Offers quick replies: the user picks one of three preset texts or types a custom one, and the
 * chosen text goes to the device's SMS app for phoneNumber. selectedMode holds the choice. The
 * mode click handlers and the input's focus listener set it and then call updateModeViews, which
 * recolors the labels, swaps the check icons and shows only the matching send control. The send
 * handlers read text from the binding and pass it to sendSms, so the binding must exist before any
 * listener fires.
 */
package app.aftercall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import messagebinding.FragmentMessageCdoBinding;
import views.ViewLookup;

public class MessageFragment extends Fragment {

    /**
     * Appended as-is after the smsto: scheme in sendSms, with no encoding, so "555" gives
     * smsto:555.
     */
    public String phoneNumber = "";
    /**
     * Its int default is 0, but the views reflect it only once updateModeViews runs, which happens
     * from the listeners wired in onViewCreated.
     */
    public int selectedMode; // 0: not talk, 1: call later, 2: on the way, 3: custom message
    /**
     * Set at the end of onCreateView once every child view is found. All listeners and
     * updateModeViews dereference it without a null check.
     */
    public FragmentMessageCdoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Each child is looked up in turn. i tracks the id being checked so that the final
        // exception names the first missing view.
        View view = inflater.inflate(R.layout.fragment_message_cdo, parent, false);
        int i = R.id.callLaterLayout;
        LinearLayout callLaterLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.callLaterLayout);
        if (callLaterLayout != null) {
            i = R.id.callLaterText;
            TextView callLaterText = (TextView) ViewLookup.findChildViewById(view, R.id.callLaterText);
            if (callLaterText != null) {
                i = R.id.img_message;
                ImageView imgMessage = (ImageView) ViewLookup.findChildViewById(view, R.id.img_message);
                if (imgMessage != null) {
                    i = R.id.li_main;
                    LinearLayout liMain = (LinearLayout) ViewLookup.findChildViewById(view, R.id.li_main);
                    if (liMain != null) {
                        i = R.id.messageText;
                        EditText messageText = (EditText) ViewLookup.findChildViewById(view, R.id.messageText);
                        if (messageText != null) {
                            i = R.id.notTalkLayout;
                            LinearLayout notTalkLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.notTalkLayout);
                            if (notTalkLayout != null) {
                                i = R.id.notTalkText;
                                TextView notTalkText = (TextView) ViewLookup.findChildViewById(view, R.id.notTalkText);
                                if (notTalkText != null) {
                                    i = R.id.onWayLayout;
                                    LinearLayout onWayLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.onWayLayout);
                                    if (onWayLayout != null) {
                                        i = R.id.onWayText;
                                        TextView onWayText = (TextView) ViewLookup.findChildViewById(view, R.id.onWayText);
                                        if (onWayText != null) {
                                            i = R.id.selectCallLater;
                                            ImageView selectCallLater = (ImageView) ViewLookup.findChildViewById(view, R.id.selectCallLater);
                                            if (selectCallLater != null) {
                                                i = R.id.selectNotTalk;
                                                ImageView selectNotTalk = (ImageView) ViewLookup.findChildViewById(view, R.id.selectNotTalk);
                                                if (selectNotTalk != null) {
                                                    i = R.id.selectOnWay;
                                                    ImageView selectOnWay = (ImageView) ViewLookup.findChildViewById(view, R.id.selectOnWay);
                                                    if (selectOnWay != null) {
                                                        i = R.id.sendCallLaterText;
                                                        ImageView sendCallLaterText = (ImageView) ViewLookup.findChildViewById(view, R.id.sendCallLaterText);
                                                        if (sendCallLaterText != null) {
                                                            i = R.id.sendLayout;
                                                            LinearLayout sendLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.sendLayout);
                                                            if (sendLayout != null) {
                                                                i = R.id.sendMesssage;
                                                                ImageView sendMesssage = (ImageView) ViewLookup.findChildViewById(view, R.id.sendMesssage);
                                                                if (sendMesssage != null) {
                                                                    i = R.id.sendNotTalkText;
                                                                    ImageView sendNotTalkText = (ImageView) ViewLookup.findChildViewById(view, R.id.sendNotTalkText);
                                                                    if (sendNotTalkText != null) {
                                                                        i = R.id.sendOnWayText;
                                                                        ImageView sendOnWayText = (ImageView) ViewLookup.findChildViewById(view, R.id.sendOnWayText);
                                                                        if (sendOnWayText != null) {
                                                                            // The layout's root element must be a
                                                                            // NestedScrollView, or this cast throws
                                                                            // ClassCastException.
                                                                            NestedScrollView rootView = (NestedScrollView) view;
                                                                            // Built only after all seventeen children have been
                                                                            // found; the arguments follow the constructor's
                                                                            // parameter order, with the root first.
                                                                            binding = new FragmentMessageCdoBinding(rootView, callLaterLayout, callLaterText, imgMessage, liMain, messageText, notTalkLayout, notTalkText, onWayLayout, onWayText, selectCallLater, selectNotTalk, selectOnWay, sendCallLaterText, sendLayout, sendMesssage, sendNotTalkText, sendOnWayText);
                                                                            return rootView;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. For example, a layout without selectOnWay throws with
        // that resource's full name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated runs after onCreateView returned, so binding is already set here. The
        // three rows pick a preset mode, the three small send icons send that preset's text, and
        // customSendView sends the typed text.
        binding.notTalkLayout.setOnClickListener(new MessageModeZeroClick(this));
        binding.callLaterLayout.setOnClickListener(new MessageModeOneClick(this));
        binding.onWayLayout.setOnClickListener(new MessageModeTwoClick(this));
        binding.sendNotTalkText.setOnClickListener(new SendNotTalkClick(this));
        binding.sendCallLaterText.setOnClickListener(new SendCallLaterClick(this));
        binding.sendOnWayText.setOnClickListener(new SendOnWayClick(this));
        binding.customSendView.setOnClickListener(new SendCustomMessageClick(this));
        // Focus, not a click, selects the custom mode, so any way of moving focus into the field
        // switches to mode 3.
        binding.messageText.setOnFocusChangeListener(new MessageInputFocusListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * ACTION_SENDTO with an smsto: URI and the sms_body extra opens a compose screen already
     * filled in. Nothing is sent until the user confirms in the chosen app.
     */
    public void sendSms(String message) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", message);
            // startActivity throws ActivityNotFoundException when no app handles smsto:. The catch
            // below logs it, and the tap then has no visible effect.
            startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The chosen preset gets a theme_color label, a visible send icon and the ic_selected check.
     * The other presets go back to black_and_white1, a hidden icon and ic_unchecked. Modes 0 to 2
     * also clear the input's focus and hide the keyboard, while mode 3 tints the message icon,
     * focuses the input and shows the keyboard. Any other value changes nothing.
     */
    public void updateModeViews() {
        // Fetched once because three branches hide the keyboard and one shows it.
        InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        int selectedMode = this.selectedMode;
        if (selectedMode == 0) {
            binding.notTalkText.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_color));
            binding.sendNotTalkText.setVisibility(View.VISIBLE);
            binding.selectNotTalk.setImageResource(R.drawable.ic_selected);
            binding.callLaterText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
            binding.sendCallLaterText.setVisibility(View.GONE);
            binding.selectCallLater.setImageResource(R.drawable.ic_unchecked);
            binding.imgMessage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
            binding.onWayText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
            binding.sendOnWayText.setVisibility(View.GONE);
            binding.selectOnWay.setImageResource(R.drawable.ic_unchecked);
            // Focus is cleared so that a later tap on the field gains focus again.
            // MessageInputFocusListener reacts only on a gain, so a field that stayed focused
            // could not switch back to mode 3.
            binding.messageText.clearFocus();
            // Hiding needs the field's window token. A flag of 0 hides the keyboard however it was
            // shown.
            inputMethodManager.hideSoftInputFromWindow(binding.messageText.getWindowToken(), 0);
            binding.customSendView.setVisibility(View.GONE);
        } else if (selectedMode == 1) {
            binding.callLaterText.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_color));
            binding.sendCallLaterText.setVisibility(View.VISIBLE);
            binding.selectCallLater.setImageResource(R.drawable.ic_selected);
            binding.onWayText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
            binding.sendOnWayText.setVisibility(View.GONE);
            binding.selectOnWay.setImageResource(R.drawable.ic_unchecked);
            binding.imgMessage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
            binding.notTalkText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
            binding.sendNotTalkText.setVisibility(View.GONE);
            binding.selectNotTalk.setImageResource(R.drawable.ic_unchecked);
            binding.messageText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(binding.messageText.getWindowToken(), 0);
        } else if (selectedMode == 2) {
            binding.onWayText.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_color));
            binding.sendOnWayText.setVisibility(View.VISIBLE);
            binding.selectOnWay.setImageResource(R.drawable.ic_selected);
            binding.notTalkText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
            binding.sendNotTalkText.setVisibility(View.GONE);
            binding.selectNotTalk.setImageResource(R.drawable.ic_unchecked);
            binding.imgMessage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
            binding.callLaterText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
            binding.sendCallLaterText.setVisibility(View.GONE);
            binding.selectCallLater.setImageResource(R.drawable.ic_unchecked);
            binding.messageText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(binding.messageText.getWindowToken(), 0);
            binding.customSendView.setVisibility(View.GONE);
        } else {
            // Only the value 3 updates views in this else branch. An out-of-range value such as 4
            // or -1 falls through to the return with the views unchanged.
            if (selectedMode == 3) {
                binding.imgMessage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.theme_color));
                binding.onWayText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
                binding.sendOnWayText.setVisibility(View.GONE);
                binding.selectOnWay.setImageResource(R.drawable.ic_unchecked);
                binding.notTalkText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
                binding.sendNotTalkText.setVisibility(View.GONE);
                binding.selectNotTalk.setImageResource(R.drawable.ic_unchecked);
                binding.callLaterText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_and_white1));
                binding.sendCallLaterText.setVisibility(View.GONE);
                binding.selectCallLater.setImageResource(R.drawable.ic_unchecked);
                binding.customSendView.setVisibility(View.VISIBLE);
                // When mode 3 comes from the focus listener, the field already holds focus, so
                // this call causes no second focus event and no re-entry.
                binding.messageText.requestFocus();
                // SHOW_IMPLICIT marks this as an implicit request, which the system may decline,
                // for example with a hardware keyboard attached.
                inputMethodManager.showSoftInput(binding.messageText, InputMethodManager.SHOW_IMPLICIT);
            }
            // The custom send view stays visible for the custom message mode
            return;
        }
        // Runs for modes 0, 1 and 2; mode 1 depends on this line to hide the custom send view.
        binding.customSendView.setVisibility(View.GONE);
    }

}

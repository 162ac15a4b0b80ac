/*
 * Supplies the pages of the after-call ViewPager2. Position 0 is a MessageFragment given the
 * caller's number, and every other position is a SettingsFragment.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.callsdkdemo.Activity.MainCallActivity;

import app.aftercall.MessageFragment;
import app.aftercall.SettingsFragment;

/** The after-call pager: the quick replies to the number, then the options. */
public class CallAdapter extends FragmentStateAdapter {
    public final String mobile;

    public CallAdapter(MainCallActivity activity, String mobile) {
        super(activity);
        this.mobile = mobile;
    }

    @Override
    public Fragment createFragment(int position) {
        // The number is handed over by setting the fragment's public field just before it is
        // returned.
        if (position == 0) {
            MessageFragment fragment = new MessageFragment();
            fragment.phoneNumber = mobile;
            return fragment;
        }
        return new SettingsFragment();
    }

    @Override
    public int getItemCount() {
        // Fixed at two, matching the two branches of createFragment.
        return 2;
    }
}

/*
 * Hosts the after-call options. It inflates a FrameLayout root, wraps it in a binding and creates
 * an AfterCallOptionFragment. It then posts ShowAfterCallTask, so the option fragment is added to
 * this fragment's child manager after onCreateView has returned.
 */
package app.aftercall;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;
import settingsbinding.FragmentSettingsCdoBinding;

public class SettingsFragment extends Fragment {

    public FragmentSettingsCdoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_cdo, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The root is cast to FrameLayout twice, so the layout's root element must be a
        // FrameLayout or this line throws ClassCastException.
        binding = new FragmentSettingsCdoBinding((FrameLayout) view, (FrameLayout) view);
        AfterCallOptionFragment optionFragment = new AfterCallOptionFragment();
        // Posting defers the child transaction to a later main-thread message, after this view has
        // been returned, so the container view exists by then.
        new Handler().post(new ShowAfterCallTask(this, optionFragment));
        return binding.root;
    }
}

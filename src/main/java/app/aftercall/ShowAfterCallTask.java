/*
 * Adds an AfterCallOptionFragment to a host fragment's child fragments once the host's view
 * exists. It puts a fixed contactNumber argument on the fragment, adds it into frame_main and
 * commits with a back stack entry.
 */
package app.aftercall;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import melbenex.photosrecovery.videosrecovery.allrecovery.R;

public class ShowAfterCallTask implements Runnable {
    public final SettingsFragment host;
    public final AfterCallOptionFragment fragment;

    public ShowAfterCallTask(SettingsFragment host, AfterCallOptionFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentManager transaction = host.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = transaction.beginTransaction();
        Bundle bundle = new Bundle();
        // The key must match the "contactNumber" key that AfterCallOptionFragment reads in
        // onCreateView.
        bundle.putString("contactNumber", "456123789");
        // Arguments are set before the fragment is added, because setArguments throws once the
        // fragment's state has been saved.
        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.frame_main, fragment);
        // Adds the transaction to the back stack without a name, then commits it
        if (!fragmentTransaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        // With this entry, Back first pops the option fragment before leaving the host.
        fragmentTransaction.addToBackStack(null);
        // commit runs asynchronously. It throws IllegalStateException if the host's state is
        // already saved, for example when the posted task runs after the activity stopped.
        fragmentTransaction.commit();
    }
}

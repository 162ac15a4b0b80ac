// Stand-in for the Google Mobile Ads SDK's initialization listener (the SDK is not served): when
// the client has initialized, marks the manager initialized and calls every queued listener once.
package client;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class InitListener {
    public final MobileAdsSettingManager manager;

    public InitListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        List<OnInitializationCompleteListener> queued;
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            queued = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : queued) {
            listener.onInitializationComplete(manager.getInitializationStatus());
        }
    }
}

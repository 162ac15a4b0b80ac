// Stand-in for the Google Mobile Ads SDK's task that initializes it on an executor (the SDK is not served).
package client;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    /** Which executor runs it: 0 the background one, 1 the second one. */
    public final int executor;

    public InitRunnable(MobileAdsSettingManager manager, Context context, int executor) {
        this.manager = manager;
        this.context = context;
        this.executor = executor;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}

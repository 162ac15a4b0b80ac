// Stand-in for the Google Mobile Ads SDK's initialization state (the SDK is not served). Its
// client has no server to reach: initialization completes at once and the listeners are called on
// the main looper, as the real SDK calls them.
package client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.zzbpo;

import java.util.ArrayList;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public final Object clientLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();
    public Client client;
    private final InitializationStatus status = new InitializationStatus() {
    };

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public InitializationStatus getInitializationStatus() {
        return status;
    }

    public void ensureClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    public void startInitialization(Context context) {
        InitListener listener = client.initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitialized);
        }
    }

    /** The SDK's client: it keeps the listener to tell when initialization is done. */
    public static final class Client {
        InitListener initListener;

        public void zzs(InitListener listener) throws RemoteException {
            initListener = listener;
        }

        /** Sets the mediation adapter creator; the stand-in has no adapters. */
        public void zzo(zzbpo adapterCreator) throws RemoteException {
        }
    }
}

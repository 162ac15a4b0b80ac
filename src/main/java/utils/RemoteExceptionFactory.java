package utils;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcbn;

public final class RemoteExceptionFactory {
    /**
     * Logs the message together with its cause and returns a new, empty exception.
     *
     * @param message the message to log.
     * @param cause   the throwable to log.
     * @return a new exception without message.
     */
    public static RemoteException create(String message, Throwable cause) {
        zzcbn.zzh(message, cause);

        return new RemoteException();
    }
}

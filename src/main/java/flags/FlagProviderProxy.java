package flags;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Proxy for a remote flag provider reached through a binder.
 */
public final class FlagProviderProxy implements IFlagProvider, IInterface {
	/**
	 * The remote binder this proxy wraps. asBinder returns it unchanged.
	 */
	public final IBinder binder;

	public FlagProviderProxy(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public IBinder asBinder() {
		return this.binder;
	}
}

package flags;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub side of the flag provider binder interface.
 */
public abstract class FlagProviderStub extends com.google.android.gms.internal.flags.zzb implements IFlagProvider {
	/**
	 * Binds this stub to the flag provider interface descriptor.
	 */
	public FlagProviderStub() {
		// This descriptor must match the string that asInterface queries, or local lookups never
		// hit.
		super("com.google.android.gms.flags.IFlagProvider");
	}

	/**
	 * Returns the local IFlagProvider behind a binder, or a proxy around it.
	 */
	public static IFlagProvider asInterface(IBinder binder) {
		// A null binder yields null, not a proxy.
		if (binder == null) {
			return null;
		}
		IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
		// In the same process the local object is returned directly. Otherwise calls go through a
		// proxy.
		if (iInterface instanceof IFlagProvider) {
			return (IFlagProvider) iInterface;
		}
		return new FlagProviderProxy(binder);
	}
}

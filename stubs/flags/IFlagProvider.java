// Stand-in for Play services' flag provider binder interface (not served), which flags.FlagProviderStub
// and flags.FlagProviderProxy implement.
package flags;

import android.os.IInterface;

public interface IFlagProvider extends IInterface {
}

// Stand-in for Play services' binder base class (not served), under the shrunk name
// flags.FlagProviderStub extends: a Binder that answers local lookups of its descriptor with itself.
package k7;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class a_2 extends Binder implements IInterface {
    public a_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

// Stand-in for the set that Play services' flag registry (flags.FlagRegistry) keeps its flags in
// (not served), under its shrunk name: `a` holds the entries.
package g1;

import androidx.collection.ArraySet;

import java.util.Collection;

public final class n_2 {
    public final Collection<Object> a;

    public n_2(int capacity) {
        a = new ArraySet<>(capacity);
    }
}

// Stand-in for androidx.navigation.NavBackStackEntry as MainActivity reads it.
package nav;

import android.os.Bundle;
import navigation.NavBackStackEntry;
import v1.t_2;

public class BackStackEntry extends NavBackStackEntry {
    public final Impl entryImpl = new Impl();

    public BackStackEntry(t_2 destination, Bundle args) {
        super(destination, args);
    }

    public t_2 getDestination() {
        return v;
    }

    public final class Impl {
        public Bundle computeArguments() {
            return args == null ? null : new Bundle(args);
        }
    }
}

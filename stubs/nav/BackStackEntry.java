// Stand-in for androidx.navigation.NavBackStackEntry as MainActivity reads it.
package nav;

import android.os.Bundle;
import navigation.NavBackStackEntry;
import v1.NavDestination;

public class BackStackEntry extends NavBackStackEntry {
    public final Impl entryImpl = new Impl();

    public BackStackEntry(NavDestination destination, Bundle args) {
        super(destination, args);
    }

    public NavDestination getDestination() {
        return destination;
    }

    public final class Impl {
        public Bundle computeArguments() {
            return args == null ? null : new Bundle(args);
        }
    }
}

// Stand-in for NavController's back-stack core (the app.nav lambdas call it): push and pop entries.
package app.nav;

import android.os.Bundle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import navigation.NavBackStackEntry;
import v1.NavDestination;

public abstract class EntryNavigator {
    /** Saved back stacks by destination id; none are saved here. */
    public final Map<Integer, String> backStackMap = new HashMap<>();

    public abstract void pushEntry(NavDestination destination, Bundle args, NavBackStackEntry entry, List<NavBackStackEntry> restored);

    public abstract void popEntry(NavBackStackEntry entry, boolean saveState, kotlin.collections.ArrayDeque<Object> savedStates);
}

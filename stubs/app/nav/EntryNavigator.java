// Stand-in for NavController's back-stack core (the app.nav lambdas call it): push and pop entries.
package app.nav;

import android.os.Bundle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import v1.h_2;
import v1.t_2;

public abstract class EntryNavigator {
    /** Saved back stacks by destination id; none are saved here. */
    public final Map<Integer, String> backStackMap = new HashMap<>();

    public abstract void pushEntry(t_2 destination, Bundle args, h_2 entry, List<h_2> restored);

    public abstract void popEntry(h_2 entry, boolean saveState, kotlin.collections.ArrayDeque<Object> savedStates);
}

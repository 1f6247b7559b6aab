// Stand-in for androidx.navigation.NavBackStackEntry: its destination and arguments.
package navigation;

import android.os.Bundle;
import v1.NavDestination;

public class NavBackStackEntry {
    public final NavDestination destination;
    public final Bundle args;

    public NavBackStackEntry(NavDestination destination, Bundle args) {
        this.destination = destination;
        this.args = args;
    }
}

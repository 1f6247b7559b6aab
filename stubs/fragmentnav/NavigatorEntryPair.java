// Stand-in for FragmentNavigator's (navigator, entry) pair.
package fragmentnav;

import navigation.NavBackStackEntry;

public final class NavigatorEntryPair {
    public final NavigatorLogging navigator;
    public final NavBackStackEntry entry;

    public NavigatorEntryPair(NavigatorLogging navigator, NavBackStackEntry entry) {
        this.navigator = navigator;
        this.entry = entry;
    }
}

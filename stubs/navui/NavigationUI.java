// Stand-in for androidx.navigation.ui.NavigationUI: a bottom-navigation item opens its destination as a top-level one
// (back stack popped to the start destination, no duplicate on top).
package navui;

import android.view.MenuItem;
import nav.NavigationController;
import navimpl.NavigationControllerImpl;

public final class NavigationUI {
    private NavigationUI() {}

    public static boolean onNavDestinationSelected(MenuItem item, NavigationController controller) {
        NavigationControllerImpl impl = controller.impl;
        int id = item.getItemId();
        if (impl.graph.find(id) == null) return false;
        if (impl.currentBackStackEntry().getDestination().getId() == id) return true;
        impl.popTo(impl.graph.startDestination);
        if (impl.currentBackStackEntry().getDestination().getId() == id) impl.showTop();
        else impl.navigate(id, null);
        return true;
    }
}

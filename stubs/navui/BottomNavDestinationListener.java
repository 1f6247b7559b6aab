// Stand-in for NavigationUI's bottom-navigation listener: checks the menu item of each new destination.
package navui;

import android.view.MenuItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.lang.ref.WeakReference;
import nav.NavigationController;
import v1.NavDestination;

public final class BottomNavDestinationListener implements NavigationController.OnDestinationChangedListener {
    private final WeakReference<BottomNavigationView> viewRef;

    public BottomNavDestinationListener(WeakReference<BottomNavigationView> viewRef, NavigationController controller) {
        this.viewRef = viewRef;
    }

    @Override
    public void onDestinationChanged(NavigationController controller, NavDestination destination) {
        BottomNavigationView view = viewRef.get();
        if (view == null) {
            controller.impl.destinationListeners.remove(this);
            return;
        }
        // Only an exact id match is checked here, where NavigationUI also matches a parent graph
        // of the destination.
        MenuItem item = view.getMenu().findItem(destination.getId());
        if (item != null) item.setChecked(true);
    }
}

// Stand-in for androidx.navigation.NavController: the public face; impl does the work.
package nav;

import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;
import navimpl.NavigationControllerImpl;
import v1.NavDestination;

public class NavigationController {
    public final NavigationControllerImpl impl;

    public NavigationController(FragmentManager fragments, ViewGroup container) {
        impl = new NavigationControllerImpl(this, fragments, container);
    }

    public boolean popBackStack() {
        return impl.popBackStack();
    }

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavigationController controller, NavDestination destination);
    }
}

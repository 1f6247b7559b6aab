// Stand-in for androidx.navigation.NavBackStackEntry under the name FragmentNavigator's code uses.
package navigation;

import android.os.Bundle;
import v1.t_2;

public class NavBackStackEntry extends v1.h_2 {
    public NavBackStackEntry(t_2 destination, Bundle args) {
        super(destination, args);
    }
}

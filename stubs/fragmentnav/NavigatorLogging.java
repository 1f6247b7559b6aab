// Stand-in for navigation-fragment's FragmentNavigator as its logging gate.
package fragmentnav;

import android.util.Log;

public class NavigatorLogging {
    public static boolean isLoggingEnabled() {
        return Log.isLoggable("FragmentManager", Log.VERBOSE);
    }
}

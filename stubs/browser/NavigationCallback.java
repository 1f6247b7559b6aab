// Stand-in for androidx.browser's CustomTabsCallback.
package browser;

import android.os.Bundle;

public class NavigationCallback {
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}

// Stand-in for androidx.browser's CustomTabsSession: its callback.
package browser;

public class NavigationSession {
    public NavigationCallback callback;
}

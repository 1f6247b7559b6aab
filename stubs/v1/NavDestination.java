// Stand-in for androidx.navigation.NavDestination (minified): impl.id = id, parent = parent graph, className = fragment class.
package v1;

public class NavDestination {
    public final Impl impl = new Impl();
    public NavGraph parent;
    public String className;
    public CharSequence label;

    public int getId() {
        return impl.id;
    }

    /** Deep-link match; the app declares no deep links. */
    public DeepLinkMatch matchDeepLink(q5.NavDeepLinkRequest request) {
        return null;
    }

    public static final class Impl {
        public int id;
    }
}

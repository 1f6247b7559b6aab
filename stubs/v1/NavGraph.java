// Stand-in for androidx.navigation.NavGraph (minified): its destinations and start destination.
package v1;

import java.util.ArrayList;
import java.util.Iterator;

public class NavGraph extends NavDestination implements Iterable<NavDestination> {
    /** The graph's lookup helper (an AdManager); not set here. */
    public app.ads.AdManager lookup;
    public int startDestination;
    private final ArrayList<NavDestination> nodes = new ArrayList<>();

    /**
     * Appends even a duplicate id, where NavGraph replaces the old node; find then returns the
     * first one added.
     */
    public void add(NavDestination node) {
        node.parent = this;
        nodes.add(node);
    }

    public NavDestination find(int id) {
        for (NavDestination node : nodes) {
            if (node.getId() == id) return node;
        }
        return null;
    }

    @Override
    public Iterator<NavDestination> iterator() {
        return nodes.iterator();
    }

    public DeepLinkMatch matchDeepLink(q5.NavDeepLinkRequest request, NavGraph lastVisited) {
        return null;
    }
}

// Stand-in for NavDestination.DeepLinkMatch (minified); never made, since the app has no deep links.
package v1;

public final class DeepLinkMatch implements Comparable<DeepLinkMatch> {
    @Override
    public int compareTo(DeepLinkMatch other) {
        // Ranks every pair equal, unlike navigation, which orders matches by how closely they fit
        // the request.
        return 0;
    }
}

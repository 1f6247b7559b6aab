// Stand-in for NavDestination.DeepLinkMatch (minified); never made, since the app has no deep links.
package v1;

public final class s_2 implements Comparable<s_2> {
    @Override
    public int compareTo(s_2 other) {
        return 0;
    }
}

// Stand-in for androidx.navigation.NavDestination (minified): v.a = id, w = parent graph, className = fragment class.
package v1;

public class t_2 {
    public final Impl v = new Impl();
    public u_2 w;
    public String className;
    public CharSequence label;

    public int getId() {
        return v.a;
    }

    /** Deep-link match; the app declares no deep links. */
    public s_2 i(q5.c_2 request) {
        return null;
    }

    public static final class Impl {
        public int a;
    }
}

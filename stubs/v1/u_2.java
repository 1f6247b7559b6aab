// Stand-in for androidx.navigation.NavGraph (minified): its destinations and start destination.
package v1;

import java.util.ArrayList;
import java.util.Iterator;

public class u_2 extends t_2 implements Iterable<t_2> {
    /** The graph's lookup helper (R8 merged it into AdManager); not made here. */
    public app.ads.AdManager A;
    public int startDestination;
    private final ArrayList<t_2> nodes = new ArrayList<>();

    public void add(t_2 node) {
        node.w = this;
        nodes.add(node);
    }

    public t_2 find(int id) {
        for (t_2 node : nodes) {
            if (node.getId() == id) return node;
        }
        return null;
    }

    @Override
    public Iterator<t_2> iterator() {
        return nodes.iterator();
    }

    public s_2 m(q5.c_2 request, u_2 from) {
        return null;
    }
}

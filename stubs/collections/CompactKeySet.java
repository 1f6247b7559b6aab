// Stand-in for androidx.collection's ArrayMap key set.
package collections;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public class CompactKeySet extends AbstractSet<Object> {
    public final Set<Object> keys;

    public CompactKeySet(Set<Object> keys) {
        this.keys = keys;
    }

    @Override
    public Iterator<Object> iterator() {
        return new CompactIterator(keys.iterator());
    }

    @Override
    public int size() {
        return keys.size();
    }
}

// Stand-in for androidx.collection's ArrayMap (minified): an insertion-ordered map whose key set is a CompactKeySet.
package collections;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * ArrayMap iterates in key-hash order instead.
 */
public class CompactMap extends LinkedHashMap<Object, Object> {
    public CompactMap(int capacity) {
        super(capacity);
    }

    @Override
    public Set<Object> keySet() {
        return new CompactKeySet(super.keySet());
    }
}

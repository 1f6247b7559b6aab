// Stand-in for kotlin.sequences.FilteringSequence's iterator.
package sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class FilteredIterator implements Iterator<Object> {
    private final Iterator<?> source;

    public FilteredIterator(Sequence<?> sequence) {
        source = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}

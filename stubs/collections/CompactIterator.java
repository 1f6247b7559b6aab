// Stand-in for androidx.collection's ArrayMap key iterator.
package collections;

import java.util.Iterator;

/**
 * Unlike the androidx iterator, this one's remove() throws.
 */
public class CompactIterator implements Iterator<Object> {
    public final Iterator<Object> delegate;

    public CompactIterator(Iterator<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}

/*
 * Every method switches on kind to decide how to read source. kind and source are fixed at
 * construction, and only index moves. Sizes and lengths are read at each call, so a source that
 * changes during iteration changes the results rather than failing.
 */
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only iterator over an Object[] (kind 0), a lists.IndexedList (kind 1) or otherwise a
 * collection.IndexedCollection. index is the position of the next element.
 */
public class IndexedIterator implements Iterator, KMappedMarker {
    /**
     * Starts at 0. It is public, so code outside can move it.
     */
    public int index;
    public final int kind;
    public final Object source;

    /**
     * source is not checked here, so a null or wrongly typed source fails only at the first
     * hasNext or next.
     */
    public IndexedIterator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Example: a three-element array gives true for index 0, 1 and 2, and false from 3
                // on.
                if (this.index >= ((Object[]) this.source).length) {
                    return false;
                }
                return true;
            case 1:
                if (this.index < ((lists.IndexedList) this.source).size()) {
                    return true;
                }
                return false;
            default:
                // Any kind other than 0 and 1 lands here, and source must be an IndexedCollection
                // or the cast throws ClassCastException.
                if (this.index < ((collection.IndexedCollection) this.source).size()) {
                    return true;
                }
                return false;
        }
    }

    public final Object next() {
        switch (this.kind) {
            case 0:
                // Bounds come from the array access itself. On overflow index is stepped back, so the
                // iterator stays at the end and hasNext keeps returning false.
                try {
                    Object[] array = (Object[]) this.source;
                    int i = this.index;
                    // index moves before the read, so a successful call leaves it one past the
                    // returned element.
                    this.index = i + 1;
                    return array[i];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            case 1:
                // Past the end this throws NoSuchElementException without moving index.
                if (hasNext()) {
                    lists.IndexedList list = (lists.IndexedList) this.source;
                    int position = this.index;
                    this.index = position + 1;
                    return list.get(position);
                }
                throw new NoSuchElementException();
            default:
                // There is no bounds check here. index advances before valueAt runs, so what happens
                // past the end depends on valueAt.
                return ((collection.IndexedCollection) this.source).valueAt(this.index++);
        }
    }

    /**
     * Every kind rejects removal.
     */
    public final void remove() {
        // All three branches throw the same exception, and kind only picks the branch.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Constructs the array kind, the same as passing kind 0.
     */
    public IndexedIterator(Object[] array) {
        this.kind = 0;
        // A null array is rejected at construction rather than at the first hasNext.
        Intrinsics.checkNotNullParameter(array, "array");
        this.source = array;
    }
}

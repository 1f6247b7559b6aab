package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over an Object[] (u 0), a lists.IndexedList (u 1) or otherwise a
 * collection.IndexedCollection. v is the index of the next element.
 */
public class a_2 implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public int v;
    public final int u;
    public final Object w;

    public a_2(Object source, int kind) {
        this.u = kind;
        this.w = source;
    }

    public final boolean hasNext() {
        switch (this.u) {
            case 0:
                if (this.v >= ((Object[]) this.w).length) {
                    return false;
                }
                return true;
            case 1:
                if (this.v < ((lists.IndexedList) this.w).size()) {
                    return true;
                }
                return false;
            default:
                if (this.v < ((collection.IndexedCollection) this.w).size()) {
                    return true;
                }
                return false;
        }
    }

    public final Object next() {
        switch (this.u) {
            case 0:
                // Bounds come from the array access itself. On overflow v is stepped back, so the
                // iterator stays at the end and hasNext keeps returning false.
                try {
                    Object[] array = (Object[]) this.w;
                    int i = this.v;
                    this.v = i + 1;
                    return array[i];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.v--;
                    throw new NoSuchElementException(e.getMessage());
                }
            case 1:
                // Past the end this throws NoSuchElementException without moving v.
                if (hasNext()) {
                    lists.IndexedList list = (lists.IndexedList) this.w;
                    int position = this.v;
                    this.v = position + 1;
                    return list.get(position);
                }
                throw new NoSuchElementException();
            default:
                // There is no bounds check here. v advances before valueAt runs, so what happens
                // past the end depends on valueAt.
                return ((collection.IndexedCollection) this.w).valueAt(this.v++);
        }
    }

    /**
     * Every kind rejects removal.
     */
    public final void remove() {
        switch (this.u) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Constructs the array kind, the same as passing u 0.
     */
    public a_2(Object[] array) {
        this.u = 0;
        Intrinsics.checkNotNullParameter(array, "array");
        this.w = array;
    }
}

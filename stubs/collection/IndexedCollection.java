// Stand-in for androidx.collection's indexed (SparseArrayCompat-like) view read by kotlin.jvm.internal.IndexedIterator.
package collection;

public interface IndexedCollection {
    int size();

    Object valueAt(int index);
}

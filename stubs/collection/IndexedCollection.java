// Stand-in for androidx.collection's indexed (SparseArrayCompat-like) view read by kotlin.jvm.internal.a_2.
package collection;

public interface IndexedCollection {
    int size();

    Object valueAt(int index);
}

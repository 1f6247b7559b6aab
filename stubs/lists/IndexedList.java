// Stand-in for a library indexed list read by kotlin.jvm.internal.IndexedIterator.
package lists;

public interface IndexedList {
    int size();

    Object get(int index);
}

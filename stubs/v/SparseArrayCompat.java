// Stand-in for androidx.collection's SparseArrayCompat (minified), on the platform SparseArray.
package v;

import android.util.SparseArray;

import collection.IndexedCollection;

public class SparseArrayCompat extends SparseArray<Object> implements IndexedCollection {
}

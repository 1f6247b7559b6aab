// Stand-in for Play Billing's immutable-list factory (ImmutableList.of internals).
package collections;

import com.google.android.gms.internal.play_billing.s_2;

public final class SmallList {
    public static final ListCursor EMPTY_CURSOR = new ListCursor();

    /** The first count elements of items, as a billing product list. */
    public static s_2 fromArray(int count, Object[] items) {
        return new s_2(items, count);
    }
}

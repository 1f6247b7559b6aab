// Stand-in for Play Billing's internal ImmutableList (minified): a fixed list over an array.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class s_2 extends AbstractList<Object> {
    public static final s_2 v = new s_2(new Object[0], 0);

    private final Object[] items;
    private final int size;

    public s_2(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}

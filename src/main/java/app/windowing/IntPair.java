/*
 * Immutable holder of two ints; the constructor's third argument is never stored or read.
 */
package app.windowing;

import functions.UnaryFunction;

/**
 * Pair of two int values.
 */
public final class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second, UnaryFunction unused) {
        this.first = first;
        this.second = second;
    }
}

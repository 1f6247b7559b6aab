// Stands in for Play services' Preconditions.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) throw new IllegalArgumentException(message);
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) throw new IllegalStateException(message);
    }

    public static String checkNotEmpty(String string, String message) {
        if (TextUtils.isEmpty(string)) throw new IllegalArgumentException(message);
        return string;
    }
}

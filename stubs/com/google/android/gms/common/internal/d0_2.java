// Stands in for Play services' Preconditions (minified).
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class d0_2 {
    public static <T> T j(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    public static <T> T i(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static void b(boolean expression, String message) {
        if (!expression) throw new IllegalArgumentException(message);
    }

    public static void l(boolean expression, String message) {
        if (!expression) throw new IllegalStateException(message);
    }

    public static String g(String string, String message) {
        if (TextUtils.isEmpty(string)) throw new IllegalArgumentException(message);
        return string;
    }
}

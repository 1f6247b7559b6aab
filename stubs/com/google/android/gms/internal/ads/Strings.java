// Stands in for a minified string-concatenation helper of the ads SDK.
package com.google.android.gms.internal.ads;

public final class Strings {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}

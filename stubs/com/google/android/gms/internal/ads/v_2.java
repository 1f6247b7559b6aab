// Stands in for a minified string-concatenation helper of the ads SDK.
package com.google.android.gms.internal.ads;

public final class v_2 {
    public static String o(String a, String b, String c) {
        return a + b + c;
    }
}

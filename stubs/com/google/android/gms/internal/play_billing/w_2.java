// Stand-in for Play Billing's internal empty ImmutableList (minified).
package com.google.android.gms.internal.play_billing;

public class w_2 extends s_2 {
    public static final w_2 y = new w_2();

    private w_2() {
        super(new Object[0], 0);
    }
}

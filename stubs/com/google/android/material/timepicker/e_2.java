// Stand-in for a minified Material time-picker class: the one member TaskRunnable kind 2 calls.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}

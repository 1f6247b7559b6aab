// Stand-in for Material's SideSheetBehavior (minified members): only what TaskRunnable kind 0 reads.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public DragHelper i;
    public int h;

    public void r(int state) {
        h = state;
    }

    public static class DragHelper {
        public boolean continueSettling() {
            return false;
        }
    }
}

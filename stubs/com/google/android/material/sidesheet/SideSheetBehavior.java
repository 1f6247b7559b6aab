// Stand-in for Material's SideSheetBehavior: only what TaskRunnable kind 0 reads.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }

    public static class DragHelper {
        public boolean continueSettling() {
            // Always false here, so settling ends at once, unlike a drag helper in the middle of
            // an animation.
            return false;
        }
    }
}

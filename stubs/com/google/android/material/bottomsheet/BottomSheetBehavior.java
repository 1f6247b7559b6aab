// Stand-in for Material's BottomSheetBehavior: the one member windowing/TaskRunnable calls (settle the sheet to a state).
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public int state = 4;

    public void startSettling(View child, boolean dragging, int newState) {
        // Jumps straight to the state here, with no animation.
        state = newState;
    }
}

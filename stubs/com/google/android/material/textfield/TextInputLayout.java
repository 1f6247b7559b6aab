// Stand-in for Material's TextInputLayout: a vertical layout whose EditText child sits in an input frame.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** The input frame. */
    public final FrameLayout inputFrame;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inputFrame = new FrameLayout(context);
        super.addView(inputFrame, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            // The EditText is only moved into the frame; Material's layout also registers it as
            // its edit text.
            inputFrame.addView(child, new FrameLayout.LayoutParams(params));
        } else {
            super.addView(child, index, params);
        }
    }
}

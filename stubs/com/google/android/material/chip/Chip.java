// Stand-in for Material's Chip: a checkable text view with the members the app.chip helpers read.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.chip.ChipDrawable;

public class Chip extends CheckBox {
    /** Bounds given to a virtual view that has none. */
    public static final Rect EMPTY_BOUNDS = new Rect();
    /** The chip's drawable. */
    public ChipDrawable chipDrawable;
    /** Close-icon click listener. */
    public View.OnClickListener onCloseIconClickListener;
    /** Checked-change listener set by the app. */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the chip has a close icon. */
    public boolean hasCloseIcon() {
        return chipDrawable != null && chipDrawable.closeIconVisible;
    }

    /** The close icon's touch bounds: a square at the chip's end. */
    public static Rect getCloseIconTouchBounds(Chip chip) {
        return new Rect(Math.max(0, chip.getWidth() - chip.getHeight()), 0, chip.getWidth(), chip.getHeight());
    }

    // No close-icon description is ever set, so the helper builds one from the text.
    public CharSequence getCloseIconContentDescription() {
        return null;
    }
}

/*
 * One click listener class for several buttons. Kind 5 moves the language screen on, and every
 * other kind acts as the back button of the activity it holds.
 */
package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

import com.nortevo.activities.LanguageActivityNew;

/** Click handlers: kind 5 the language screen's select button, 6 and 7 the back buttons of search and compass. */
public class SelectOrBackClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public SelectOrBackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The target is cast according to the kind, so it must match the kind it was created with.
        if (kind == 5) {
            ((LanguageActivityNew) target).navigateNext();
        } else {
            ((Activity) target).onBackPressed();
        }
    }
}

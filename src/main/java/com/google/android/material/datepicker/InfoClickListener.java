/*
 * Opens a small info dialog from the indoor screen. A new dialog is built on every click, and both
 * its close icon and its OK button dismiss it.
 */
package com.google.android.material.datepicker;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.indoor.IndoorFragment;

import app.listeners.DialogDismissListener;

/** Kind 3: the indoor screen's info icon opens the info dialog. */
public class InfoClickListener implements View.OnClickListener {
    private final IndoorFragment fragment;

    public InfoClickListener(IndoorFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(fragment.requireActivity());
        // The no-title feature must be requested before setContentView, so these two calls have to
        // stay in this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info_simple);
        dialog.findViewById(R.id.closeImageView).setOnClickListener(new DialogDismissListener(dialog, 6));
        dialog.findViewById(R.id.okBtn).setOnClickListener(new DialogDismissListener(dialog, 7));
        // Colour 0 is fully transparent, so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }
}

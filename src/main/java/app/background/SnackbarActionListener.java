/*
 * Holds nothing but its kind, so any number of snackbars can share one instance.
 */
package app.background;

import android.view.View;

/**
 * Kind 1: the action of the city-search error snackbars. It does nothing itself; the snackbar
 * dismisses after its action runs.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final int kind;

    public SnackbarActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}

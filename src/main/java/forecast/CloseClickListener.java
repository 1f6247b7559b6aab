/*
 * Holds the kind it was built with. onClick reads neither the view nor kind.
 */
package forecast;

import android.view.View;

/**
 * Kind 0: the "Close" action of the invalid-key snackbar. It does nothing itself; the snackbar
 * dismisses after its action runs.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;

    public CloseClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}

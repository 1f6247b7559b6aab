/*
 * Closes a dialog on click, with mode choosing how: modes 0, 4 and 8 call cancel, which also fires
 * any cancel listener set on the dialog, mode 2 dismisses only while the dialog is showing, and
 * every other value dismisses.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.cancel();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                // The isShowing check makes a tap on an already closed dialog do nothing.
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.cancel();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            case 8:
                this.dialog.cancel();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}

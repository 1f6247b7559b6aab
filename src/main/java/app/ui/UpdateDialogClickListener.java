/*
 * One listener class serves both dialog buttons, chosen by kind.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nortevo.MyApplication;

/** The update dialog's buttons: 0 closes it; 1 opens the app's store page and closes it unless the update is forced. */
public class UpdateDialogClickListener implements View.OnClickListener {
    private final AppUpdateDialog dialog;
    private final int kind;

    public UpdateDialogClickListener(AppUpdateDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            dialog.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + dialog.context.getPackageName())));
            // The shared adShown flag is set each time the store page is opened.
            MyApplication.adShown = true;
            // With showClose false the dialog stays up after the store opens. Any kind other than
            // 1 only dismisses.
            if (!dialog.showClose) return;
        }
        dialog.dismiss();
    }
}

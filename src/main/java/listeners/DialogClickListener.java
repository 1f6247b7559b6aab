/*
 * Routes one click by kind. For 0 it asks the outdoor fragment for the location permission. For 1
 * it opens this app's system details screen. For any other value it forwards the click to a
 * wrapped listener and then has the bar dispatch an event. Kinds 0 and 1 dismiss the dialog they
 * were given.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentBar;

import com.nortevo.MyApplication;
import com.nortevo.ui.outdoor.OutdoorFragmentN;

public final class DialogClickListener implements View.OnClickListener {
    public final Object extra;
    public final Object source;
    public final int kind;

    /**
     * What source and extra must be depends on kind: a fragment and a Dialog for 0 and 1,
     * otherwise a ContentBar and a wrapped click listener. A mismatch throws
     * ClassCastException.
     */
    public DialogClickListener(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OutdoorFragmentN outdoorFragmentN = (OutdoorFragmentN) this.source;
                Dialog dialog = (Dialog) this.extra;
                // Request code 2 is the one OutdoorClickListener uses for the same permission, so
                // results from both paths arrive under one code.
                outdoorFragmentN.requestPermissions(new String[]{outdoorFragmentN.locationPermission}, 2);
                dialog.dismiss();
                return;
            case 1:
                OutdoorFragmentN fragment = (OutdoorFragmentN) this.source;
                Dialog dialog1 = (Dialog) this.extra;
                dialog1.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package-scheme URI names this app, so the settings screen opens on its own
                // details page.
                intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
                fragment.startActivity(intent);
                MyApplication.adShown = true;
                return;
            default:
                // Any kind other than 0 or 1 lands here, so an unexpected kind is treated as the
                // bar case.
                BaseTransientBottomBar session = (ContentBar) source;
                View.OnClickListener onClickListener = (View.OnClickListener) extra;

                // Call the original OnClickListener
                onClickListener.onClick(view);

                // Runs only after the wrapped listener returns; if that listener throws, no event
                // is dispatched.
                session.dispatchEvent(1);
                return;
        }
    }
}

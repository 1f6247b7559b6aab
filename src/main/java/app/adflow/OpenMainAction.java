/*
 * Leaves the purchase screen for the main screen once its interstitial is done.
 */
package app.adflow;

import android.content.Intent;

import com.nortevo.activities.MainActivity;
import com.nortevo.purchase.PurchaseActivity;

import app.ads.AfterAdListener;

/** Kind 14: after the purchase screen's interstitial, goes on to MainActivity as the screen does without one. */
public final class OpenMainAction implements AfterAdListener {
    private final PurchaseActivity activity;

    public OpenMainAction(PurchaseActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void moveToNext() {
        // The new screen slides in from the left, and finishing the purchase screen keeps Back
        // from returning to it.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        activity.finish();
    }
}

/*
 * The purchase screen's billing setup listener. It reduces the setup result to a single flag and
 * lets the activity decide what to load.
 */
package app.actions;

import com.nortevo.purchase.PurchaseActivity;

import billing.BillingResponse;
import billing.BillingStateListener;

/** Kind 18: once the purchase screen's billing client connects, loads the plans and fills the screen. */
public final class InterstitialLaunchAction implements BillingStateListener {
    private final PurchaseActivity activity;

    public InterstitialLaunchAction(PurchaseActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResponse response) {
        // runAfterDelay gets true only when responseCode is 0, and any other code passes false.
        activity.runAfterDelay(response.responseCode == 0);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}

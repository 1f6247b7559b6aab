/*
 * Adds billing callbacks to the base holder. The activity constructor serves restore, where a
 * finished setup runs task kind 13 at once on the calling thread. The other constructor only
 * carries a product list taken from a builder's payload.
 */
package ads;

import com.nortevo.purchase.PurchaseActivity;

import java.util.List;

import app.tasks.TaskRunnable;
import billing.BillingResponse;
import billing.BillingStateListener;
import interstitial.InterstitialLaunchAction;

/**
 * Kind 15: the purchase screen's restore; once billing connects, queries the owned subscriptions
 * (TaskRunnable kind 13). The (builder, 0) form is the product query params.
 */
public class AdErrorAction extends actions.AdErrorAction implements BillingStateListener {
    public List<?> products;
    public Object value;

    public AdErrorAction(PurchaseActivity activity, int kind) {
        super(activity, kind);
    }

    /**
     * The byte parameter only separates this overload from the int one, and the target stays null.
     */
    public AdErrorAction(InterstitialLaunchAction builder, byte unused) {
        super(null, 0);
        products = (List<?>) builder.payload;
    }

    @Override
    public void onBillingSetupFinished(BillingResponse response) {
        // Runs for every setup result, because the response code is not checked here.
        new TaskRunnable(this, 13).run();
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}

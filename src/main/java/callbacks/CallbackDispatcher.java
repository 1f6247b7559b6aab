/*
 * Routes a purchase-restore result back to the purchase screen, reached through an AdErrorAction
 * target, and tells the user when nothing was restored.
 */
package callbacks;

import android.widget.Toast;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.purchase.PurchaseActivity;

import java.util.List;

import actions.AdErrorAction;
import billing.BillingResponse;

/**
 * Kind 13: the purchase screen's restore result; owned subscriptions go through the screen's
 * purchase listener, none gives a toast. Kind 19: an event-source subscriber, held only.
 */
public final class CallbackDispatcher {
    private final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
    }

    public void deliver(BillingResponse response, List<?> purchases) {
        PurchaseActivity activity = (PurchaseActivity) ((AdErrorAction) target).activity;
        // Only an OK reply with no purchases gives the toast. An error reply goes to the listener
        // even when its list is empty, so the listener must handle failures.
        if (response.responseCode == 0 && purchases.isEmpty()) {
            Toast.makeText(activity, R.string.no_subscription_found, Toast.LENGTH_SHORT).show();
        } else {
            activity.purchaseListener.onPurchaseUpdate(response, purchases);
        }
    }
}

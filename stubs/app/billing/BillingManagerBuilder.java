// Stand-in for Play Billing's BillingClient.Builder under the purchase screen's names: the purchases
// listener and the pending-purchases setting, which the stand-in keeps but does not use.
package app.billing;

import android.content.Context;

import billing.PurchaseUpdateListener;

public class BillingManagerBuilder {
    private final Context context;
    public PurchaseUpdateListener purchaseListener;
    public Object callback;

    public BillingManagerBuilder(Context context) {
        this.context = context;
    }

    /**
     * Builds without checks, whereas Play Billing's builder throws when no purchases listener or
     * pending-purchases setting was given.
     */
    public BillingManager build() {
        return new BillingManager(context, purchaseListener);
    }
}

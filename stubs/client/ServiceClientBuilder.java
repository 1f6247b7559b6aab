// Stand-in for Play Billing's BillingClient.Builder (the main screen's names): the purchases listener
// and the pending-purchases setting, which the stand-in keeps but does not use.
package client;

import android.content.Context;

import billing.PurchaseUpdateListener;

public class ServiceClientBuilder {
    private final Context context;
    public PurchaseUpdateListener updateListener;
    public Object callback;

    public ServiceClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * A missing purchases listener throws in Play Billing, not here.
     */
    public ServiceClient build() {
        return new ServiceClient(context, updateListener);
    }
}

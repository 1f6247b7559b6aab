// Stand-in for Play Billing's BillingClient under the main screen's names: the store stand-in
// (billing.BillingConnection) with connect and disconnect.
package client;

import android.content.Context;

import billing.BillingConnection;
import billing.BillingStateListener;
import billing.PurchaseUpdateListener;

public class ServiceClient extends BillingConnection {
    public ServiceClient(Context context, PurchaseUpdateListener purchaseListener) {
        super(context, purchaseListener);
    }

    public void connect(BillingStateListener listener) {
        startConnection(listener);
    }

    public void disconnect() {
        endConnection();
    }
}

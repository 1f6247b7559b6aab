// Stand-in for Play Billing's BillingClient under the purchase screen's names: the store stand-in
// (billing.BillingConnection) with the calls that screen makes.
package app.billing;

import android.content.Context;

import ads.AdErrorAction;
import billing.AcknowledgeListener;
import billing.BillingConnection;
import billing.BillingStateListener;
import billing.ConsumeListener;
import billing.ConsumeRequest;
import billing.ProductQueryListener;
import billing.PurchaseUpdateListener;
import interstitial.InterstitialLaunchAction;

public class BillingManager extends BillingConnection {
    public BillingManager(Context context, PurchaseUpdateListener purchaseListener) {
        super(context, purchaseListener);
    }

    public void connect(BillingStateListener listener) {
        startConnection(listener);
    }

    public void consume(ConsumeListener listener, ConsumeRequest request) {
        consumeAsync(request, listener);
    }

    public void acknowledge(InterstitialLaunchAction params, AcknowledgeListener listener) {
        // Play Billing takes the whole AcknowledgePurchaseParams; this passes only the payload,
        // cast to String, which throws ClassCastException otherwise.
        acknowledgePurchase((String) params.payload, listener);
    }

    public void queryProducts(AdErrorAction params, ProductQueryListener listener) {
        queryProductDetailsAsync(params.products, listener);
    }
}

/*
 * Serves two roles. With no arguments it collects a product id and type and builds a ProductSpec
 * from them; with a screen and offer it waits for billing to connect and then starts the purchase.
 */
package cityinfo;

import com.nortevo.purchase.PurchaseActivity;

import billing.BillingResponse;
import billing.BillingStateListener;
import billing.ProductSpec;

/**
 * (activity, offer, _): once billing connects, launches the purchase flow for the selected offer of
 * the "basic" subscription. No-arg form: the product spec builder.
 */
public class CityInfoAdAction implements BillingStateListener {
    public String productId;
    public String productType;
    private PurchaseActivity activity;
    private String offerId;

    public CityInfoAdAction() {
    }

    public CityInfoAdAction(PurchaseActivity activity, String offerId, boolean unused) {
        this.activity = activity;
        this.offerId = offerId;
    }

    /**
     * Uses whatever productId and productType hold at call time, so both must be set first.
     */
    public ProductSpec build() {
        return new ProductSpec(productId, productType);
    }

    @Override
    public void onBillingSetupFinished(BillingResponse response) {
        if (response.responseCode == 0) activity.billingClient.launchBillingFlow(activity, "basic", offerId);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}

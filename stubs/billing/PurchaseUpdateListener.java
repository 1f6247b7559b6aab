// Stand-in for Play Billing's PurchasesUpdatedListener.
package billing;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchaseUpdate(BillingResponse response, List list);
}

// Stand-in for Play Billing's AcknowledgePurchaseResponseListener, under the name the app's
// PurchaseListener gives its acknowledge callback.
package billing;

public interface AcknowledgeListener {
    void onItemPurchased(BillingResponse response);
}

// Stand-in for Play Billing's BillingClientStateListener.
package billing;

public interface BillingStateListener {
    void onBillingSetupFinished(BillingResponse response);

    void onBillingServiceDisconnected();
}

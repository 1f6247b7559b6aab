// Stand-in for Play Billing's PricingPhase: one phase of a subscription offer.
package billing;

public class PlanPrice {
    /**
     * Lacks PricingPhase's recurrence mode and billing cycle count.
     */
    public final String billingPeriod;
    public final long priceAmount;
    public final String formattedPrice;
    public final String currencyCode;

    public PlanPrice(String billingPeriod, long priceAmount, String formattedPrice, String currencyCode) {
        this.billingPeriod = billingPeriod;
        this.priceAmount = priceAmount;
        this.formattedPrice = formattedPrice;
        this.currencyCode = currencyCode;
    }
}

// Stand-in for Play Billing's SubscriptionOfferDetails: productId is the base plan id; offerId is
// null for a plain base plan.
package billing;

public class SubscriptionOffer {
    public final String productId;
    public final String offerId;
    /**
     * Has no offer token, unlike SubscriptionOfferDetails.
     */
    public final PlanPriceList priceList;

    public SubscriptionOffer(String productId, String offerId, PlanPriceList priceList) {
        this.productId = productId;
        this.offerId = offerId;
        this.priceList = priceList;
    }
}

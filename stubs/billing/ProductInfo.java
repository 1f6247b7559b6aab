// Stand-in for Play Billing's ProductDetails: a product and its subscription offers.
package billing;

import java.util.List;

public class ProductInfo {
    public final String productId;
    public final String productType;
    /**
     * Lacks ProductDetails' title, name and description.
     */
    public final List<SubscriptionOffer> offers;

    public ProductInfo(String productId, String productType, List<SubscriptionOffer> offers) {
        this.productId = productId;
        this.productType = productType;
        this.offers = offers;
    }
}

// Stand-in for Play Billing's QueryProductDetailsParams.Product: a product id and type to query.
package billing;

public class ProductSpec {
    public final String productId;
    public final String productType;

    public ProductSpec(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}

// Stand-in for Play Billing's QueryProductDetailsResult: the products found.
package cityinfo;

import java.util.List;

import billing.ProductInfo;

public class ProductQueryResult {
    public final List<ProductInfo> products;

    public ProductQueryResult(List<ProductInfo> products) {
        this.products = products;
    }
}

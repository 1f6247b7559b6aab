// Stand-in for Play Billing's ProductDetailsResponseListener.
package billing;

import cityinfo.ProductQueryResult;

public interface ProductQueryListener {
    void onProductsLoaded(ProductQueryResult result);
}

/*
 * Immutable description of one subscription offer for the paywall, created by
 * PurchaseListener.onProductsLoaded from the last price phase of the offer.
 */
package app.purchase;

public final class PlanDetails {
   public final String currencyCode;
   public final Long priceAmount;
   public final String formattedPrice;
   /**
    * Holds a localized weekly, monthly or yearly label, or an empty string when no phase had a
    * recognised billing period.
    */
   public final String period;
   public final String productId;
   public final String offerId;

   public PlanDetails(String period, String productId, String offerId, String formattedPrice, Long priceAmount, String currencyCode) {
   this.period = period;
   this.productId = productId;
   this.offerId = offerId;
   this.formattedPrice = formattedPrice;
   this.priceAmount = priceAmount;
   this.currencyCode = currencyCode;
   }
}

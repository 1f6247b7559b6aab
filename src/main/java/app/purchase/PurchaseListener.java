/*
 * Handles billing client callbacks for the PurchaseActivity. Loaded products become PlanDetails
 * entries appended to the activity's plans list. Purchase updates are consumed, acknowledged when
 * needed, or reported by a toast. A completed or already-owned purchase clears the free-user flag
 * through SubscriptionManager. When the paywall came from the language step, it then moves on
 * through the interstitial.
 */
package app.purchase;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.purchase.PurchaseActivity;

import analytics.AnalyticsLogger;

import billing.AcknowledgeListener;
import billing.BillingResponse;
import billing.ConsumeRequest;
import billing.PlanPrice;
import billing.PlanPriceList;
import billing.ProductInfo;
import billing.ProductQueryListener;
import billing.PurchaseUpdateListener;
import billing.SubscriptionOffer;

import java.util.ArrayList;
import java.util.List;

import cityinfo.ProductQueryResult;

import org.json.JSONObject;

import interstitial.InterstitialLaunchAction;
import subscription.SubscriptionManager;

public final class PurchaseListener implements PurchaseUpdateListener, ProductQueryListener, AcknowledgeListener {
  public final PurchaseActivity activity;

  public PurchaseListener(PurchaseActivity activity) {
    this.activity = activity;
  }

  public void onItemPurchased(BillingResponse response) {
    int i = PurchaseActivity.DEFAULT_VALUE;
    // Only code 0 counts as success; any other code is ignored without feedback. The paid flag is
    // set before navigation so the following screen sees it.
    if (response.responseCode == 0) {
      PurchaseActivity purchaseActivity = this.activity;
      SubscriptionManager.get(purchaseActivity).setFreeUser(false);
      if (purchaseActivity.isFromLanguage) {
        purchaseActivity.showInterstitialThenMain();
        AnalyticsLogger.logEvent("item_purchased_on_onboarding", "item_purchased_on_onboarding");
        return;
      }
      purchaseActivity.finish();
      AnalyticsLogger.logEvent("item_purchased_on_dashboard", "item_purchased_on_dashboard");
    }
  }

  @Override // ProductQueryListener
  public void onProductsLoaded(ProductQueryResult result) {
    int i = PurchaseActivity.DEFAULT_VALUE;
    for (ProductInfo product : (List<ProductInfo>) result.products) {
      List list = product.offers;
      // A product whose offers list is null contributes no plans.
      if (list == null) {
        continue;
      }
      for (int i2 = 0; i2 < list.size(); i2++) {
        SubscriptionOffer offer = (SubscriptionOffer) list.get(i2);
        String str = offer.productId;
        PlanPriceList priceList = offer.priceList;
        String str2 = offer.offerId;
        PurchaseActivity purchaseActivity = this.activity;
        ArrayList arrayList = priceList.prices;
        // Values start from the first price phase, then the loop below overwrites them with every
        // phase, so the stored price, amount and currency come from the last phase. An empty price
        // list throws IndexOutOfBoundsException here.
        String str3 = ((PlanPrice) arrayList.get(0)).formattedPrice;
        long j = ((PlanPrice) arrayList.get(0)).priceAmount;
        String str4 = ((PlanPrice) arrayList.get(0)).currencyCode;
        String str5 = "";
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
          String str6 = ((PlanPrice) arrayList.get(i3)).billingPeriod;
          // Only one-week, one-month and one-year periods map to labels. A phase with any other
          // period keeps the previous label, so the label comes from the last recognised phase.
          // For example, phases P1W then P1M give the monthly label with the second phase's price,
          // while a lone P3M phase leaves the label empty.
          if ("P1M".equals(str6)) {
            str5 = purchaseActivity.getString(R.string.monthly);
          } else if ("P1Y".equals(str6)) {
            str5 = purchaseActivity.getString(R.string.yearly);
          } else if ("P1W".equals(str6)) {
            str5 = purchaseActivity.getString(R.string.weekly);
          }
          str3 = ((PlanPrice) arrayList.get(i3)).formattedPrice;
          j = ((PlanPrice) arrayList.get(i3)).priceAmount;
          str4 = ((PlanPrice) arrayList.get(i3)).currencyCode;
        }
        String str7 = str;
        // A null product id is stored as an empty string. Plans are appended with no duplicate
        // check, so each query adds its results again.
        purchaseActivity.plans.add(new PlanDetails(str5, str7 == null ? "" : str7, str2, str3, Long.valueOf(j), str4));
      }
    }
  }

  @Override // PurchaseUpdateListener
  public void onPurchaseUpdate(BillingResponse response, List list) {
    int i2 = PurchaseActivity.DEFAULT_VALUE;
    int i3 = response.responseCode;
    PurchaseActivity purchaseActivity = this.activity;
    // A list is processed only with code 0; code 0 with a null list matches no branch below and
    // does nothing.
    if (i3 == 0 && list != null) {
      for (Purchase purchase : (List<Purchase>) list) {
        JSONObject jSONObject = purchase.c;
        JSONObject jSONObject2 = purchase.c;
        // The token comes from the key token, falling back to purchaseToken; with neither key
        // present, optString yields an empty string.
        String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
        if (optString == null) {
          throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeRequest consumeRequest = new ConsumeRequest();
        consumeRequest.purchaseToken = optString;
        com.google.firebase.NoOpListener callback = new com.google.firebase.NoOpListener(23);
        // Every purchase is consumed with a no-op callback before its state is examined, including
        // pending ones.
        purchaseActivity.billingClient.consume(callback, consumeRequest);
        // purchase state 4 marks a pending purchase
        if (jSONObject2.optInt("purchaseState", 1) != 4) {
          // A missing acknowledged field defaults to true, so such a purchase counts as already
          // acknowledged. It then skips to the paid flag and the already-subscribed toast. An
          // unacknowledged one is acknowledged via secondaryPurchaseListener without changing the
          // flag here.
          if (!jSONObject2.optBoolean("acknowledged", true)) {
            String optString2 = jSONObject2.optString("token", jSONObject2.optString("purchaseToken"));
            if (optString2 == null) {
              throw new IllegalArgumentException("Purchase token must be set");
            }
            InterstitialLaunchAction ackParams = new InterstitialLaunchAction(12, false);
            ackParams.payload = optString2;
            purchaseActivity.billingClient.acknowledge(ackParams, purchaseActivity.secondaryPurchaseListener);
            continue;
          }
          SubscriptionManager.get(purchaseActivity).setFreeUser(false);
          Toast.makeText(purchaseActivity, R.string.already_subscribed, 0).show();
          continue;
        }
        if (jSONObject2.optInt("purchaseState", 1) != 4) {
          jSONObject2.optInt("purchaseState", 1);
          continue;
        }
        // Only pending purchases reach this toast, and the free-user flag is left unchanged for
        // them.
        Toast.makeText(purchaseActivity, R.string.subscription_pending, 0).show();
      }
    } else if (i3 == 7) {
      // Code 7 is treated like a finished purchase and sets the paid flag. Only the language-step
      // flow navigates away, so from elsewhere the paywall stays open.
      Toast.makeText(purchaseActivity, R.string.already_subscribed, 0).show();
      SubscriptionManager.get(purchaseActivity).setFreeUser(false);
      if (purchaseActivity.isFromLanguage) {
        purchaseActivity.showInterstitialThenMain();
      }
    } else if (i3 == -2) {
      // Each remaining listed code shows its own toast; any code not listed here shows nothing.
      Toast.makeText(purchaseActivity, R.string.feature_not_supported, 0).show();
    } else if (i3 == 3) {
      Toast.makeText(purchaseActivity, R.string.billing_unavailable, 0).show();
    } else if (i3 == 5) {
      Toast.makeText(purchaseActivity, R.string.developer_error, 0).show();
    } else if (i3 == 4) {
      Toast.makeText(purchaseActivity, R.string.item_unavailable, 0).show();
    } else if (i3 == 12) {
      Toast.makeText(purchaseActivity, R.string.network_error, 0).show();
    } else if (i3 == -1) {
      Toast.makeText(purchaseActivity, R.string.service_disconnected, 0).show();
    }
  }
}

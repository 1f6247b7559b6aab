/*
 * Deferred task for the PurchaseActivity, selected by an action index. Index 0 reveals the close
 * button. Any other index builds a one-item query for the subscription product basic. It sends
 * that query to the billing client, and a new PurchaseListener appends the loaded offers to the
 * activity's plans.
 */
package app.purchase;

import android.view.View;

import interstitial.InterstitialLaunchAction;

import com.google.android.gms.internal.play_billing.s_2;
import com.nortevo.purchase.PurchaseActivity;

import billing.ProductSpec;

import cityinfo.CityInfoAdAction;
import ads.AdErrorAction;

import checks.ElementChecks;
import collections.ListCursor;
import collections.SmallList;

public final class PurchaseRunnable implements Runnable {
  public final int action;
  public final PurchaseActivity activity;

  public PurchaseRunnable(PurchaseActivity purchaseActivity, int i) {
    this.action = i;
    this.activity = purchaseActivity;
  }

  @Override
  public final void run() {
    switch (this.action) {
      case 0:
        // Shows the close button, so the user can dismiss the paywall only once this task has run.
        this.activity.closeBtn.setVisibility(View.VISIBLE);
        return;
      default:
        int i = PurchaseActivity.DEFAULT_VALUE;
        InterstitialLaunchAction builder = new InterstitialLaunchAction(13, false);
        CityInfoAdAction productQuery = new CityInfoAdAction();
        productQuery.productId = "basic";
        productQuery.productType = "subs";
        ProductSpec productParams = productQuery.build();
        ListCursor bridge = SmallList.EMPTY_CURSOR;
        Object[] args = {productParams};
        // The single product spec is checked for null elements before being wrapped in a
        // SmallList; the following check rejects a missing product list before any query is sent.
        ElementChecks.requireNonNullElements(1, args);
        builder.setPayload(SmallList.fromArray(1, args));
        if (((s_2) builder.payload) == null) {
          throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        AdErrorAction errorAction = new AdErrorAction(builder, (byte) 0);
        // Each run creates a new listener bound to the same activity, so running this branch twice
        // appends every plan twice.
        this.activity.billingClient.queryProducts(errorAction, new PurchaseListener(this.activity));
        return;
    }
  }
}

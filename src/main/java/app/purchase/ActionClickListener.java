/*
 * Routes paywall button clicks to the PurchaseActivity using a fixed action index. Index 0 leaves
 * the paywall, and 1–3 select the weekly, monthly or yearly plan only when that plan exists. Index
 * 4 connects the billing client with the currently selected offer, and 5 and 6 open external pages
 * through a VIEW intent. Any other index connects the billing client with an AdErrorAction
 * instead.
 */
package app.purchase;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.nortevo.purchase.PurchaseActivity;

import analytics.AnalyticsLogger;
import cityinfo.CityInfoAdAction;
import ads.AdErrorAction;

/** Handles the paywall's buttons; the action index selects which button this listener serves. */
public final class ActionClickListener implements View.OnClickListener {
  /**
   * Fixed at construction and never changed, so each listener instance always runs the same branch
   * of onClick; every value outside 0–6 lands in the default branch.
   */
  public final int action;
  public final PurchaseActivity activity;

  public ActionClickListener(PurchaseActivity purchaseActivity, int i) {
    this.action = i;
    this.activity = purchaseActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        int i = PurchaseActivity.DEFAULT_VALUE;
        AnalyticsLogger.logEvent("purchase_to_dashboard", "purchase_to_dashboard");
        PurchaseActivity purchaseActivity = this.activity;
        // Coming from the language step, closing the paywall continues through the interstitial to
        // the main screen; from anywhere else the activity simply finishes.
        if (purchaseActivity.isFromLanguage) {
          purchaseActivity.showInterstitialThenMain();
          return;
        } else {
          purchaseActivity.finish();
          return;
        }
      case 1:
        PurchaseActivity purchaseActivity2 = this.activity;
        // An index of -1 marks a plan that has no entry, and the tap then does nothing; the same
        // rule holds for the monthly and yearly branches below.
        if (purchaseActivity2.weeklyIndex != -1) {
          purchaseActivity2.selectWeekly();
          return;
        }
        return;
      case 2:
        PurchaseActivity purchaseActivity3 = this.activity;
        if (purchaseActivity3.monthlyIndex != -1) {
          purchaseActivity3.selectMonthly();
          return;
        }
        return;
      case 3:
        PurchaseActivity purchaseActivity4 = this.activity;
        if (purchaseActivity4.yearlyIndex != -1) {
          purchaseActivity4.selectYearly();
          return;
        }
        return;
      case 4:
        PurchaseActivity purchaseActivity5 = this.activity;
        // The offer id is read at click time, so it is whatever the last selectWeekly,
        // selectMonthly or selectYearly call left in selectedOfferId.
        String str = purchaseActivity5.selectedOfferId;
        purchaseActivity5.billingClient.connect(new CityInfoAdAction(purchaseActivity5, str, false));
        return;
      case 5:
        int i2 = PurchaseActivity.DEFAULT_VALUE;
        PurchaseActivity purchaseActivity6 = this.activity;
        purchaseActivity6.getClass();
        try {
          // startActivity throws when no app can handle the VIEW intent; catching it keeps the
          // click from crashing the paywall and only prints the trace.
          purchaseActivity6.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/home")));
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      case 6:
        int i3 = PurchaseActivity.DEFAULT_VALUE;
        PurchaseActivity purchaseActivity7 = this.activity;
        purchaseActivity7.getClass();
        try {
          purchaseActivity7.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
          return;
        } catch (Exception e2) {
          e2.printStackTrace();
          return;
        }
      default:
        PurchaseActivity purchaseActivity8 = this.activity;
        // The default branch covers every unlisted index, so a listener built with an unexpected
        // index connects the billing client with this callback.
        purchaseActivity8.billingClient.connect(new AdErrorAction(purchaseActivity8, 15));
        return;
    }
  }
}

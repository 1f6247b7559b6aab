/*
 * Both constructor arguments are ignored. payload stays null until setPayload stores the given
 * reference.
 */
package interstitial;

import com.google.android.gms.internal.play_billing.s_2;

/** Billing request builders: kind 12 acknowledge params (payload = purchase token), kind 13 product query params (payload = product list). */
public class InterstitialLaunchAction {
    public Object payload;

    public InterstitialLaunchAction(int kind, boolean unused) {
    }

    public void setPayload(s_2 products) {
        payload = products;
    }
}

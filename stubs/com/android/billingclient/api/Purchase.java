// Stand-in for Play Billing's Purchase: its JSON (productId, purchaseToken, purchaseState with 4 =
// pending, acknowledged) in the field the minified app reads.
package com.android.billingclient.api;

import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }
}

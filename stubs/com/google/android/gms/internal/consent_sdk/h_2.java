// Stands in for Play Billing's purchase-query call (minified; the package name is R8's): queries the owned purchases of a type.
package com.google.android.gms.internal.consent_sdk;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

import billing.BillingConnection;
import billing.BillingResponse;
import callbacks.CallbackDispatcher;

public class h_2 implements Callable<Void> {
    private final BillingConnection connection;
    private final CallbackDispatcher callback;
    private final String productType;

    public h_2(BillingConnection connection, CallbackDispatcher callback, String productType) {
        this.connection = connection;
        this.callback = callback;
        this.productType = productType;
    }

    /** Runs on the billing executor; the result reaches the callback on the main looper. */
    @Override
    public Void call() {
        List<Purchase> purchases = connection.queryPurchases(productType);
        // Always reports response code 0, Play Billing's OK, whatever the query returned.
        connection.uiHandler().post(() -> callback.deliver(new BillingResponse(0), purchases));
        return null;
    }
}

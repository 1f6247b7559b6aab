/*
 * One class for several listener interfaces whose callbacks all do nothing, for places that must
 * supply a listener but act on none of its results. Kind is not kept, so all kinds behave the
 * same.
 */
package com.google.firebase;

import java.util.List;

import billing.BillingResponse;
import billing.ConsumeListener;
import billing.PurchaseUpdateListener;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Kind 26: MainActivity's billing purchase listener; purchases are made and handled on the purchase screen.
 * Kind 23: the purchase screen's consume answer. Kind 25: the outdoor screen's location-settings success. Each has
 * nothing more to do.
 */
public class NoOpListener implements PurchaseUpdateListener, ConsumeListener, OnSuccessListener<Object> {
    public NoOpListener(int kind) {
    }

    @Override
    public void onPurchaseUpdate(BillingResponse response, List list) {
    }

    @Override
    public void onConsumeResponse(BillingResponse response, String purchaseToken) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}

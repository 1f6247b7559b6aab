// Stands in for the consent SDK's ConsentInformation (minified): the update always succeeds, consent is not required, ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class z2_2 implements ConsentInformation {
    /** The request handler: c is the consent executor (the main looper here, so callbacks come in order). */
    public static class Requests {
        public final Executor c = command -> new Handler(Looper.getMainLooper()).post(command);
    }

    /** Times of the update requests. */
    public static class RequestLog {
        public final AtomicReference<Object> f = new AtomicReference<>(new ConcurrentLinkedQueue<Long>());
    }

    public final Requests b = new Requests();
    public final Object c = new Object();
    public final RequestLog d = new RequestLog();
    /** An update was requested. */
    public boolean e;

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        synchronized (c) {
            e = true;
        }
        b.c.execute(new j7_2(b, activity, params, onSuccess, onFailure, 0));
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }
}

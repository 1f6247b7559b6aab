// Stands in for the consent SDK's ConsentInformation implementation: the update always succeeds, consent is not required, ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class ConsentInformationImpl implements ConsentInformation {
    /** The request handler: executor is the consent executor (the main looper here, so callbacks come in order). */
    public static class Requests {
        public final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);
    }

    /** Times of the update requests. */
    public static class RequestLog {
        public final AtomicReference<Object> times = new AtomicReference<>(new ConcurrentLinkedQueue<Long>());
    }

    public final Requests requests = new Requests();
    public final Object lock = new Object();
    public final RequestLog requestLog = new RequestLog();
    /** An update was requested. */
    public boolean updateRequested;

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        synchronized (lock) {
            updateRequested = true;
        }
        requests.executor.execute(new ConsentInfoUpdateTask(requests, activity, params, onSuccess, onFailure, 0));
    }

    @Override
    public boolean canRequestAds() {
        // Fixed true here, whereas the UMP SDK answers from the stored consent status.
        return true;
    }
}

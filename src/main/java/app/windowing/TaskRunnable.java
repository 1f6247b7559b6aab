/*
 * run switches on kind to carry out one deferred action on target and payload, with index as the
 * extra int. The actions are: delivering or caching an activity result, reporting a failed
 * intent-sender launch, handing an intent to a handler, settling a bottom sheet, setting a
 * typeface, or forwarding a navigation event. Each constructor only stores its arguments, so the
 * casts in run decide which types must be passed for each kind.
 */
package app.windowing;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Serializable;

import ads.AdErrorAction;
import browser.NavigationCallback;
import browser.NavigationSession;
import intents.IntentHandler;
import results.CallbackEntry;
import results.ResultCallback;

// Runs one of several actions, selected by kind.
public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object target;
    public final Object payload;
    public final int index;


    public TaskRunnable(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }


    /**
     * Takes payload before target, unlike the constructor above; passing them in the wrong order
     * makes run throw ClassCastException.
     */
    public TaskRunnable(Object payload, Object target, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.index = index;
    }


    /**
     * Fixes kind at 3, so run later settles this sheet's view toward the state held in index.
     */
    public TaskRunnable(BottomSheetBehavior behavior, View view, int index) {
        this.kind = 3;
        this.target = behavior;
        this.payload = view;
        this.index = index;

    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultRegistry registry = (ResultRegistry) this.target;
                Serializable result = (Serializable) ((AdErrorAction) this.payload).value;
                // index is a request code mapped to a result key; an unknown code drops the result
                // without notice.
                String key = registry.keysByCode.get(this.index);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.callbacks.get(key);
                    if (entry != null) {
                        ResultCallback callback = entry.callback;
                        // The callback fires only if the key was still marked launched; removing
                        // it here means a second result for the same key is not delivered unless
                        // the key is added again.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                            return;
                        }
                        return;
                    }
                    // With no callback entry for the key, the result replaces any pending one in
                    // parsedResults instead of being delivered.
                    registry.pendingResults.remove(key);
                    registry.parsedResults.put(key, result);
                    return;
                }
                return;
            case 1:
                ResultRegistry resultRegistry = (ResultRegistry) this.target;
                int i = this.index;
                Intent action = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload);
                // Result code 0 equals Activity.RESULT_CANCELED; the send exception travels as an
                // extra on the action intent.
                resultRegistry.dispatchResult(i, 0, action);
                return;
            case 2:
                ((IntentHandler) this.payload).handle((Intent) this.target, this.index);
                return;
            case 3:
                ((BottomSheetBehavior) this.target).startSettling((View) this.payload, false, this.index);
                return;
            case 4:
                ((TextView) this.payload).setTypeface((Typeface) this.target, this.index);
                return;
            // Every kind outside 0 to 4, including negative values, ends here and is treated as a
            // navigation event.
            default:
                NavigationCallback navigationCallback = ((NavigationSession) this.target).callback;
                Bundle bundle = (Bundle) this.payload;
                navigationCallback.onNavigationEvent(this.index, bundle);
                return;

        }
    }
}

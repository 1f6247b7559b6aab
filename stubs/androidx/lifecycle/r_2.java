// Stand-in for androidx.lifecycle.LifecycleCoroutineScopeImpl (minified): a scope cancelled when its lifecycle is destroyed.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class r_2 implements CoroutineScope, f_2 {
    public final y_2 lifecycle;
    private final CoroutineContext context;

    public r_2(y_2 lifecycle, CoroutineContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) JobKt.cancel(context, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onDestroy(w_2 owner) {
        lifecycle.removeObserver(this);
        JobKt.cancel(context, null);
    }
}

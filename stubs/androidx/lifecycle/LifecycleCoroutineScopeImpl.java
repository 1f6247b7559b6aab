// Stand-in for androidx.lifecycle.LifecycleCoroutineScopeImpl: a scope cancelled when its lifecycle is destroyed.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class LifecycleCoroutineScopeImpl implements CoroutineScope, DefaultLifecycleObserver {
    public final LifecycleRegistry lifecycle;
    private final CoroutineContext context;

    public LifecycleCoroutineScopeImpl(LifecycleRegistry lifecycle, CoroutineContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) JobKt.cancel(context, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        lifecycle.removeObserver(this);
        JobKt.cancel(context, null);
    }
}

// Stand-in for the lifecycle scope's register() coroutine body: observe the lifecycle, or cancel if destroyed.
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class ScopeRegistration implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LifecycleCoroutineScopeImpl scope;

    public ScopeRegistration(LifecycleCoroutineScopeImpl scope, Continuation<?> completion, int arity) {
        this.scope = scope;
    }

    @Override
    public Object invoke(CoroutineScope s, Continuation<? super Unit> c) {
        if (scope.lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            scope.lifecycle.addObserver(scope);
        } else {
            JobKt.cancel(scope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}

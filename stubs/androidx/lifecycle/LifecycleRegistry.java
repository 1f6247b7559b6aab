// Stand-in for androidx.lifecycle.LifecycleRegistry; internalScopeRef holds the coroutine scope.
package androidx.lifecycle;

import coroutines.CoroutineLaunch;
import java.util.ArrayList;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class LifecycleRegistry extends Lifecycle {
    public final ScopeHolder internalScopeRef = new ScopeHolder();
    private final LifecycleOwner owner;
    private final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Adds the observer and brings it up to the current state. */
    public void addObserver(DefaultLifecycleObserver observer) {
        // Adding one observer twice lists it twice, so each event reaches it twice; the library
        // ignores a repeated add.
        observers.add(observer);
        if (state.compareTo(State.CREATED) >= 0) observer.onCreate(owner);
        if (state.compareTo(State.STARTED) >= 0) observer.onStart(owner);
        if (state == State.RESUMED) observer.onResume(owner);
    }

    void clear() {
        observers.clear();
        state = State.INITIALIZED;
    }

    public void removeObserver(DefaultLifecycleObserver observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            default: state = State.DESTROYED;
        }
        for (DefaultLifecycleObserver o : new ArrayList<>(observers)) {
            switch (event) {
                case ON_CREATE: o.onCreate(owner); break;
                case ON_START: o.onStart(owner); break;
                case ON_RESUME: o.onResume(owner); break;
                case ON_PAUSE: o.onPause(owner); break;
                case ON_STOP: o.onStop(owner); break;
                default: o.onDestroy(owner);
            }
        }
    }

    /** The lifecycle-bound scope (lifecycleScope): made once, on Dispatchers.Main.immediate, cancelled on destroy. */
    public LifecycleCoroutineScopeImpl coroutineScope() {
        while (true) {
            LifecycleCoroutineScopeImpl existing = (LifecycleCoroutineScopeImpl) internalScopeRef.reference.get();
            if (existing != null) return existing;
            LifecycleCoroutineScopeImpl scope = new LifecycleCoroutineScopeImpl(this, SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            if (internalScopeRef.reference.compareAndSet(null, scope)) {
                CoroutineLaunch.launch(scope, Dispatchers.getMain().getImmediate(), null, new ScopeRegistration(scope, null, 0), 2);
                return scope;
            }
        }
    }
}

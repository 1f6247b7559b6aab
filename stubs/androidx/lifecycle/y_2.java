// Stand-in for androidx.lifecycle.LifecycleRegistry (minified): a = addObserver; field a holds the coroutine scope.
package androidx.lifecycle;

import coroutines.CoroutineLaunch;
import java.util.ArrayList;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public class y_2 extends Lifecycle {
    public final a1_2 a = new a1_2();
    private final w_2 owner;
    private final ArrayList<f_2> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public y_2(w_2 owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Adds the observer and brings it up to the current state. */
    public void a(f_2 observer) {
        observers.add(observer);
        if (state.compareTo(State.CREATED) >= 0) observer.b(owner);
        if (state.compareTo(State.STARTED) >= 0) observer.onStart(owner);
        if (state == State.RESUMED) observer.c(owner);
    }

    void clear() {
        observers.clear();
        state = State.INITIALIZED;
    }

    public void removeObserver(f_2 observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            default: state = State.DESTROYED;
        }
        for (f_2 o : new ArrayList<>(observers)) {
            switch (event) {
                case ON_CREATE: o.b(owner); break;
                case ON_START: o.onStart(owner); break;
                case ON_RESUME: o.c(owner); break;
                case ON_PAUSE: o.h(owner); break;
                case ON_STOP: o.onStop(owner); break;
                default: o.onDestroy(owner);
            }
        }
    }

    /** The lifecycle-bound scope (lifecycleScope): made once, on Dispatchers.Main.immediate, cancelled on destroy. */
    public r_2 coroutineScope() {
        while (true) {
            r_2 existing = (r_2) a.a.get();
            if (existing != null) return existing;
            r_2 scope = new r_2(this, SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            if (a.a.compareAndSet(null, scope)) {
                CoroutineLaunch.launch(scope, Dispatchers.getMain().getImmediate(), null, new q_2(scope, null, 0), 2);
                return scope;
            }
        }
    }
}

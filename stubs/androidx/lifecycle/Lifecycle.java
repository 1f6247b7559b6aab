// Stand-in for androidx.lifecycle.Lifecycle: its events and states.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public abstract State getCurrentState();
}

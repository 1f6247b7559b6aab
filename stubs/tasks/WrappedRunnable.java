// Stand-in for Glide's thread-factory runnable wrapper.
package tasks;

import app.thread.NamedThreadFactory;

public class WrappedRunnable implements Runnable {
    public final NamedThreadFactory factory;
    public final Runnable delegate;
    public final int kind;
    public final boolean preventNetwork;

    public WrappedRunnable(NamedThreadFactory factory, Runnable delegate, int kind, boolean preventNetwork) {
        this.factory = factory;
        this.delegate = delegate;
        this.kind = kind;
        this.preventNetwork = preventNetwork;
    }

    @Override
    public void run() {
        delegate.run();
    }
}

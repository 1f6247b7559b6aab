// Stand-in for Glide's thread-factory runnable wrapper.
package tasks;

import app.thread.NamedThreadFactory;

public class WrappedRunnable implements Runnable {
    public final Runnable delegate;

    public WrappedRunnable(NamedThreadFactory factory, Runnable delegate, int kind, boolean preventNetwork) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // Runs the delegate bare: unlike Glide, it sets no thread priority, adds no network ban
        // when preventNetwork is set and catches no errors.
        delegate.run();
    }
}

// Stand-in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture: its delegate future.
package androidx.concurrent.futures;

import java.util.concurrent.Future;

public class SafeFuture<T> {
    public final Future<T> delegate;

    public SafeFuture(Future<T> delegate) {
        this.delegate = delegate;
    }
}

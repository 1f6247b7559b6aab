// Stand-in for androidx.concurrent's CallbackToFutureAdapter future (minified): its delegate future.
package androidx.concurrent.futures;

import java.util.concurrent.Future;

public class n_2<T> {
    public final Future<T> v;

    public n_2(Future<T> v) {
        this.v = v;
    }
}

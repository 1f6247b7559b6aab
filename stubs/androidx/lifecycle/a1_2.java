// Stand-in for the lifecycle's internal scope holder (minified): a holds the coroutine scope once made.
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

public final class a1_2 {
    public final AtomicReference<Object> a = new AtomicReference<>();
}

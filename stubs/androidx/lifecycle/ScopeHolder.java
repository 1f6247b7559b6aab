// Stand-in for the lifecycle's internal scope holder: reference holds the coroutine scope once made.
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

public final class ScopeHolder {
    public final AtomicReference<Object> reference = new AtomicReference<>();
}

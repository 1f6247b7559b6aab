// Stand-in for androidx.concurrent's ResolvableFuture (minified: a = set, b = setException).
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public class k_2 extends CompletableFuture<Object> {
    public boolean a(Object value) {
        return complete(value);
    }

    public boolean b(Throwable error) {
        return completeExceptionally(error);
    }
}

// Stand-in for Glide's RequestFutureTarget: a future the image request completes.
package request;

import java.util.concurrent.CompletableFuture;

public class RequestFuture extends CompletableFuture<Object> {
}

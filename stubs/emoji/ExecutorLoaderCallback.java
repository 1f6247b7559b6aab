// Stand-in for emoji2's loader callback that shuts its init executor down when loading ends.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

import support.LoadCallback;

public class ExecutorLoaderCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public ExecutorLoaderCallback(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadataRepo) {
        // Drops the repo; emoji2 passes it to the callback first.
        executor.shutdown();
    }

    public void onFailed(Throwable error) {
        try {
            callback.onError(error);
        } finally {
            executor.shutdown();
        }
    }
}

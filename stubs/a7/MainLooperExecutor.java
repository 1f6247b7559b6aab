// Stands in for Play services' main-thread executor (minified): posts to the main looper.
package a7;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainLooperExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}

// Stand-in for a minified library Runnable with two operands, chosen by kind (TaskRunnable kinds 12, 13).
package dispatch;

import android.app.Application;

public class PairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Kind 19 unregisters the recreate watcher; 16 (billing timeout) and 18 (recreate token)
        // are library steps the app never reaches.
        if (kind == 19) {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}

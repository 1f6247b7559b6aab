// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: the app's lifecycle, counted from its started and resumed activities.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.tasks.TaskRunnable;

public class ProcessLifecycleOwner implements w_2 {
    /** Registry; u = started activities, v = resumed ones, w = pause sent, x = stop sent. */
    public final y_2 z = new y_2(this) {
        @Override
        public void a(f_2 observer) {
            attach();
            super.a(observer);
        }
    };
    public int u;
    public int v;
    public boolean w = true;
    public boolean x = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // TaskRunnable kind 1 sends the delayed ON_PAUSE / ON_STOP.
    private final Runnable delayedPause = new TaskRunnable(this, 1);

    private Application application;
    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) {}

        @Override public void onActivityStarted(Activity a) {
            if (++u == 1 && x) {
                z.handleLifecycleEvent(Lifecycle.Event.ON_START);
                x = false;
            }
        }

        @Override public void onActivityResumed(Activity a) {
            if (++v == 1) {
                if (w) {
                    z.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    w = false;
                } else {
                    handler.removeCallbacks(delayedPause);
                }
            }
        }

        @Override public void onActivityPaused(Activity a) {
            if (--v == 0) handler.postDelayed(delayedPause, 700);
        }

        @Override public void onActivityStopped(Activity a) {
            if (--u == 0 && w) {
                z.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                x = true;
            }
        }

        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}

        @Override public void onActivityDestroyed(Activity a) {}
    };

    ProcessLifecycleOwner() {
        attach();
    }

    /** Follows the current application: a new one (a new run in the same process) starts from a fresh state. */
    private void attach() {
        Application current = ActivityThread.currentApplication();
        if (current == application) return;
        application = current;
        u = v = 0;
        w = x = true;
        handler.removeCallbacks(delayedPause);
        z.clear();
        z.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        current.registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public y_2 getLifecycle() {
        return z;
    }
}

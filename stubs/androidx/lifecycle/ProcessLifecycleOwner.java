// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: the app's lifecycle, counted from its started and resumed activities.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.tasks.TaskRunnable;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    /** The registry, the counts of started and resumed activities, and whether ON_PAUSE / ON_STOP were sent last. */
    public final LifecycleRegistry registry = new LifecycleRegistry(this) {
        @Override
        public void addObserver(DefaultLifecycleObserver observer) {
            // Unlike the library, which attaches once when the process starts, adding an observer
            // here first checks whether ActivityThread's current application has changed, and if
            // it has, resets the counts, flags and registry.
            attach();
            super.addObserver(observer);
        }
    };
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // TaskRunnable kind 1 sends the delayed ON_PAUSE / ON_STOP.
    private final Runnable delayedPause = new TaskRunnable(this, 1);

    private Application application;
    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) {}

        @Override public void onActivityStarted(Activity a) {
            if (++startedCounter == 1 && stopSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                stopSent = false;
            }
        }

        @Override public void onActivityResumed(Activity a) {
            if (++resumedCounter == 1) {
                if (pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    pauseSent = false;
                } else {
                    handler.removeCallbacks(delayedPause);
                }
            }
        }

        @Override public void onActivityPaused(Activity a) {
            if (--resumedCounter == 0) handler.postDelayed(delayedPause, 700);
        }

        @Override public void onActivityStopped(Activity a) {
            if (--startedCounter == 0 && pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                stopSent = true;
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
        startedCounter = resumedCounter = 0;
        pauseSent = stopSent = true;
        handler.removeCallbacks(delayedPause);
        registry.clear();
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        current.registerActivityLifecycleCallbacks(callbacks);
    }

    /** The process-wide owner, made on first use. */
    public static ProcessLifecycleOwner get() {
        return instance;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return registry;
    }
}

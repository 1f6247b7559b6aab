/*
 * Runs a submitted task inside the next draw pass of an activity's decor view, then detaches
 * itself from drawing. execute stores the task and forces a redraw once the draw listener is
 * attached, and before that posts a task for the next animation frame. onDraw runs the stored task
 * once. Once the activity's draw reporter says it is fully drawn, or a draw with nothing pending
 * comes after the ten-second deadline, onDraw posts run, which removes the listener.
 */
package app.windowing;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.internal.measurement.ListenerQueue;

import java.util.concurrent.Executor;

public final class DrawSyncExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final HostActivity activity;
    public Runnable pendingAction;
    public final long deadline;
    /**
     * True while this object is registered as a draw listener; attachDrawListener uses it to avoid
     * adding itself twice, and onDraw clears it before removal is posted.
     */
    public boolean drawn;

    public DrawSyncExecutor(HostActivity activity) {
        this.activity = activity;
        this.deadline = SystemClock.uptimeMillis() + 10000; // 1000 * 10;
        this.drawn = false;
    }

    public final void attachDrawListener(View v) {
        if (!this.drawn) {
            this.drawn = true;
            v.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        // A task that has not run yet is overwritten, so only the latest task submitted before a
        // draw runs.
        this.pendingAction = runnable;
        View decor = this.activity.getWindow().getDecorView();
        if (this.drawn) {
            // invalidate may only be called on the UI thread, so other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decor.invalidate();
                return;
            } else {
                decor.postInvalidate();
                return;
            }
        }
        decor.postOnAnimation(new app.tasks.TaskRunnable(this, 5));
    }

    @Override
    public final void onDraw() {
        if (this.pendingAction != null) {
            this.pendingAction.run();
            this.pendingAction = null;

            boolean reported = false;
            ListenerQueue reporter = this.activity.drawReporter;
            synchronized (reporter.lock) {
                reported = reporter.reportedFullyDrawn;
            }
            if (reported) {
                this.drawn = false;
                // Removal is posted rather than done here because removing an OnDrawListener from
                // inside onDraw throws IllegalStateException.
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.deadline) {
            this.drawn = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}

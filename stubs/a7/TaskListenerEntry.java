// Stands in for a Play services task listener entry (minified): runs one listener on its executor once the task completes.
package a7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class TaskListenerEntry {
    private final Executor executor;
    private final int mode; // 0 complete, 1 success, 2 failure
    private TaskListener listener;

    /** The mode follows the listener's type; a failure listener may be callbacks.LocationSettingsFailureListener. */
    public TaskListenerEntry(Executor executor, TaskListener listener) {
        this(executor, listener, listener instanceof OnSuccessListener ? 1 : listener instanceof OnCompleteListener ? 0 : 2);
    }

    public TaskListenerEntry(Executor executor, TaskListener listener, int mode) {
        this.executor = executor;
        this.listener = listener;
        this.mode = mode;
    }

    public synchronized void cancel() {
        listener = null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void run(Task<?> task) {
        executor.execute(() -> {
            TaskListener l;
            synchronized (this) {
                l = listener;
            }
            if (l == null) return;
            boolean ok = task.isSuccessful();
            if (mode == 0) {
                ((OnCompleteListener) l).onComplete(task);
            } else if (mode == 1) {
                if (ok) ((OnSuccessListener) l).onSuccess(task.getResult());
            } else if (!ok) {
                if (l instanceof OnFailureListener) ((OnFailureListener) l).onFailure(task.getException());
                else ((callbacks.LocationSettingsFailureListener) l).onFailure(task.getException());
            }
        });
    }
}

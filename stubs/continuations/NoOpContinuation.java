// Stand-in for a Play services task continuation that ignores its task.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

@SuppressWarnings("rawtypes")
public final class NoOpContinuation implements Continuation {
    public static final NoOpContinuation INSTANCE = new NoOpContinuation();

    @Override
    public Object then(Task task) {
        return null;
    }
}

// Stand-in for a library callback with two roles: emoji2's load callback and WorkManager's generationalId helper.
package support;

import model.GenerationalId;
import model.TaskSpec;

public abstract class LoadCallback {
    public abstract void onError(Throwable error);

    public static GenerationalId workIdOf(TaskSpec spec) {
        return new GenerationalId(spec.id, spec.generation);
    }
}

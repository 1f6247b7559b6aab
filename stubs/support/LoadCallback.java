// Stand-in for a minified library callback (emoji2 load callback, merged with WorkManager's generationalId helper).
package support;

import model.GenerationalId;
import model.TaskSpec;

public abstract class LoadCallback {
    public abstract void onError(Throwable error);

    public static GenerationalId workIdOf(TaskSpec spec) {
        return new GenerationalId(spec.id, spec.generation);
    }
}

// Stands in for a Play services task listener entry (success or failure) under SearchCityActivity's names.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public class CompletionListenerEntry extends a7.TaskListenerEntry {
    public CompletionListenerEntry(Executor executor, SuccessCallback listener) {
        super(executor, listener);
    }

    public CompletionListenerEntry(Executor executor, OnFailureListener listener) {
        super(executor, (OnFailureListener) listener::onFailure);
    }
}

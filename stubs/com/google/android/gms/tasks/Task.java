// Stands in for Play services' Task (with TaskCompletionSource's setResult/setException): listeners run once it completes.
package com.google.android.gms.tasks;

import android.app.Activity;

import com.google.android.gms.internal.measurement.ListenerQueue;

import java.util.concurrent.Executor;

import a7.TaskExecutors;
import a7.TaskListenerEntry;
import a7.ActivityListenerRegistry;

public class Task<T> {
    protected final ListenerQueue queue = new ListenerQueue();
    private boolean complete;
    private T result;
    private Exception exception;

    public final void setResult(T value) {
        synchronized (queue.lock) {
            // Play services throws DuplicateTaskCompletionException, a subclass of
            // IllegalStateException; this stub throws the plain class.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        flush();
    }

    public final void setException(Exception e) {
        synchronized (queue.lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = e;
        }
        flush();
    }

    /** Runs the queued listeners if the task is complete. */
    protected final void flush() {
        synchronized (queue.lock) {
            if (!complete) return;
        }
        for (TaskListenerEntry entry : queue.drain()) entry.run(this);
    }

    public boolean isSuccessful() {
        synchronized (queue.lock) {
            return complete && exception == null;
        }
    }

    public T getResult() {
        synchronized (queue.lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // Play services throws RuntimeExecutionException here; this stub wraps the failure in
            // a plain RuntimeException.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (queue.lock) {
            return exception;
        }
    }

    private Task<T> add(TaskListenerEntry entry) {
        queue.add(entry);
        flush();
        return this;
    }

    /** The listener runs on the main looper once the task is complete, also when added after completion; it is dropped when the activity stops. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        TaskListenerEntry entry = new TaskListenerEntry(TaskExecutors.MAIN_THREAD, listener, 0);
        ActivityListenerRegistry.forActivity(activity).add(entry);
        return add(entry);
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        Task<R> next = new Task<>();
        add(new TaskListenerEntry(executor, (OnCompleteListener<T>) task -> {
            try {
                next.setResult(continuation.then(task));
            } catch (Exception e) {
                next.setException(e);
            }
        }, 0));
        return next;
    }
}

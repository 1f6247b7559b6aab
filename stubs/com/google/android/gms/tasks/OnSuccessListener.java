// Stands in for Play services' OnSuccessListener.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> extends a7.TaskListener {
    void onSuccess(T result);
}

// Stands in for Play services' OnCompleteListener.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> extends a7.g_2 {
    void onComplete(Task<T> task);
}

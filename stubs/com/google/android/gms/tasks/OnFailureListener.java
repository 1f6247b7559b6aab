// Stands in for Play services' OnFailureListener.
package com.google.android.gms.tasks;

public interface OnFailureListener extends a7.TaskListener {
    void onFailure(Exception e);
}

// Stands in for Play services' OnFailureListener.
package com.google.android.gms.tasks;

public interface OnFailureListener extends a7.g_2 {
    void onFailure(Exception e);
}

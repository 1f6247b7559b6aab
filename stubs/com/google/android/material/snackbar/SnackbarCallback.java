// Stand-in for Material's SnackbarManager.Callback: how the manager shows and dismisses a bar.
package com.google.android.material.snackbar;

public interface SnackbarCallback {
    void show();

    void dismiss(int event);
}

// Stand-in for Material's SnackbarManager.SnackbarRecord: a queued or shown bar and its duration.
package com.google.android.material.snackbar;

import java.lang.ref.WeakReference;

/**
 * Unlike Material's record, this one has no paused flag.
 */
public final class SnackbarRecord {
    public final WeakReference<SnackbarCallback> callbackRef;
    public int duration;

    public SnackbarRecord(int duration, SnackbarCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
        this.duration = duration;
    }
}

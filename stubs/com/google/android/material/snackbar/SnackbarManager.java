// Stand-in for Material's SnackbarManager: one bar shown at a time, the next one queued, each dismissed after its duration.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SnackbarManager {
    private static SnackbarManager instance;

    public final Object lock = new Object();
    /**
     * Every message on this handler is treated as a timeout; Material's manager checks the message
     * code and handles only its timeout message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleTimeout((SnackbarRecord) msg.obj);
        return true;
    });
    /**
     * These records are public here, so a caller sets them directly; Material keeps them private
     * and fills them through its own show method.
     */
    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    public boolean isCurrent(SnackbarCallback callback) {
        return currentRecord != null && currentRecord.callbackRef.get() == callback;
    }

    private boolean isNext(SnackbarCallback callback) {
        return nextRecord != null && nextRecord.callbackRef.get() == callback;
    }

    /** A bar asks to go (its action was pressed, or it was dismissed). */
    public void dismiss(SnackbarCallback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancelRecord(currentRecord, event);
            } else if (isNext(callback)) {
                cancelRecord(nextRecord, event);
            }
        }
    }

    public void onShown(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) scheduleTimeout(currentRecord);
        }
    }

    public void onDismissed(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentRecord = null;
                if (nextRecord != null) showNextRecord();
            }
        }
    }

    public void showNextRecord() {
        if (nextRecord == null) return;
        currentRecord = nextRecord;
        nextRecord = null;
        SnackbarCallback callback = currentRecord.callbackRef.get();
        if (callback != null) {
            callback.show();
        } else {
            currentRecord = null;
        }
    }

    public boolean cancelRecord(SnackbarRecord record, int event) {
        SnackbarCallback callback = record.callbackRef.get();
        if (callback == null) return false;
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    // -2 (indefinite) never times out; -1 is short (1.5 s), 0 long (2.75 s), anything else is milliseconds.
    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration == -2) return;
        int ms = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), ms);
    }

    private void handleTimeout(SnackbarRecord record) {
        synchronized (lock) {
            if (currentRecord == record || nextRecord == record) cancelRecord(record, 2);
        }
    }
}

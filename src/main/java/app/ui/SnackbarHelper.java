/*
 * Builder-style wrapper around a Material Snackbar. make sets defaults, callers adjust the public
 * fields, and show builds, styles and queues the snackbar. To queue it, show works directly on
 * SnackbarManager state under its lock. The value -16777217 marks each color as unset, so only
 * colors a caller changed are applied. The most recent snackbar is held weakly in a static field.
 */
package app.ui;

import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarCallback;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.material.snackbar.SnackbarRecord;

import java.lang.ref.WeakReference;

import listeners.DialogClickListener;

public final class SnackbarHelper
{

    public static WeakReference snackbarRef;
    public int backgroundColor;
    public String text;
    public int actionTextColor;
    public int duration;
    public int textColor;
    public CharSequence actionText;
    public View.OnClickListener actionListener;
    public View view;

    public static SnackbarHelper make(View view)
    {
        SnackbarHelper snackbar = new SnackbarHelper();
        snackbar.text = "";
        // Any color still equal to -16777217 is skipped by show, so that exact color value can
        // never be applied.
        snackbar.textColor = -16777217;
        snackbar.backgroundColor = -16777217;
        // -1 is Snackbar.LENGTH_SHORT and is passed to Snackbar.make unchanged.
        snackbar.duration = -1;
        snackbar.actionText = "";
        snackbar.actionTextColor = -16777217;

        snackbar.view = view;

        return snackbar;
    }

    public final void show()
    {
        // Without an anchor view nothing is built or queued.
        if (view == null) return;
        // The static field holds the snackbar only weakly. The local variable keeps it reachable
        // while this method runs.
        Snackbar snackbar;
        if (textColor != -16777217)
        {
            SpannableString textSpanned = new SpannableString(text);
            // The span covers the whole text, so the entire message takes the custom color.
            textSpanned.setSpan(new ForegroundColorSpan(textColor), 0, textSpanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            snackbarRef = new WeakReference(snackbar = Snackbar.make(view, textSpanned, duration));
        } else
        {
            snackbarRef = new WeakReference(snackbar = Snackbar.make(view, text, duration));
        }

        if (backgroundColor != -16777217)
        {
            snackbar.view.setBackgroundColor(backgroundColor);
        }
        // An action button is configured only when both a non-empty label and a listener are
        // present; otherwise the button keeps its state from Snackbar.make.
        if (actionText.length() > 0 && actionListener != null)
        {
            if (actionTextColor != -16777217)
            {
                ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(actionTextColor);
            }
            final CharSequence text = actionText;
            final View.OnClickListener listener = actionListener;
            final Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(text) || listener == null)
            {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            } else
            {
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(text);
                // The button's listener wraps both the snackbar and the caller's listener.
                actionView.setOnClickListener(new DialogClickListener(2, snackbar, listener));
            }
        }
        SnackbarManager manager = SnackbarManager.getInstance();
        int timeout = snackbar.duration;
        AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
        // -2 is Snackbar.LENGTH_INDEFINITE; an indefinite duration stays indefinite and skips the
        // accessibility adjustment.
        int resolvedTimeout = -2;
        if (timeout != -2)
        {
            // On Android 10 and later the system may return a longer timeout. Below that, an
            // action with touch exploration on forces an indefinite snackbar so the user has time
            // to reach the button. Example: duration -1 on API 28 without touch exploration stays
            // -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                // The content has icons and text, and controls when there is an action. The system
                // may return a longer timeout.
                timeout = accessibilityManager.getRecommendedTimeoutMillis(timeout, (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0) | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
                resolvedTimeout = timeout;
            } else if (snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled())
            {
                resolvedTimeout = -2;
            } else
            {
                resolvedTimeout = timeout;
            }
        }
        SnackbarCallback callback = snackbar.callback;
        // If this callback is already showing, only its duration changes. Removing its pending
        // messages cancels the old timeout before the new one is scheduled.
        synchronized (manager.lock)
        {
            if (manager.isCurrent(callback))
            {
                SnackbarRecord current = manager.currentRecord;
                current.duration = resolvedTimeout;
                manager.handler.removeCallbacksAndMessages(current);
                manager.scheduleTimeout(manager.currentRecord);
                return;
            }
            SnackbarRecord next = manager.nextRecord;
            // A queued record for the same callback is reused, so repeated calls do not stack
            // duplicates.
            if (next != null && next.callbackRef.get() == callback)
            {
                manager.nextRecord.duration = resolvedTimeout;
            } else
            {
                manager.nextRecord = new SnackbarRecord(resolvedTimeout, callback);
            }
            SnackbarRecord shown = manager.currentRecord;
            // The next record is shown at once when nothing is showing or when cancelling the
            // shown record returns false; otherwise it waits for that cancellation to finish.
            if (shown == null || !manager.cancelRecord(shown, 4))
            {
                manager.currentRecord = null;
                manager.showNextRecord();
            }
        }
    }

    public final void showError()
    {
        // Error styling overwrites any colors set earlier: a fixed background, with white text and
        // white action text.
        backgroundColor = -0x0003F00;
        textColor = Color.WHITE;
        actionTextColor = Color.WHITE;
        show();
    }
}

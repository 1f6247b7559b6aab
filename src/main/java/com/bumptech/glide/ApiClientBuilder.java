// A Play services client builder (buildClient), with static helpers: coroutine context plus, data-binding setText
// (setTextIfChanged) and the thermometer's numeric readout (drawReading).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import java.util.Locale;
import kotlin.coroutines.CoroutineContext;

public abstract class ApiClientBuilder {
    /**
     * Subclasses create the client for the given context, looper, settings and options, wired to
     * the connection and failure relays.
     */
    public abstract gmsapi.ApiClient buildClient(Context context, Looper looper, clientconfig.ClientSettingsData settings,
            Object options, gmsclient.ClientCallbacksRelay callbacks, gmsclient.ClientCallbacksRelay failures);

    public static CoroutineContext plus(CoroutineContext a, CoroutineContext b) {
        return a.plus(b);
    }

    public static void setTextIfChanged(TextView view, CharSequence text) {
        // TextUtils.equals compares text content and accepts null, so unchanged text causes no
        // setText call.
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
    }

    /** Draws value with one decimal at (x, y), inside the card edge x: left-aligned in the left half of width, else right-aligned. */
    public static void drawReading(Context context, Canvas canvas, float value, float width, float x, float y) {
        // Sizes are in dp. At density 2 the text is 32 px and the 8 dp gap is 16 px. With width
        // 300, x 100 is left of 150, so the text starts at 116; x 200 is right-aligned and ends at
        // 184.
        float dp = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16 * dp);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        boolean left = x < width / 2;
        paint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
        // Locale.US keeps the decimal separator a dot in every locale; 21.46 is drawn as 21.5.
        canvas.drawText(String.format(Locale.US, "%.1f", value), left ? x + 8 * dp : x - 8 * dp, y, paint);
    }
}

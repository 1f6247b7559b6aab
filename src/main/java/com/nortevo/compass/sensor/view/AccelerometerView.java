/*
 * Draws a ring with crosshairs and a filled dot. setTilt stores both angles and invalidates, so
 * onDraw places the dot again. Writing the public pitch and roll fields directly does not redraw
 * until something else invalidates.
 */
package com.nortevo.compass.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bubble level: the dot moves from the centre by the device's pitch and roll (up to 45°).
 */
public class AccelerometerView extends View {
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubble = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float pitch;
    public float roll;

    public AccelerometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(0xFF3197F7);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(3f);
        bubble.setColor(0xFF2E7D32);
    }

    public void setTilt(float pitch, float roll) {
        this.pitch = pitch;
        this.roll = roll;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        canvas.drawCircle(cx, cy, r, line);
        canvas.drawLine(cx - r, cy, cx + r, cy, line);
        canvas.drawLine(cx, cy - r, cx, cy + r, line);
        // Roll divided by 45 is clamped to ±1 and scaled to 80% of the radius, so the dot stays
        // inside the ring. Example: roll 22.5 with r 100 moves the dot 40 px right.
        float dx = Math.max(-1f, Math.min(1f, roll / 45f)) * (r * 0.8f);
        // Pitch is negated, so positive pitch moves the dot up the screen.
        float dy = Math.max(-1f, Math.min(1f, -pitch / 45f)) * (r * 0.8f);
        canvas.drawCircle(cx + dx, cy + dy, r * 0.15f, bubble);
    }
}

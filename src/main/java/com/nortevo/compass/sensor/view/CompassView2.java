/*
 * Draws a fixed ring and pointer, then rotates the canvas by the negative azimuth to draw twelve
 * ticks and four letters. setAzimuth stores the angle and invalidates. The shared line paint
 * switches to FILL for the letters and back to STROKE afterwards, so each draw starts in stroke
 * style.
 */
package com.nortevo.compass.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A compass dial turned against the device heading, so its N points north; the red marker at the
 * top is the heading.
 */
public class CompassView2 extends View {
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float azimuth;

    public CompassView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(0xFF3197F7);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(4f);
        line.setTextAlign(Paint.Align.CENTER);
        marker.setColor(Color.RED);
    }

    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
        canvas.drawCircle(cx, cy, r, line);
        // The pointer is drawn before any rotation, so it stays at the top whatever the heading.
        // Its tip sits 10% of r beyond the ring.
        Path pointer = new Path();
        pointer.moveTo(cx, cy - r - r * 0.1f);
        pointer.lineTo(cx - r * 0.06f, cy - r + r * 0.04f);
        pointer.lineTo(cx + r * 0.06f, cy - r + r * 0.04f);
        pointer.close();
        canvas.drawPath(pointer, marker);
        canvas.save();
        // Canvas rotation is clockwise for positive angles. At azimuth 90 the dial turns 90°
        // anticlockwise, which puts N at the left.
        canvas.rotate(-azimuth, cx, cy);
        for (int deg = 0; deg < 360; deg += 30) {
            // Ticks at multiples of 90 reach 20% of r inward, the others 10%. The twelve 30° turns
            // add up to 360, so the letters start again from N.
            canvas.drawLine(cx, cy - r, cx, cy - r * (deg % 90 == 0 ? 0.8f : 0.9f), line);
            canvas.rotate(30, cx, cy);
        }
        line.setStyle(Paint.Style.FILL);
        line.setTextSize(r * 0.16f);
        String[] letters = {"N", "E", "S", "W"};
        // Each letter is drawn at the top before a 90° clockwise turn, so E, S and W land at the
        // right, bottom and left. N uses the red marker paint.
        for (String letter : letters) {
            canvas.drawText(letter, cx, cy - r * 0.6f, letter.equals("N") ? marker : line);
            canvas.rotate(90, cx, cy);
        }
        // STROKE must be restored because the same paint draws the ring and ticks on the next
        // frame.
        line.setStyle(Paint.Style.STROKE);
        canvas.restore();
    }
}

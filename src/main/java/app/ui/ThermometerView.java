/*
 * Draws a two-scale thermometer on a white rounded card. Celsius ticks run on the left from 60
 * down to -40, Fahrenheit on the right from 140 down to -40. Both scales share their ends, because
 * 60 °C equals 140 °F and -40 °C equals -40 °F. A gradient glass tube holds a red mercury column
 * sized from the Celsius value, with unit symbols, a title and both readings. setData stores the
 * temperature and redraws. onDraw recomputes all geometry from the current size on each call. The
 * paints, path and host are not set by the shown constructor, so they must be assigned before the
 * first draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import com.nortevo.checker.thermometer.app.R;

import app.util.AppUtils;
import base.ComponentContext;

public final class ThermometerView extends View
{
    public float fahrenheit;

    /**
     * Fahrenheit is derived as 32 + 1.8 × Celsius, e.g. 37 → 98.6.
     */
    public void setData(float temperature)
    {
        this.celsius = temperature;
        this.fahrenheit = 32f + temperature * 1.8f;
        invalidate();
    }

    /**
     * Only requests a redraw; the flag value plays no part in drawing.
     */
    public void setIsSrnsor(boolean show)
    {
        invalidate();
    }


    public float centerX;
    public float contentTop;
    public float contentBottom;
    public float contentLeft;
    public float contentRight;
    public float tickOffset;
    public float minorTickInner;
    public float majorTickInner;
    public float labelOffset;
    public float scaleTopY;
    public float scaleEndY;
    public float scaleHeight;
    public float bulbRadius;
    public float tubeHalfWidth;
    public float tubeTopY;
    public float bulbY;
    public float celsius;

    public RectF rect;
    public ComponentContext host;
    public int viewWidth;
    public Paint textPaint;
    public Paint backgroundPaint;
    public Paint gradientPaint;
    public Paint linePaint;
    public Path tubePath;

    @Override
    public final void onDraw(Canvas canvas)
    {
        Path path = tubePath;
        Paint fillPaint = gradientPaint;

        viewWidth = super.getWidth();
        int height = super.getHeight();
        float halfWidth = ((float) this.viewWidth) / 2.0f;
        this.centerX = halfWidth;
        // The content area is 90% of the height, starting 5% down. Integer division truncates
        // canvasHeight, e.g. height 1000 gives top 50, canvasHeight 900 and bottom 950.
        int canvasHeight = (height * 90) / 100;
        this.contentTop = height * 5.0f / 100.0f;
        this.contentBottom = this.contentTop + ((float) canvasHeight);
        // The card spans the middle half of the width, e.g. width 400 gives centerX 200 and edges
        // at 100 and 300.
        this.contentRight = (this.centerX / 2.0f) + this.centerX;
        this.contentLeft = this.centerX - (this.centerX / 2.0f);
        // Horizontal offsets are percentages of half the width, e.g. halfWidth 200 gives tick 20,
        // minor 28, major 36 and label 44 px from the center.
        this.tickOffset = halfWidth * 10.0f / 100.0f;
        this.minorTickInner = halfWidth * 14.0f / 100.0f;
        this.majorTickInner = halfWidth * 18.0f / 100.0f;
        this.labelOffset = halfWidth * 22.0f / 100.0f;
        // The scale runs from 10% to 80% of the content height. With top 50 and canvasHeight 900
        // that is y 140 to 770, a height of 630, and the bulb center at y 788.
        this.scaleTopY = this.contentTop + (((float) canvasHeight) * 10.0f / 100.0f);
        this.scaleEndY = this.contentTop + (((float) canvasHeight) * 80.0f / 100.0f);
        this.scaleHeight = this.scaleEndY - this.scaleTopY;
        this.bulbRadius = halfWidth * 7.0f / 100.0f;
        this.tubeHalfWidth = halfWidth * 6.0f / 100.0f;
        this.tubeTopY = this.scaleTopY;
        this.bulbY = this.contentTop + (((float) canvasHeight) * 82.0f / 100.0f);
        this.rect = new RectF(this.contentLeft, this.contentTop, this.contentRight, this.contentBottom);

        // Background card with rounded corners
        Context context = host;
        // Corner radius is 10dp converted to pixels for the current density.
        int dpToPx = AppUtils.getDpToPx(context, 10.0f);
        Paint bgPaint = backgroundPaint;
        bgPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(this.rect, (float) dpToPx, (float) dpToPx, bgPaint);

        Paint strokePaint = linePaint;
        strokePaint.setColor(super.getResources().getColor(R.color.colorPrimary));
        strokePaint.setStrokeWidth((float) AppUtils.getDpToPx(context, 2.0f));
        // Two vertical lines at ±tickOffset frame the tube; every tick starts on one of them and
        // runs outward.
        canvas.drawLine(this.centerX - this.tickOffset, this.scaleTopY, this.centerX - this.tickOffset, this.scaleEndY, linePaint);
        canvas.drawLine(this.centerX + this.tickOffset, this.scaleTopY, this.centerX + this.tickOffset, this.scaleEndY, linePaint);
        strokePaint.setStrokeWidth((float) AppUtils.getDpToPx(context, 1.0f));

        Paint labelPaint = textPaint;
        labelPaint.setColor(getResources().getColor(R.color.colorPrimary));
        labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        labelPaint.setTextSize((float) AppUtils.getDpToPx(context, 12.0f));
        // Right alignment makes Celsius labels end at centerX - labelOffset, just left of the tick
        // ends.
        labelPaint.setTextAlign(Paint.Align.RIGHT);

        // Celsius scale on the left
        for (int i = 0; i < 11; i++)
        {
            // Eleven major ticks at tenths of the scale, both ends included, labelled 60 down to
            // -40 in steps of 10.
            float y = this.scaleTopY + ((this.scaleHeight * ((float) i)) / 10.0f);
            canvas.drawLine(this.centerX - this.tickOffset, y, this.centerX - this.majorTickInner, y, linePaint);
            String text = String.valueOf(60 - (i * 10));
            Rect bounds = new Rect();
            labelPaint.getTextBounds(text, 0, text.length(), bounds);
            // drawText places the baseline at y, so adding half the text height centers the label
            // on the tick.
            canvas.drawText(text, this.centerX - this.labelOffset, y + bounds.height() / 2, labelPaint);
        }

        for (int i = 0; i < 10; i++)
        {
            // Ten minor ticks sit halfway between majors: scaleHeight / 20 is half of one tenth.
            float y = this.scaleTopY + ((this.scaleHeight * ((float) i)) / 10.0f) + (this.scaleHeight / 20.0f);
            canvas.drawLine(this.centerX - this.tickOffset, y, this.centerX - this.minorTickInner, y, linePaint);
        }
        labelPaint.setTextAlign(Paint.Align.LEFT);

        // Fahrenheit scale on the right
        for (int i = 0; i < 10; i++)
        {
            // Ten Fahrenheit majors at ninths of the scale, 20 °F apart, from 140 down to -40.
            float y = this.scaleTopY + ((this.scaleHeight * ((float) i)) / 9.0f);
            canvas.drawLine(this.centerX + this.tickOffset, y, this.centerX + this.majorTickInner, y, linePaint);
            String text = String.valueOf(140 - (i * 20));
            Rect bounds = new Rect();
            labelPaint.getTextBounds(text, 0, text.length(), bounds);
            canvas.drawText(text, this.centerX + this.labelOffset, y + bounds.height() / 2, labelPaint);
        }

        for (int i = 0; i < 9; i++)
        {
            // Nine minor ticks halfway between Fahrenheit majors: scaleHeight / 18 is half of one
            // ninth.
            float y = this.scaleTopY + ((this.scaleHeight * ((float) i)) / 9.0f) + (this.scaleHeight / 18.0f);
            canvas.drawLine(this.centerX + this.tickOffset, y, this.centerX + this.minorTickInner, y, linePaint);
        }

        // White to blue, from above the scale top to below the bulb.
        fillPaint.setShader(new LinearGradient(this.centerX - this.minorTickInner, this.scaleTopY - this.tickOffset, this.centerX + this.minorTickInner, this.bulbY + (this.bulbRadius * 3.7f), Color.WHITE, -13527049, Shader.TileMode.REPEAT));
        path.reset();
        // The glass outline goes up the stem's left side at centerX - bulbRadius, then a 180° arc
        // closes the top.
        path.moveTo(this.centerX - this.bulbRadius, this.bulbY);
        path.lineTo(this.centerX - this.bulbRadius, this.tubeTopY);
        this.rect = new RectF(this.centerX - this.bulbRadius, this.tubeTopY - this.bulbRadius, this.centerX + this.bulbRadius, this.tubeTopY + this.bulbRadius);
        path.arcTo(this.rect, 180.0f, 180.0f);
        // The right side comes back down to the bulb center line.
        path.lineTo(this.centerX + this.bulbRadius, this.bulbY);
        this.rect = new RectF(this.centerX - (2.0f * this.bulbRadius), this.bulbY - (0.3f * this.bulbRadius), this.centerX + (2.0f * this.bulbRadius), this.bulbY + (3.7f * this.bulbRadius));
        // The oval is a circle of radius 2 × bulbRadius centered 1.7 × bulbRadius below bulbY. Its
        // 300° sweep starts and ends near x = centerX ± bulbRadius at about bulbY. The 60° gap at
        // the top is therefore where the stem joins.
        path.arcTo(this.rect, 300.0f, 300.0f);
        strokePaint.setStrokeWidth((float) AppUtils.getDpToPx(context, 2.0f));
        canvas.drawPath(path, fillPaint);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // The shader is replaced so the bulb and column are filled with a gradient starting at
        // red, clamped beyond its ends rather than repeated.
        fillPaint.setShader(new LinearGradient(this.centerX - this.minorTickInner, this.scaleTopY - this.tickOffset, this.centerX + this.minorTickInner, this.bulbY + (this.bulbRadius * 3.7f), Color.RED, -8454144, Shader.TileMode.CLAMP));
        fillPaint.setColor(Color.RED);
        // The red bulb has radius 1.7 × bulbRadius centered 1.65 × bulbRadius below bulbY, sitting
        // just inside the 2 × bulbRadius glass circle.
        canvas.drawCircle(this.centerX, this.bulbY + (this.bulbRadius * 1.65f), this.bulbRadius * 1.7f, fillPaint);
        // Mercury column: 0 °C sits at 6/10 of the scale, each 10 °C is one tenth
        this.rect = new RectF(this.centerX - this.tubeHalfWidth, (this.scaleTopY + ((this.scaleHeight * 6.0f) / 10.0f)) - ((this.celsius / 10.0f) * (this.scaleHeight / 10.0f)), this.centerX + this.tubeHalfWidth, this.bulbY + (this.bulbRadius * 0.5f));
        fillPaint.setColor(Color.RED);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawRect(this.rect, fillPaint);

        textPaint.setTextSize((float) AppUtils.getDpToPx(host, 17.0f));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The ℃ and ℉ symbols sit 1.5 × labelOffset either side of center, level with the bulb,
        // below their scales.
        canvas.drawText("\u2103", this.centerX - (this.labelOffset * 1.5f), this.bulbY + (this.bulbRadius * 2.0f), textPaint);
        canvas.drawText("\u2109", this.centerX + (this.labelOffset * 1.5f), this.bulbY + (this.bulbRadius * 2.0f), textPaint);
        textPaint.setTextSize((float) AppUtils.getDpToPx(host, 15.0f));
        // The title is centered 17dp below the card top.
        canvas.drawText(this.host.getString(R.string.title_onboarding_1), this.centerX, this.contentTop + ((float) AppUtils.getDpToPx(host, 17.0f)), textPaint);
        // Each reading is passed to drawReading with 90% of the view width. The Celsius one is
        // anchored at the card's left edge and the Fahrenheit one at its right, both at 95% of
        // contentBottom.
        com.bumptech.glide.ApiClientBuilder.drawReading(host, canvas, this.celsius, this.viewWidth * 0.9f, this.contentLeft, this.contentBottom * 95.0f / 100.0f);
        com.bumptech.glide.ApiClientBuilder.drawReading(host, canvas, this.fahrenheit, this.viewWidth * 0.9f, this.contentRight, this.contentBottom * 95.0f / 100.0f);
    }

    public ThermometerView(Context context)
    {
        super(context);
    }
}

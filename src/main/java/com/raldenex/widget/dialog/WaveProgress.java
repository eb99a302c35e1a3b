/*
 * setValue clamps the level and asks for a redraw, and onDraw rebuilds everything from the current
 * size and value each frame. It paints a pale full circle, builds a water shape whose top is a
 * wave at the level height, clips that shape to the circle, then draws the whole-number percentage
 * centred.
 */
package com.raldenex.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round gauge filled with water up to value percent (0-100), with a wavy surface and the
 * percentage in the middle.
 */
public class WaveProgress extends View {

    private static final float MAX_VALUE = 100f;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    /**
     * Always kept between 0 and MAX_VALUE by setValue.
     */
    private float value;

    public WaveProgress(Context context) {
        this(context, null);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#E5EEFE"));
        wavePaint.setColor(Color.parseColor("#2F7BF6"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        this.value = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        canvas.drawCircle(cx, cy, r, circlePaint);

        // The water line rises from the circle's bottom by the value's share of the diameter.
        // Example: cy 100, r 100, value 25 gives 100 + 100 - 50 = 150.
        float level = cy + r - 2 * r * value / MAX_VALUE;
        // The wave is flattened at 0 and 100 so an empty or full gauge shows a straight edge.
        float amplitude = value > 0 && value < MAX_VALUE ? r / 12f : 0;
        wavePath.reset();
        wavePath.moveTo(cx - r, level);
        // Four quadratic segments each a half radius wide cover the diameter; control points
        // alternate above and below the level, giving two crests and two troughs.
        float quarter = r / 2f;
        for (int i = 0; i < 4; i++) {
            float x = cx - r + i * quarter;
            wavePath.quadTo(x + quarter / 2f, level + (i % 2 == 0 ? -amplitude : amplitude), x + quarter, level);
        }
        // The shape is closed down to the circle's bottom edge, so everything below the wave is
        // filled.
        wavePath.lineTo(cx + r, cy + r);
        wavePath.lineTo(cx - r, cy + r);
        wavePath.close();

        clipPath.reset();
        clipPath.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        // Clipping to the circle cuts the square corners of the water shape.
        canvas.clipPath(clipPath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();

        textPaint.setTextSize(r / 2.5f);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the text's middle sits on cy.
        canvas.drawText((int) value + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}

/*
 * Draws a ring progress chart. setProgress stores the percent and label and calls invalidate, and
 * onDraw repaints from those fields. onDraw fits everything into a square whose side is the
 * shorter side of the view.
 */
package io.nurse.account.xapp.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a grey ring with the share in colour, the percent in the middle and a label
 * below it.
 */
public class CompletedViewUtils extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Percent; values outside 0 to 100 are clamped for the arc but shown unclamped in the text.
     */
    private float progress;
    private String label = "";

    public CompletedViewUtils(Context context) {
        this(context, null);
    }

    public CompletedViewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(14 * density);
    }

    /**
     * @param progress percent, 0 to 100
     */
    public void setProgress(float progress, String label) {
        this.progress = progress;
        this.label = label;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by the stroke width so the thick stroke stays inside the square.
        // Example at density 2: the stroke is 16 px, and with size 200 the oval runs from 16 to
        // 184.
        oval.set(stroke, stroke, size - stroke, size - stroke);
        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#1CC8C9"));
        // The arc starts at the top (-90 degrees) and runs clockwise. Example: progress 25 sweeps
        // 90 degrees; progress 150 is clamped to a full circle.
        canvas.drawArc(oval, -90, 360 * Math.max(0, Math.min(100, progress)) / 100f, false, ringPaint);
        float cx = size / 2;
        // A float turned into a string keeps its decimal, so progress 50 shows as "50.0%". The
        // baseline sits on the centre line and the label is 1.4 text heights below it.
        canvas.drawText(progress + "%", cx, size / 2, textPaint);
        canvas.drawText(label == null ? "" : label, cx, size / 2 + textPaint.getTextSize() * 1.4f, textPaint);
    }
}

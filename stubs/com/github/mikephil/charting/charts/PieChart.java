// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts): holds the PieData and
// draws it plainly on a Canvas: slices, optional hole and centre text, value texts, legend and description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;
import java.util.Locale;

public class PieChart extends View {

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private final Legend legend = new Legend();
    private Description description = new Description();
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private final float[] extraOffsets = new float[4];

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    /** Percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    /** In sp. */
    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    /** The pie is not turned by touch here; the flag is kept as set. */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /** Only matters for touch rotation, which is not done here. */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    /** Room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** The chart is drawn at once, without animation. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + extraOffsets[0] * density;
        float top = getPaddingTop() + extraOffsets[1] * density;
        float right = getWidth() - getPaddingRight() - extraOffsets[2] * density;
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3] * density;
        if (data == null) {
            textPaint.setColor(0xFF999999);
            textPaint.setTextSize(12 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();

        // A vertical legend on the right takes the width of its longest line.
        float legendWidth = 0;
        float formSize = 8 * density;
        textPaint.setTextSize(11 * density);
        if (legend.isEnabled() && legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT && !legend.isDrawInsideEnabled()) {
            for (PieEntry entry : entries) {
                legendWidth = Math.max(legendWidth, textPaint.measureText(String.valueOf(entry.getLabel())));
            }
            legendWidth += formSize + legend.getFormToTextSpace() * density + legend.getXEntrySpace() * density;
        }
        float chartRight = right - legendWidth;
        float shift = set.getSelectionShift() * density;
        float radius = Math.max(0, Math.min(chartRight - left, bottom - top) / 2 - shift);
        float cx = (left + chartRight) / 2;
        float cy = (top + bottom) / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sum = data.getYValueSum();
        float angle = rotationAngle;
        ValueFormatter formatter = data.getValueFormatter();
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = sum > 0 ? 360f * entry.getValue() / sum : 0;
            paint.setColor(set.getColor(i));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(oval, angle, sweep, true, paint);
            // The gap is a line in the hole colour drawn along each slice's first edge, over the
            // slice before it, while the library cuts the gap out of the slices so the background
            // shows through.
            if (set.getSliceSpace() > 0 && sweep > 0) {
                paint.setColor(holeColor);
                paint.setStrokeWidth(set.getSliceSpace() * density);
                double rad = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * radius, cy + (float) Math.sin(rad) * radius, paint);
            }
            float middle = angle + sweep / 2;
            float textRadius = drawHole ? radius * (1 + holeRadiusPercent / 100f) / 2 : radius * 0.6f;
            float tx = cx + (float) Math.cos(Math.toRadians(middle)) * textRadius;
            float ty = cy + (float) Math.sin(Math.toRadians(middle)) * textRadius;
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled() && sweep > 0) {
                float value = usePercentValues && sum > 0 ? entry.getValue() / sum * 100f : entry.getValue();
                String text = formatter != null ? formatter.getPieLabel(value, entry)
                        : String.format(Locale.US, "%.1f", value) + (usePercentValues ? " %" : "");
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(text, tx, ty, textPaint);
                ty += textPaint.getTextSize();
            }
            if (drawEntryLabels && sweep > 0 && entry.getLabel() != null) {
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(11 * density);
                canvas.drawText(entry.getLabel(), tx, ty, textPaint);
            }
            angle += sweep;
        }

        if (drawHole && transparentCircleRadiusPercent > holeRadiusPercent) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
        }
        if (drawHole && holeRadiusPercent > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(centerTextSize * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The centre text is drawn on one line and toString drops its spans, while the library
            // lays it out with a StaticLayout that wraps it and keeps its styling.
            canvas.drawText(centerText.toString(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        // Only a vertical legend that is aligned right and drawn outside gets its own column. Any
        // other setting gives one row at the bottom left, whatever the alignments say, while the
        // library places the legend by its alignments and orientation.
        if (legendWidth > 0) {
            drawVerticalLegend(canvas, entries, set, chartRight + legend.getXEntrySpace() * density, top, bottom, formSize);
        } else if (legend.isEnabled()) {
            drawHorizontalLegend(canvas, entries, set, left, bottom, formSize);
        }
        if (description.isEnabled() && description.getText() != null && description.getText().length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(8 * density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom, textPaint);
        }
    }

    private void drawForm(Canvas canvas, float x, float centerY, float size, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        if (legend.getForm() == Legend.LegendForm.CIRCLE) {
            canvas.drawCircle(x + size / 2, centerY, size / 2, paint);
        } else {
            canvas.drawRect(x, centerY - size / 2, x + size, centerY + size / 2, paint);
        }
    }

    private void drawVerticalLegend(Canvas canvas, List<PieEntry> entries, PieDataSet set, float x, float top,
                                    float bottom, float formSize) {
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.BLACK);
        float line = textPaint.getFontSpacing() + legend.getYEntrySpace() * density;
        float height = entries.size() * line;
        float y;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            y = top + legend.getYOffset() * density;
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            y = bottom - height - legend.getYOffset() * density;
        } else {
            y = (top + bottom - height) / 2 + legend.getYOffset() * density;
        }
        for (int i = 0; i < entries.size(); i++) {
            float centerY = y + line / 2;
            drawForm(canvas, x, centerY, formSize, set.getColor(i));
            canvas.drawText(String.valueOf(entries.get(i).getLabel()),
                    x + formSize + legend.getFormToTextSpace() * density,
                    centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            y += line;
        }
    }

    private void drawHorizontalLegend(Canvas canvas, List<PieEntry> entries, PieDataSet set, float left,
                                      float bottom, float formSize) {
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.BLACK);
        float x = left;
        float centerY = bottom - textPaint.getFontSpacing() / 2 - legend.getYOffset() * density;
        for (int i = 0; i < entries.size(); i++) {
            String label = String.valueOf(entries.get(i).getLabel());
            drawForm(canvas, x, centerY, formSize, set.getColor(i));
            x += formSize + legend.getFormToTextSpace() * density;
            canvas.drawText(label, x, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            x += textPaint.measureText(label) + legend.getXEntrySpace() * density;
        }
    }
}

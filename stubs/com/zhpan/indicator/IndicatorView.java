// Stand-in for the banner page indicator (com.zhpan.indicator.IndicatorView): draws one mark per
// page, the current page's mark in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int pageSize;
    private int current;
    private int style;
    private float gap;
    private int normalColor = 0xFFD8D8D8;
    private int checkedColor = 0xFF1CC8C9;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        gap = 4 * density;
    }

    /** Style 0 draws dots; any other style draws short rounded bars. */
    public void setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setSliderGap(float gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    /**
     * Mark sizes are fixed in this stub: 6 dp wide for dots or 12 dp for bars, always 6 dp high.
     * The library's IndicatorView takes slider width and height from setters instead.
     */
    private float markWidth() {
        return (style == 0 ? 6 : 12) * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(pageSize * markWidth() + Math.max(0, pageSize - 1) * gap);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (6 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = markWidth();
        float h = 6 * density;
        float total = pageSize * w + Math.max(0, pageSize - 1) * gap;
        float x = (getWidth() - total) / 2;
        float top = (getHeight() - h) / 2;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            rect.set(x, top, x + w, top + h);
            canvas.drawRoundRect(rect, h / 2, h / 2, paint);
            x += w + gap;
        }
    }
}

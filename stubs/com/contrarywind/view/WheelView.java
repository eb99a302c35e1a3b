// Stand-in for the Android-PickerView wheel (com.contrarywind.view.WheelView): a working wheel that
// shows a list of texts, lets the user drag it and reports the item that ends in the centre row.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** Told the index of the centre item after the wheel comes to rest. */
    public interface OnItemSelectedListener {
        /**
         * Nested here, whereas the library declares this interface on its own as
         * com.contrarywind.listener.OnItemSelectedListener, so code that imports that type will
         * not compile against this stub.
         */
        void onItemSelected(int index);
    }

    private List<String> items = new ArrayList<>();
    private int current;
    private String label;
    private int visibleCount = 5;
    private float lineSpacing = 2.0f;
    private boolean alphaGradient;
    private OnItemSelectedListener listener;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    private float offset;
    private float lastY;
    private float downY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
    }

    /**
     * Takes a plain list of texts, while the library's wheel gets its items from a WheelAdapter
     * passed to setAdapter and has no setItems.
     */
    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        if (current >= this.items.size()) {
            current = Math.max(0, this.items.size() - 1);
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // An odd count keeps one row in the middle.
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = Math.max(1.0f, multiplier);
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * visibleCount);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baseShift = -(fm.ascent + fm.descent) / 2;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = current + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * h + offset;
            String text = items.get(index);
            Paint paint;
            if (i == 0) {
                paint = centerPaint;
                if (label != null) {
                    text = text + label;
                }
            } else {
                paint = outerPaint;
                if (alphaGradient) {
                    float distance = Math.abs(y - centerY) / (getHeight() / 2f);
                    paint.setColor(Color.argb((int) (255 * Math.max(0.15f, 1 - distance)), 0xA8, 0xA8, 0xA8));
                } else {
                    paint.setColor(0xFFA8A8A8);
                }
            }
            canvas.drawText(text, cx, y + baseShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                if (Math.abs(event.getY() - downY) > h / 4) {
                    dragged = true;
                }
                offset += dy;
                // Dragging down brings earlier items to the centre, dragging up later ones.
                while (offset > h / 2 && current > 0) {
                    current--;
                    offset -= h;
                }
                while (offset < -h / 2 && current < items.size() - 1) {
                    current++;
                    offset += h;
                }
                offset = Math.max(-h / 2, Math.min(h / 2, offset));
                invalidate();
                return true;
            // Lifting the finger stops the wheel on the spot, with the offset snapped to zero and
            // no fling, while the library's wheel keeps turning after a quick swipe and eases into
            // the centre row before it reports.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragged && event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap on a row above or below the centre moves that row to the centre.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / h);
                    current = Math.max(0, Math.min(items.size() - 1, current + rows));
                }
                offset = 0;
                invalidate();
                if (listener != null && items.size() > 0) {
                    listener.onItemSelected(current);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

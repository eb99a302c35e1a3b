package io.nurse.account.xapp.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List divider shared by every module: a line of dividerHeight dp (colour #E5E5E5) after each row,
 * below it for a vertical list (orientation 1) or right of it for a horizontal one (0), inset by
 * margin dp at the start.
 */
public class ColorListItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final int margin;
    private final Paint paint = new Paint();

    public ColorListItemDecoration(Context context, int orientation, float dividerHeight, int margin) {
        float density = context.getResources().getDisplayMetrics().density;
        this.orientation = orientation;
        this.size = dividerHeight > 0 ? Math.max(1, Math.round(dividerHeight * density)) : 0;
        this.margin = Math.round(margin * density);
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (size == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                c.drawRect(parent.getPaddingLeft() + margin, child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop() + margin, child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}

/*
 * A square image view: each measure pass ignores the height spec it is offered and reuses the
 * width spec.
 */
package com.raldenex.photo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A square ImageView: its height follows its width.
 */
public class RectImageView extends AppCompatImageView {

    public RectImageView(Context context) {
        super(context);
    }

    public RectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice makes the height match the width, so 120px wide gives 120px
        // tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

package com.raldenex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The title bar's frame (id autotitle); LayoutTitle finds its parts by id.
 */
public class AutoTitle extends RelativeLayout {

    public AutoTitle(Context context) {
        super(context);
    }

    public AutoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a ViewPager2 that shows the
// pages of a BaseBannerAdapter, moves an indicator (its own one or the one given by
// setIndicatorView) and turns the pages on its own every few seconds unless setAutoPlay(false).
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final ViewPager2 pager;
    private final FrameLayout indicatorLayout;
    private IndicatorView indicatorView;
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay = true;
    private boolean disallowIntercept;
    private boolean resumed = true;
    private int indicatorGravity;
    private int indicatorStyle;
    private int sliderGap = -1;
    private int[] sliderColors;
    private float[] corners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // When the last page is showing, this scrolls back to the first and animates
                // across every page in between. The library's banner loops on to the first page by
                // default.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            schedule();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new FrameLayout(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        indicatorLayout.setPadding(pad, pad, pad, pad);
        addView(indicatorLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        indicatorView = new IndicatorView(context);
        indicatorLayout.addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.onPageSelected(position);
            }
        });
    }

    /** Pages are shown one at a time whatever the style. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        return this;
    }

    /** 0 centres the built-in indicator; other values are taken as android Gravity flags. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        sliderGap = gap;
        return this;
    }

    /** The indicator moves from page to page without a sliding animation. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        sliderColors = new int[]{normalColor, checkedColor};
        return this;
    }

    /** Visibility of the built-in indicator row; an indicator set by setIndicatorView lives elsewhere. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorLayout.setVisibility(visibility);
        return this;
    }

    /** Uses an indicator placed elsewhere in the layout instead of the built-in one. */
    public BannerViewPager<T> setIndicatorView(IndicatorView indicator) {
        indicatorLayout.removeAllViews();
        this.indicatorView = indicator;
        return this;
    }

    /** Corner radii in px: top-left, top-right, bottom-left, bottom-right. */
    public BannerViewPager<T> setRoundCorner(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        corners = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        setWillNotDraw(false);
        invalidate();
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** ViewPager2 orientation: 0 horizontal, 1 vertical. */
    public BannerViewPager<T> setOrientation(int orientation) {
        pager.setOrientation(orientation);
        return this;
    }

    /** Keeps the parent (a scrolling list) from taking over touches that start on the banner. */
    public BannerViewPager<T> disallowInterceptTouchEvent(boolean disallow) {
        this.disallowIntercept = disallow;
        return this;
    }

    /** Pauses the page turning while the owner is paused and stops it when destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    resumed = true;
                    schedule();
                } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    resumed = false;
                    handler.removeCallbacks(turn);
                }
            }
        });
        return this;
    }

    /** Shows the given items as pages, starting at the first. */
    public void create(List<T> data) {
        adapter.setData(data);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0, false);
        int count = adapter.getItemCount();
        indicatorView.setIndicatorStyle(indicatorStyle);
        if (sliderGap >= 0) {
            indicatorView.setSliderGap(sliderGap);
        }
        if (sliderColors != null) {
            indicatorView.setSliderColor(sliderColors[0], sliderColors[1]);
        }
        indicatorView.setPageSize(count);
        indicatorView.onPageSelected(0);
        if (indicatorLayout.getChildCount() > 0) {
            LayoutParams lp = (LayoutParams) indicatorView.getLayoutParams();
            lp.gravity = indicatorGravity == 0 ? Gravity.CENTER_HORIZONTAL : indicatorGravity;
            indicatorView.setLayoutParams(lp);
        }
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(turn);
        if (autoPlay && resumed && isAttachedToWindow() && adapter != null && adapter.getItemCount() > 1) {
            handler.postDelayed(turn, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turn);
            if (disallowIntercept) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (corners == null) {
            super.dispatchDraw(canvas);
            return;
        }
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), corners, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}

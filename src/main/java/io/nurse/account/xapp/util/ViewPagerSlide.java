package io.nurse.account.xapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe paging is off until setSlide(true).
 */
public class ViewPagerSlide extends ViewPager {
    private boolean isSlide = false;//默认不响应viewPager的滑动
    public ViewPagerSlide(Context context) {
        super(context);
    }
    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //设置false时，可以viewpager解决和其他有滑动事件的组件冲突的问题
    public void setSlide(boolean flag){
        isSlide = flag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled it neither intercepts nor handles touches, so child views get every
        // gesture and swipes never change pages.
        return isSlide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSlide && super.onTouchEvent(ev);
    }
}

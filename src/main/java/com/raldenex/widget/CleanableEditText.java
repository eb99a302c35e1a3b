/*
 * An EditText with a clear button taken from its right-hand compound drawable. The button shows
 * only while the field has text, hides when focus leaves, and a tap released over it empties the
 * field. init() saves the drawable once and then hides it. After that, the focus listener and the
 * text watcher both call setClearDrawableVisible to put the button back or take it off. A shake
 * animation can also be attached.
 */
package com.raldenex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * 自定义带删除所有数据的清除按钮
 */
public class CleanableEditText extends EditText {

    /**
     * Drawable captured at construction and held here while the right slot is emptied, so it can
     * be put back later.
     */
    private Drawable mRightDrawable;
    private boolean isHasFocus;

    public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Index 2 is the right slot. When the drawable was declared as the relative end drawable,
        // this array has nothing there, so the relative array's end slot is read instead.
        Drawable[] compoundDrawables = getCompoundDrawables();
        mRightDrawable = compoundDrawables[2];
        if (mRightDrawable == null) {
            mRightDrawable = getCompoundDrawablesRelative()[2];
        }
        setOnFocusChangeListener(new FocusChangeListenerImpl());
        addTextChangedListener(new TextWatcherImpl());
        // Starts hidden, since the field is empty at creation.
        setClearDrawableVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit zone lies between the inner edge of the drawable and the outer edge of the
            // right padding. With width 400, right padding 10 and a 40px drawable plus 10px
            // drawable padding, total right padding is 60, so x must fall between 340 and 390.
            // While the drawable is hidden both bounds are equal, so no tap matches.
            boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));
            if (isInnerWidth) {
                setText("");
            }
        }
        // The event still goes to EditText, so the same release also places the cursor and focuses
        // the field as usual.
        return super.onTouchEvent(event);
    }

    /**
     * 当焦点处于文本框中且有文本时，清理按钮显示，否则隐藏
     *
     * @param visible
     */
    protected void setClearDrawableVisible(boolean visible) {
        Drawable rightDrawable = visible ? mRightDrawable : null;
        // The other three slots are read back from the current drawables so that only the right
        // one changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    public void setShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
    }

    public Animation shakeAnimation(int CycleTimes) {
        // CycleInterpolator swings the offset back and forth along the diagonal, up to 10px either
        // way, CycleTimes times within 1000ms; 5 cycles last 200ms each.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    private class TextWatcherImpl implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, including setText calls, so the button follows the text even
            // while the field lacks focus.
            boolean isVisible = getText().toString().length() >= 1;
            setClearDrawableVisible(isVisible);
        }
    }

    private class FocusChangeListenerImpl implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus restores the button only when there is text; losing focus always hides
            // it.
            isHasFocus = hasFocus;
            if (isHasFocus) {
                boolean isVisible = getText().toString().length() >= 1;
                setClearDrawableVisible(isVisible);
            } else {
                setClearDrawableVisible(false);
            }
        }
    }
}

/*
 * A row view that inflates its own child layout and keeps references to its left and right icons,
 * left and right texts and divider. bindViews looks these up and hides both texts. It runs after
 * the constructor's inflation and again from onFinishInflate, once XML children are attached, so
 * both texts start hidden until a setter shows them. leftIconShow moves the left text by swapping
 * its left margin; the icon's own visibility is not changed.
 */
package com.raldenex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.library.base.R;

/**
 * A row with left and right icon and text plus a divider. The child fields are set in the
 * constructor and again in onFinishInflate, which runs when this view is inflated from XML.
 */
public class ToolItemView extends RelativeLayout {

    private ImageView mLeft;
    private ImageView mRight;

    private TextView mLeftText;
    private TextView mRightText;

    private View mDivider;

    private boolean imgShow = true;

    /**
     * Holds the margin not currently applied: zero while the icon is shown, the saved original
     * margin while it is hidden.
     */
    private int preMargin = 0;

    public ToolItemView(Context context) {
        this(context, null);
    }

    public ToolItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing this as the root attaches the inflated children directly to this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.tool_item_view, this);
        bindViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        mRight = (ImageView) findViewById(R.id.tool_item_view_img_right);
        mLeft = (ImageView) findViewById(R.id.tool_item_view_img_left);
        mRightText = (TextView) findViewById(R.id.tool_item_view_text_right);
        mLeftText = (TextView) findViewById(R.id.tool_item_view_text_left);
        mLeftText.setVisibility(GONE);
        mRightText.setVisibility(GONE);
        mDivider = findViewById(R.id.tool_item_view_divider);
    }

    /**
     * 通过交换左侧文字的左边距来切换左侧图标的显示
     *
     * @param visible
     */
    public void leftIconShow(boolean visible) {
        // Trace with a layout margin of 48. leftIconShow(false) swaps to margin 0 and preMargin
        // 48. A second false returns early, since preMargin is non-zero. leftIconShow(true) swaps
        // back to 48 and resets preMargin to 0. If the layout margin is 0, hiding swaps 0 with 0
        // and nothing moves.
        if (visible && preMargin == 0 || !visible && preMargin != 0) {
            return;
        }
        imgShow = visible;
        android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) mLeftText.getLayoutParams();
        int tempMargin = layoutParams.leftMargin;
        layoutParams.leftMargin = preMargin;
        preMargin = tempMargin;
        // Setting the params again requests a new layout, so the changed margin takes effect.
        mLeftText.setLayoutParams(layoutParams);
    }

    public void setIconImg(int resId) {
        mLeft.setImageResource(resId);
    }

    public void setLeftHint(String leftText) {
        mLeftText.setHint(leftText);
        mLeftText.setVisibility(View.VISIBLE);
    }

    public void setLeftText(String leftText) {
        mLeftText.setText(leftText);
        // The fixed color overrides any color set earlier on the left text.
        mLeftText.setTextColor(getContext().getResources().getColor(R.color.black_333333));
        mLeftText.setVisibility(View.VISIBLE);
    }

    public void setRightText(String rightText) {
        mRightText.setText(rightText);
        mRightText.setVisibility(View.VISIBLE);
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void showDivider(boolean show) {
        if (show) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space, so the row height stays the same either way.
            mDivider.setVisibility(View.INVISIBLE);
        }
    }

    public ImageView getIconImg() {
        return mLeft;
    }

    /**
     * This and getRightImage return the same view.
     */
    public ImageView getRightImg() {
        return mRight;
    }

    public TextView getLeftText() {
        return mLeftText;
    }

    public TextView getmRightText() {
        return mRightText;
    }

    public ImageView getRightImage() {
        return mRight;
    }
}

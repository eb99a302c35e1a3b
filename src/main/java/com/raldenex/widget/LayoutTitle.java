/*
 * Holds direct references to the views of a title bar and offers chainable setters that each
 * change one of them. The views are looked up by id once, at construction, either in an Activity's
 * content or in a given View, so the bar must already be in that hierarchy. Each text or image
 * setter also makes its view VISIBLE, so a bar whose parts start hidden shows only what callers
 * set. Color and click setters leave visibility alone. If an id is absent, its field is null and
 * any setter touching it throws NullPointerException.
 */
package com.raldenex.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.library.base.R;

public class LayoutTitle {

    private Activity activity;

    private AutoTitle autotitle;
    /**
     * 左边图标资源
     */
    private ImageView left_res;

    /**
     * 左边文字资源
     */
    private TextView left_txt;

    /**
     * 中间文字资源
     */
    private TextView center_txt;

    /**
     * 右边图标资源
     */
    private ImageView right_res;

    /**
     * 右边左图标资源
     */
    private ImageView right_left_res;

    /**
     * 右边文字资源
     */
    private TextView right_txt;

    /**
     * Changed only through showRight_res_top; no other method sets its content.
     */
    private View right_res_top;

    /**
     * Only this constructor keeps the Activity.
     */
    public LayoutTitle(Activity activity) {
        this.activity = activity;
        this.autotitle = (AutoTitle) activity.findViewById(R.id.autotitle);
        this.left_res = (ImageView) activity.findViewById(R.id.left_res);
        this.left_txt = (TextView) activity.findViewById(R.id.left_txt);
        this.center_txt = (TextView) activity.findViewById(R.id.center_txt);
        this.right_left_res = (ImageView) activity.findViewById(R.id.right_left_res);
        this.right_res = (ImageView) activity.findViewById(R.id.right_res);
        // The right text view is found under the login_switch id, not under an id named after the
        // field.
        this.right_txt = (TextView) activity.findViewById(R.id.login_switch);

        this.right_res_top = activity.findViewById(R.id.right_res_top);
    }

    /**
     * The activity stays null here.
     */
    public LayoutTitle(View view) {
        // Same lookups as the Activity constructor, scoped to the given view's subtree.
        this.autotitle = (AutoTitle) view.findViewById(R.id.autotitle);
        this.left_res = (ImageView) view.findViewById(R.id.left_res);
        this.left_txt = (TextView) view.findViewById(R.id.left_txt);
        this.center_txt = (TextView) view.findViewById(R.id.center_txt);
        this.right_left_res = (ImageView) view.findViewById(R.id.right_left_res);
        this.right_res = (ImageView) view.findViewById(R.id.right_res);
        this.right_txt = (TextView) view.findViewById(R.id.login_switch);

        this.right_res_top = view.findViewById(R.id.right_res_top);
    }

    public AutoTitle getAutotitle() {
        return autotitle;
    }

    /**
     * Sets the image and shows the view; a click listener is added separately with
     * setLeft_resOnClick.
     */
    public LayoutTitle setLeft_res(int left_res_id) {
        this.left_res.setImageResource(left_res_id);
        this.left_res.setVisibility(View.VISIBLE);
        return this;
    }

    public LayoutTitle setLeft_resOnClick(View.OnClickListener onClickListener) {
        this.left_res.setOnClickListener(onClickListener);
        return this;
    }

    public LayoutTitle setLeft_txt(int left_txt_id) {
        this.left_txt.setText(left_txt_id);
        this.left_txt.setVisibility(View.VISIBLE);
        return this;
    }

    public LayoutTitle setLeft_txt(String left_txt) {
        this.left_txt.setText(left_txt);
        this.left_txt.setVisibility(View.VISIBLE);
        return this;
    }

    public LayoutTitle setLeft_txt_color(int color) {
        this.left_txt.setTextColor(color);
        return this;
    }

    public LayoutTitle setLeft_txtOnClick(View.OnClickListener onClickListener) {
        this.left_txt.setOnClickListener(onClickListener);
        return this;
    }

    public LayoutTitle setCenter_txt(int center_txt_id) {
        this.center_txt.setText(center_txt_id);
        this.center_txt.setVisibility(View.VISIBLE);
        return this;
    }

    public LayoutTitle setCenter_txt(String center_txt) {
        this.center_txt.setText(center_txt);
        this.center_txt.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Same as setCenter_txt(String), but also places the all_read drawable to the right of the
     * text, replacing any compound drawables already on the view.
     */
    public LayoutTitle setCenter_txt_message(String center_txt) {
        this.center_txt.setText(center_txt);
        this.center_txt.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws a drawable at its own bounds, so they are first set to a 20dp
        // square; with empty bounds the icon would not appear.
        Drawable drawableRight = this.center_txt.getResources().getDrawable(R.drawable.all_read);
        drawableRight.setBounds(0, 0, dip2px(this.center_txt.getContext(), 20), dip2px(this.center_txt.getContext(), 20));
        this.center_txt.setCompoundDrawables(null, null, drawableRight, null);
        // The 4 given as drawable padding and the zero padding below are raw pixels; the zero
        // padding removes any padding the layout gave the title.
        this.center_txt.setCompoundDrawablePadding(4);
        this.center_txt.setPadding(0, 0, 0, 0);
        return this;
    }

    public LayoutTitle setCenter_txtOnClick(View.OnClickListener onClickListener) {
        this.center_txt.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 20dp at density 3 gives 60.5 and
     * so 60, and 3dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public LayoutTitle setBackGroudColor(int color) {
        // Colors the whole bar through the AutoTitle root rather than the individual child views.
        this.autotitle.setBackgroundColor(color);
        return this;
    }

    public LayoutTitle setCenter_txt_color(int color) {
        this.center_txt.setTextColor(color);
        return this;
    }

    public LayoutTitle setRight_left_res(int right_res_id) {
        this.right_left_res.setImageResource(right_res_id);
        this.right_left_res.setVisibility(View.VISIBLE);
        return this;
    }

    public LayoutTitle setRight_left_resOnClick(View.OnClickListener onClickListener) {
        this.right_left_res.setOnClickListener(onClickListener);
        return this;
    }

    public LayoutTitle setRight_res(int right_res_id) {
        this.right_res.setImageResource(right_res_id);
        this.right_res.setVisibility(View.VISIBLE);
        return this;
    }

    public View getRight_res() {
        return this.right_res;
    }

    public View getRight_txt() {
        return this.right_txt;
    }

    public LayoutTitle setRight_txt_color(int color) {
        this.right_txt.setTextColor(color);
        return this;
    }

    public LayoutTitle setRight_resOnClick(View.OnClickListener onClickListener) {
        this.right_res.setOnClickListener(onClickListener);
        return this;
    }

    public LayoutTitle setRight_txt(int right_txt_id) {
        this.right_txt.setText(right_txt_id);
        this.right_txt.setVisibility(View.VISIBLE);
        return this;
    }

    public LayoutTitle setRight_txt(String right_txt) {
        this.right_txt.setText(right_txt);
        this.right_txt.setVisibility(View.VISIBLE);
        return this;
    }

    public LayoutTitle setRight_txtGone() {
        // GONE rather than INVISIBLE, so the right text frees its space. Apart from
        // showRight_res_top, this is the only method that hides a view.
        this.right_txt.setVisibility(View.GONE);
        return this;
    }

    public LayoutTitle setRight_txtOnClick(View.OnClickListener onClickListener) {
        this.right_txt.setOnClickListener(onClickListener);
        return this;
    }

    public LayoutTitle showRight_res_top(boolean show) {
        // Unlike the setters above, this both shows and hides, using GONE so the space collapses.
        right_res_top.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }
}

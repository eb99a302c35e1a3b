/*
 * Binds one ActivitiesBean to a row view for a list built on IBaseViewHolder. getContentView gives
 * the layout, bindViews looks up the child views once, and handleData fills them for each bean.
 * handleData sets the title and a date line whose status suffix, colour and icon follow the
 * activity status. It also loads the cover, shows a play icon only for type 2 and sets a click
 * that reports the position. bindViews must run before handleData, which uses the views and
 * context it stores.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.bean.ActivitiesBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

public class PopularActivitiesAdapter implements IBaseViewHolder<ActivitiesBean> {

    private TextView title;
    private TextView content;
    private TextView startEnd;

    private RoundedImageView titleHead;
    private ImageView ivHave;
    private ImageView ivPlayCircle;
    private View item;

    private Context context;
    /**
     * Status suffix from the latest handleData call, appended to the date text. Every status
     * branch sets it, to an empty string for unknown statuses.
     */
    private String start;

    @Override
    public Object getContentView() {
        return R.layout.item_popualr_activities;
    }

    @Override
    public void bindViews(View view) {
        context = view.getContext();
        title = view.findViewById(R.id.tv_title);
        content = view.findViewById(R.id.tv_content);
        startEnd = view.findViewById(R.id.tv_start_end);
        titleHead = view.findViewById(R.id.iv_title_head);
        ivHave = view.findViewById(R.id.iv_have);
        ivPlayCircle = view.findViewById(R.id.iv_play_circle);
        item = view;
    }

    @Override
    public void handleData(ActivitiesBean bean, int position) {

        // A null or empty name shows as an empty string.
        title.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());


        // Statuses 1, 2 and 3 set the label, icon and colour. Any other status clears the label
        // and restores the layout's icon and colour.
        if (bean.getActivityStatus() == 1) {
            start = "  未开始";
            ivHave.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_have_invalid));
            startEnd.setTextColor(context.getResources().getColor(R.color.color_E5E5E5));
        } else if (bean.getActivityStatus() == 2) {
            start = "  进行中";
            ivHave.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_have));
            startEnd.setTextColor(context.getResources().getColor(R.color.color_1CC8C9));
        } else if (bean.getActivityStatus() == 3) {
            start = "  已过期";
            ivHave.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_have_invalid));
            startEnd.setTextColor(context.getResources().getColor(R.color.color_E5E5E5));
        } else {
            start = "";
            ivHave.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_have_invalid));
            startEnd.setTextColor(context.getResources().getColor(R.color.text_color_999));
        }

        // The fixed open-ended text is used only when both dates are empty. Otherwise the text is
        // start + "-" + end + suffix; with start X, end Y and status 2 it reads X-Y followed by
        // the in-progress suffix.
        if (TextUtils.isEmpty(bean.getExpiryStartDate()) && TextUtils.isEmpty(bean.getExpiryEndDate())) {
            startEnd.setText("长期有效" + start);
        } else {
            startEnd.setText(bean.getExpiryStartDate() + "-" + bean.getExpiryEndDate() + start);
        }

        // All three branches load the same image with the same default. Only the play icon
        // differs, and it is visible for type 2 alone.
        if (bean.getType() == 1) {
            ivPlayCircle.setVisibility(View.GONE);
            ImageCache.display(bean.getImg(), titleHead, R.drawable.icon_order_default);
        } else if (bean.getType() == 2) {
            ivPlayCircle.setVisibility(View.VISIBLE);
            ImageCache.display(bean.getImg(), titleHead, R.drawable.icon_order_default);
        } else {
            ivPlayCircle.setVisibility(View.GONE);
            ImageCache.display(bean.getImg(), titleHead, R.drawable.icon_order_default);
        }

        // The listener receives the position passed to handleData.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    /**
     * Optional; clicks do nothing while it is unset.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int i);
    }
}

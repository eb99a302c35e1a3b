/*
 * Fills one hotspot tracking row with a title, a labeled source, a publish time and an image, and
 * opens HotspotDetailsActivity with that item's id, title and image when the row is tapped. Under
 * the base holder contract, getContentView returns the layout and bindViews caches the row's views
 * and Context. handleData must run after bindViews because it writes into those cached fields. An
 * optional listener is told the position before the detail screen starts.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.HotspotDetailsActivity;
import com.valderex.circle.xapp.bean.HotspotTrackingBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.TimeDateUtils;

public class HotspotTrackAdapter implements IBaseViewHolder<HotspotTrackingBean> {

    private LinearLayout llHotspotTracking;
    private TextView titleName;
    private TextView source;
    private TextView time;
    private RoundedImageView ivDefault;
    private Context mContext;
    /**
     * Optional: when it is null, taps still open the detail screen and only the position callback
     * is skipped.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public Object getContentView() {
        return R.layout.item_hotspot_track;
    }

    @Override
    public void bindViews(View item) {
        // The Context is kept for the click handler, which starts the activity from it.
        mContext = item.getContext();
        titleName = item.findViewById(R.id.tv_title_name);
        source = item.findViewById(R.id.tv_source);
        time = item.findViewById(R.id.tv_time);
        ivDefault = item.findViewById(R.id.iv_default);
        llHotspotTracking = item.findViewById(R.id.ll_hotspot_tracking);
    }

    @Override
    public void handleData(HotspotTrackingBean hotspotTrackingBean, int position) {
        // A null or empty name becomes an empty string, so a recycled row never keeps a previous
        // item's title.
        titleName.setText(TextUtils.isEmpty(hotspotTrackingBean.getName()) ? "" : hotspotTrackingBean.getName());
        // The label is added only when a source exists, so an empty source leaves the view blank
        // instead of showing a bare label.
        source.setText(TextUtils.isEmpty(hotspotTrackingBean.getSource()) ? "" : "来源：" + hotspotTrackingBean.getSource());
        // getPublishTime() must be non-null here, because its length is read before any empty
        // check. A value longer than ten characters goes through TimeDateUtils.transferFormat,
        // which is called once for the check and again for the text. A value of ten characters or
        // fewer is shown unchanged.
        if (hotspotTrackingBean.getPublishTime().length() > 10) {
            time.setText(!TextUtils.isEmpty(TimeDateUtils.transferFormat(hotspotTrackingBean.getPublishTime())) ? TimeDateUtils.transferFormat(hotspotTrackingBean.getPublishTime()) : "");
        } else {
            time.setText(!TextUtils.isEmpty(hotspotTrackingBean.getPublishTime()) ? hotspotTrackingBean.getPublishTime() : "");
        }

        ImageCache.display(hotspotTrackingBean.getImg(), ivDefault, R.drawable.ic_expert_lecture);
        // A new listener replaces the old one on every bind, so the captured bean and position
        // match the item now shown.
        llHotspotTracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", hotspotTrackingBean.getId());
                bundle.putString("title", hotspotTrackingBean.getName());
                bundle.putString("img", hotspotTrackingBean.getImg());
                // Type 3 is sent with the id, title and image; LearningAdapter opens the same
                // activity with type 2.
                bundle.putInt("type", 3);
                IntentUtil.intent(mContext, HotspotDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * The host receives only the tapped index, not the bean.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * Binds an activity row with its image, name, validity range, address with its icon, and status
 * description. Tapping the look-detail text opens PlatformDetailActivity with the activity's
 * integer id. bindViews caches the views and the Context before handleData uses them.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.platform.PlatformDetailActivity;
import com.valderex.circle.xapp.bean.platform.ActivitiesListBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;

public class PlatformAdapter implements IBaseViewHolder<ActivitiesListBean> {

    private LinearLayout llHotspotTracking;
    private TextView titleName;
    private TextView time;
    private TextView address;
    private TextView state;
    private TextView lookDetail;
    private RoundedImageView rivPlatform;
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private ImageView ivAddress;

    @Override
    public Object getContentView() {
        return R.layout.item_platform;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        titleName = view.findViewById(R.id.tv_platform_title);
        address = view.findViewById(R.id.tv_platform_address);
        time = view.findViewById(R.id.tv_platform_time);
        rivPlatform = view.findViewById(R.id.riv_platform);
        state = view.findViewById(R.id.tv_state);
        lookDetail = view.findViewById(R.id.tv_look_detail);
        ivAddress = view.findViewById(R.id.iv_address);
    }

    @Override
    public void handleData(ActivitiesListBean bean, int position) {
        // No load is made for an empty URL, and the image view is not reset on that path.
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            ImageCache.display(bean.getImgUrl(), rivPlatform, R.drawable.base_default);
        }

        titleName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // The start and end dates are joined with a dash, without an empty check.
        time.setText(bean.getExpiryStartDate() + "-" + bean.getExpiryEndDate());
        address.setText(!TextUtils.isEmpty(bean.getDetailAddress()) ? bean.getDetailAddress() : "");

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // the address is missing.
        if (TextUtils.isEmpty(bean.getDetailAddress())) {
            ivAddress.setVisibility(View.INVISIBLE);
        } else {
            ivAddress.setVisibility(View.VISIBLE);
        }

        // The status text comes straight from the bean's description, with no fallback.
        state.setText(bean.getActivityStatusDesc());

        lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The id is passed as an int, unlike the string ids that HotspotTrackAdapter and
                // LearningAdapter pass to their detail screen.
                bundle.putInt("id", bean.getId());
                IntentUtil.intent(mContext, PlatformDetailActivity.class, bundle);
            }
        });

    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}

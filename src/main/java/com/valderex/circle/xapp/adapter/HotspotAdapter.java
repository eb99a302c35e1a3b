/*
 * Adapts a caller-owned list of HotspotTrackingBean items to RecyclerView rows inflated from
 * item_hotspot_track. onCreateViewHolder inflates a row and HotspotHolder caches its views.
 * onBindViewHolder then fills the title, source, time and image and attaches a click handler.
 * getItemCount reads the list size on every call, so the list must not be null. A tap notifies the
 * optional listener and then opens HotspotDetailsActivity with the item's id, title and image.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.HotspotDetailsActivity;
import com.valderex.circle.xapp.bean.HotspotTrackingBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.TimeDateUtils;

import java.util.List;

/**
 * RecyclerView twin of HotspotTrackAdapter: hotspot rows, a tap opens HotspotDetailsActivity type 3.
 */
public class HotspotAdapter extends RecyclerView.Adapter<HotspotAdapter.HotspotHolder> {
    private Context mContext;
    private List<HotspotTrackingBean> mList;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, not copied, so later changes to it appear only after the
     * caller notifies the adapter.
     */
    public HotspotAdapter(Context mContext, List<HotspotTrackingBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public HotspotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        return new HotspotHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hotspot_track, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotspotHolder holder, int position) {
        HotspotTrackingBean bean = mList.get(position);
        holder.titleName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // The source line gets its prefix only when a source exists; otherwise it is emptied so a
        // recycled row shows nothing old.
        holder.source.setText(TextUtils.isEmpty(bean.getSource()) ? "" : "来源：" + bean.getSource());
        // Same rule as the lecture rows: more than ten characters are reformatted, with empty text
        // as the fallback, and shorter values are shown as they are.
        if (bean.getPublishTime().length() > 10) {
            holder.time.setText(!TextUtils.isEmpty(TimeDateUtils.transferFormat(bean.getPublishTime())) ? TimeDateUtils.transferFormat(bean.getPublishTime()) : "");
        } else {
            holder.time.setText(bean.getPublishTime());
        }
        // Hotspot rows use the ic_expert_lecture drawable as their placeholder.
        ImageCache.display(bean.getImg(), holder.ivDefault, R.drawable.ic_expert_lecture);
        // The handler is replaced on every bind, so a recycled holder always acts on the item
        // bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets the position passed to this bind call, before the detail
                    // screen is started.
                    onItemClickListener.itemClick(position);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("title", bean.getName());
                bundle.putString("img", bean.getImg());
                bundle.putInt("type", 3);
                IntentUtil.intent(mContext, HotspotDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the four child views once per inflated row, so binding does no view lookups.
     */
    static class HotspotHolder extends RecyclerView.ViewHolder {
        private TextView titleName;
        private TextView source;
        private TextView time;
        private RoundedImageView ivDefault;

        HotspotHolder(@NonNull View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.tv_title_name);
            source = itemView.findViewById(R.id.tv_source);
            time = itemView.findViewById(R.id.tv_time);
            ivDefault = itemView.findViewById(R.id.iv_default);
        }
    }

    /**
     * Optional; a null listener only skips the callback.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}

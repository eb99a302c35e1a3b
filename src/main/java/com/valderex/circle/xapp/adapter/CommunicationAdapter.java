/*
 * Binds academic exchange entries into item_learning rows: title, summary, read count and a cover
 * image with a fallback drawable. A tap first tells the optional listener the position and then
 * opens HotspotDetailsActivity with a Bundle of id, title, img and type. The list is the one the
 * caller passed in and is read at bind time, so the caller must notify the adapter after changing
 * it.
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
import com.valderex.circle.xapp.bean.AcademicExchangeBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;

import java.util.List;

/**
 * RecyclerView twin of LearningAdapter: academic exchange rows, a tap opens HotspotDetailsActivity type 2.
 */
public class CommunicationAdapter extends RecyclerView.Adapter<CommunicationAdapter.CommunicationHolder> {
    private Context mContext;
    /**
     * Stored as given, not copied; getItemCount and binding read it directly.
     */
    private List<AcademicExchangeBean> mList;
    /**
     * Optional; when null a tap still navigates.
     */
    private OnItemClickListener onItemClickListener;

    public CommunicationAdapter(Context mContext, List<AcademicExchangeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public CommunicationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the row itself.
        return new CommunicationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_learning, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommunicationHolder holder, int position) {
        AcademicExchangeBean bean = mList.get(position);
        // TextUtils.isEmpty is true for null too, so a null name or memo clears the text instead
        // of showing "null".
        holder.titleName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        holder.content.setText(TextUtils.isEmpty(bean.getMemo()) ? "" : bean.getMemo());
        // The read count is shown as a number followed by " 阅读".
        holder.read.setText(bean.getLookNumber() + " 阅读");
        // ic_learning is the drawable passed for when the entry has no usable image.
        ImageCache.display(bean.getImg(), holder.ivDefault, R.drawable.ic_learning);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets the position captured when this row was bound, before the
                    // detail screen starts.
                    onItemClickListener.getItem(position);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("title", bean.getName());
                bundle.putString("img", bean.getImg());
                // Type 2 together with id, title and img is what HotspotDetailsActivity receives
                // for an academic exchange entry.
                bundle.putInt("type", 2);
                IntentUtil.intent(mContext, HotspotDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class CommunicationHolder extends RecyclerView.ViewHolder {
        private TextView titleName;
        private TextView content;
        private TextView read;
        private RoundedImageView ivDefault;

        CommunicationHolder(@NonNull View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.tv_title_name);
            content = itemView.findViewById(R.id.tv_content);
            read = itemView.findViewById(R.id.tv_read);
            ivDefault = itemView.findViewById(R.id.iv_default);
            // item_learning has a tv_comment view that these rows do not fill, so it is hidden
            // once when the holder is created.
            itemView.findViewById(R.id.tv_comment).setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void getItem(int position);
    }
}

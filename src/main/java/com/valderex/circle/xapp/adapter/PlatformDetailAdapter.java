/*
 * Shows a list of image URLs as rounded thumbnails and reports the index of a tapped row to an
 * optional listener. Each bind loads the image through ImageCache with a default drawable. The
 * click callback passes the position captured at bind time.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.imageloader.ImageCache;

import java.util.List;

public class PlatformDetailAdapter extends RecyclerView.Adapter<PlatformDetailAdapter.PlatformDetailHolder> {
    private Context mContext;
    private List<String> mPlatformList;

    public PlatformDetailAdapter(Context mContext, List<String> mPlatformList) {
        this.mContext = mContext;
        this.mPlatformList = mPlatformList;
    }

    @Override
    public PlatformDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_platform_detail, parent, false);
        return new PlatformDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlatformDetailHolder holder, int position) {
        // A null or empty URL skips the load, so the image view is left untouched for that row.
        if (!TextUtils.isEmpty(mPlatformList.get(position))) {
            ImageCache.display(mPlatformList.get(position), holder.headPortrait, R.drawable.base_default);
        }

        // Passes the position from this bind, not a value read at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mPlatformList == null ? 0 : mPlatformList.size();
    }

    public class PlatformDetailHolder extends RecyclerView.ViewHolder {
        private RoundedImageView headPortrait;

        public PlatformDetailHolder(@NonNull View itemView) {
            super(itemView);
            headPortrait = itemView.findViewById(R.id.riv_head_portrait);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the index into the list passed to the constructor.
     */
    public interface OnItemClickListener {
        void itemClick(int i);
    }
}

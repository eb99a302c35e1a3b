/*
 * Shows a list of strings as tabs. The tab at currentPosition is coloured and underlined by its
 * line view, and the others are plain with the line removed. Taps only report the position to
 * OnItemClickListener; the caller decides whether to change currentPosition and redraw.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;

import java.util.List;

/**
 * 收藏的头条adapter
 */
public class CollectionTopAdapter extends RecyclerView.Adapter<CollectionTopAdapter.Holder> {
    private Context mContext;
    private List<String> mList;
    /**
     * Selected tab index; the first tab by default.
     */
    private int currentPosition = 0;

    public CollectionTopAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_collection_top, parent, false);
        return new Holder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.tvName.setText(mList.get(position));
        // GONE, unlike INVISIBLE, also frees the line's space on unselected tabs. Both branches
        // reset state for recycled rows.
        if (position == currentPosition) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_1CC8C9));
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            holder.line.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return mList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private View line;

        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            line = itemView.findViewById(R.id.view_line);

        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Stores the index only. The highlight moves once the caller notifies the adapter and rows are
     * rebound.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}

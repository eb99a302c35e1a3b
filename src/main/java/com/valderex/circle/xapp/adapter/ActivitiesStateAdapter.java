/*
 * Shows a list of strings as selectable labels. The label at currentPosition gets the title colour
 * and the selected background, and the others get grey text on the white background. Taps only
 * pass the tapped position to OnItemClickListener; the adapter never changes currentPosition
 * itself, so the caller sets it and refreshes the list.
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
 * 活动列表
 */
public class ActivitiesStateAdapter extends RecyclerView.Adapter<ActivitiesStateAdapter.Holder> {
    private Context mContext;
    private List<String> mList;
    /**
     * Index of the highlighted label; it starts at the first entry.
     */
    private int currentPosition = 0;

    public ActivitiesStateAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_top_list, parent, false);
        return new Holder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Both branches set colour and background, so a recycled row never keeps the other state.
        holder.tvName.setText(mList.get(position));
        if (position == currentPosition) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.base_title_text_color));
            holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_select));
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
            holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_white_select));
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
        // There is no null check, so the constructor must receive a list.
        return mList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index. The highlight moves when rows are rebound, so call
     * notifyDataSetChanged or similar afterwards.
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

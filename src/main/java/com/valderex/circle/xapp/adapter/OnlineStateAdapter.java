/*
 * Shows tabs by name. The row whose position equals currentPosition gets the selected text color
 * and background, and every other row gets the unselected pair. Taps are only reported to the
 * listener; the adapter never moves the selection itself. The host must call setCurrentPosition
 * and then have the rows rebound before the highlight changes.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.bean.ExaminationTopBean;

import java.util.List;

public class OnlineStateAdapter extends RecyclerView.Adapter<OnlineStateAdapter.Holder> {

    private List<ExaminationTopBean> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first tab is highlighted until the host changes it.
     */
    private int currentPosition = 0;

    public OnlineStateAdapter(Context context, List<ExaminationTopBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_top_list, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tvName.setText(mList.get(position).getName());
        // Both branches set the color and the background, so a recycled view never keeps the other
        // state's look.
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
        // mList must be non-null, since its size is read without a check.
        return mList.size();
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index; rows already on screen keep their look until they are rebound.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}

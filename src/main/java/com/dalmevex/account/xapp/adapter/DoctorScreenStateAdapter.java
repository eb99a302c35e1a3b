/*
 * Renders a list of status labels as selectable chips using item_doctor_scree, highlighting only
 * the entry whose index equals currentPosition. Taps are forwarded as positions through
 * OnItemClickListener and do not change the selection. The owner updates the selection with
 * setCurrentPosition and must rebind the list, for example with notifyDataSetChanged, for the
 * colors to follow.
 */
package com.dalmevex.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.account.R;

import java.util.List;

public class DoctorScreenStateAdapter extends RecyclerView.Adapter<DoctorScreenStateAdapter.DoctorScreeHolder> {
    private Context mContext;
    private List<String> mList;
    /**
     * Defaults to 0, the first label; an index outside the list leaves every chip unhighlighted.
     */
    private int currentPosition = 0;//默认选中第一个

    public DoctorScreenStateAdapter(Context context, List<String> list) {
        this.mContext = context;
        // The list is kept by reference, so later changes to the caller's list show up once the
        // adapter is refreshed.
        this.mList = list;
    }

    @Override
    public DoctorScreeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_scree, parent, false);
        return new DoctorScreeHolder(view);
    }

    @Override
    public void onBindViewHolder(DoctorScreeHolder holder, int position) {
        holder.titleName.setText(mList.get(position));
        // Every bind sets both color and background, so reused holders cannot carry over an old
        // highlight.
        if (position == currentPosition) {
            holder.titleName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.titleName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_determine));
        } else {
            holder.titleName.setTextColor(mContext.getResources().getColor(R.color.color_959AA9));
            holder.titleName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_unchecked_f5f6f6));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick( position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be built before data arrives.
        return mList == null ? 0 : mList.size();
    }

    public class DoctorScreeHolder extends RecyclerView.ViewHolder {
        private TextView titleName;

        public DoctorScreeHolder(View itemView) {
            super(itemView);
            titleName = (TextView) itemView.findViewById(R.id.tv_title_name);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick( int position);
    }
}

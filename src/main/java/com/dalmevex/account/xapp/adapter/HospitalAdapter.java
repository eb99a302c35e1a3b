/*
 * Lists hospital names in item_area rows, coloring the name at currentPosition blue and all others
 * dark gray. A tap reports its position through OnItemClickListener. The selection changes only
 * through setCurrentPosition, and the new color appears after the list is rebound.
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

public class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.HospitalHolderView> {
    private Context mContext;
    private List<String> mHospitalList;
    /**
     * Not initialized, so it starts at 0 and the first hospital is highlighted until the caller
     * sets another index.
     */
    private int currentPosition;

    public HospitalAdapter(Context context, List<String> hospitalList) {
        this.mContext = context;
        this.mHospitalList = hospitalList;
    }

    @Override
    public HospitalHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false);
        return new HospitalHolderView(view);
    }

    @Override
    public void onBindViewHolder(HospitalHolderView holder, int position) {
        holder.name.setText(mHospitalList.get(position));
        // Each bind sets a color in both branches, so a recycled row drops the highlight it had
        // before.
        if (position == currentPosition) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.blue_1cc8c9));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position captured here is the bind-time one; if rows move without a
                    // refresh, a tap reports the old index.
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mHospitalList == null ? 0 : mHospitalList.size();
    }

    public class HospitalHolderView extends RecyclerView.ViewHolder {
        private TextView name;

        public HospitalHolderView(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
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
        void itemClick(int position);
    }

}

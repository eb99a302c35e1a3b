/*
 * Lists department name strings in a RecyclerView, highlighting the row at currentPosition in blue
 * and showing the rest in the regular text color. currentPosition starts at 0 and changes only
 * through setCurrentPosition. Taps report the bound position to the registered listener, and the
 * caller decides whether to move the highlight and refresh the list.
 */
package com.dalmevex.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.account.R;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.DepartmentHolderView> {

    private Context mContext;
    private List<String> mDepartmentList;
    private int currentPosition;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is held by reference; null is allowed and gives zero rows.
     */
    public DepartmentAdapter(Context mContext, List<String> mDepartmentList) {
        this.mContext = mContext;
        this.mDepartmentList = mDepartmentList;
    }

    @NonNull
    @Override
    public DepartmentHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the area item layout, so department rows look the same as area rows and use the
        // same tv_name view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false);
        return new DepartmentHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentHolderView holder, final int position) {
        holder.name.setText(mDepartmentList.get(position));

        // Both branches set a color so a recycled row drops any earlier highlight.
        if (position == currentPosition) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.blue_1cc8c9));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        }

        // Reattached on every bind so the tap reports this row's current position.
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
        // A null list returns 0, so no row is bound.
        return mDepartmentList == null ? 0 : mDepartmentList.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Stores the index without notifying, so the caller must refresh the list for the new
     * highlight to show.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    public class DepartmentHolderView extends RecyclerView.ViewHolder {

        private TextView name;
        public DepartmentHolderView(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }


    /**
     * Replaces any earlier listener; null turns tap reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}

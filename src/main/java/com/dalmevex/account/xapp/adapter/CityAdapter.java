/*
 * Lists cities from FindProvinceCityBean entries in a RecyclerView, with the row at
 * currentPosition in the darker text color and every other row in the lighter one. currentPosition
 * starts at 0, and only setCurrentPosition changes it. Row taps go to the registered listener with
 * the bound position, and the caller decides whether to move the highlight and refresh the list.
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
import com.dalmevex.account.xapp.bean.FindProvinceCityBean;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.AreaHolderView> {

    private Context mContext;
    private List<? extends FindProvinceCityBean> mAreaList;
    private int currentPosition;
    private OnItemClickListener onItemClickListener;

    /**
     * The wildcard type allows a list of any FindProvinceCityBean subtype; the list is held by
     * reference, and a null list gives zero rows.
     */
    public CityAdapter(Context mContext, List<? extends FindProvinceCityBean> mAreaList) {
        this.mContext = mContext;
        this.mAreaList = mAreaList;
    }

    @NonNull
    @Override
    public AreaHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the hospital item layout, whose tv_name view holds the city name.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hospital, parent, false);
        return new AreaHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolderView holder, final int position) {
        holder.name.setText(mAreaList.get(position).getCity());

        // The selected row gets the darker color and the others the lighter one; both branches set
        // a color so recycled rows are always reset.
        if (position == currentPosition) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
        }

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
        // A null list returns 0, so onBindViewHolder never reads it.
        return mAreaList == null ? 0 : mAreaList.size();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index and does not notify the adapter, so the caller must refresh the list
     * for colors to change.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    public class AreaHolderView extends RecyclerView.ViewHolder {

        private TextView name;
        public AreaHolderView(@NonNull View itemView) {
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

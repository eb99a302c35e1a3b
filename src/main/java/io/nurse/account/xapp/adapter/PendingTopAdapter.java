/*
 * Shows a horizontal-style list of text tabs, one per string in the supplied list, and highlights
 * the tab whose index equals currentPosition. Taps only report the tapped index to an optional
 * OnItemClickListener; the caller decides whether to change currentPosition and refresh the list.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;

import java.util.List;

public class PendingTopAdapter extends RecyclerView.Adapter<PendingTopAdapter.TopHolderView> {

    private Context mContext;
    private List<String> mList;

    /**
     * Index of the highlighted tab; 0 by default, so the first entry starts selected.
     */
    private int currentPosition = 0;

    public PendingTopAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        // The list is kept by reference, not copied, so changes the caller makes to it appear once
        // the adapter is notified.
        mList = data;
    }

    @Override
    public TopHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_top_list, parent, false);
        return new TopHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopHolderView holderView, final int position) {

        holderView.tvName.setText(mList.get(position));
        // Both branches set color and background, so a recycled holder never keeps the previous
        // row's selected look.
        if (position == currentPosition) {
            holderView.tvName.setTextColor(mContext.getResources().getColor(R.color.color_1CC8C9));
            holderView.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_top_pending));
        } else {
            holderView.tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
            holderView.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_top_unselect));
        }
        holderView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was bound; with no listener set,
                    // the click is ignored.
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        // Only stores the index; rows show the new highlight once the caller notifies the adapter,
        // for example with notifyDataSetChanged.
        this.currentPosition = currentPosition;
    }

    public class TopHolderView extends RecyclerView.ViewHolder {
        private TextView tvName;

        public TopHolderView(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    private OnItemClickListener onItemClickListener;

    public  interface  OnItemClickListener{
        void  itemClick( int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}

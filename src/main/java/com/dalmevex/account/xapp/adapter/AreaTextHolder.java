/*
 * Lists AreaBean entries in a RecyclerView by their area text, highlighting the row whose position
 * equals mPos. mPos starts at 0, so the first row is highlighted until setmPos changes it. Row
 * taps go to the registered listener with the bound position, and the adapter never moves the
 * highlight itself.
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
import com.dalmevex.account.xapp.bean.AreaBean;

import java.util.List;

public class AreaTextHolder extends RecyclerView.Adapter<AreaTextHolder.AreaTextViewHolder> {

    private Context mContext;
    private List<AreaBean> totalList;
    private View mCurrentView;
    private int mPos;
    private OnItemClickListener onItemClickListener;

    /**
     * The bean list is held by reference; a null list gives zero rows.
     */
    public AreaTextHolder(Context mContext, List<AreaBean> totalList) {
        this.mContext = mContext;
        this.totalList = totalList;
    }

    @NonNull
    @Override
    public AreaTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_line_title, parent, false);
        return new AreaTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaTextViewHolder holder, final int position) {
        // The row text comes straight from the bean's area field.
        holder.tv_title.setText(totalList.get(position).area);

        // Every bind sets one of two colors, so a recycled row never keeps the highlight from its
        // previous item.
        if (position == mPos) {
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.blue_1cc8c9));
        } else {
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.black_333333));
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
        // Returns 0 for a null list, so binding never reads it in that case.
        return totalList == null ? 0 : totalList.size();
    }

    public class AreaTextViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;

        public AreaTextViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public int getmPos() {
        return mPos;
    }

    /**
     * Stores the highlighted index without notifying the adapter, so the caller must refresh the
     * list for the new color to appear.
     */
    public void setmPos(int mPos) {
        this.mPos = mPos;
    }

    /**
     * Replaces any earlier listener; with null, taps are ignored because onClick checks first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}

/*
 * Lists area name strings in a RecyclerView and highlights one row. currentPosition starts at 0,
 * so the first row shows the blue highlight color until a caller changes it, and every other row
 * uses the regular text color. Row taps go to the registered listener with the bound position. The
 * adapter never changes currentPosition itself, so the caller sets it and refreshes the list to
 * move the highlight.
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

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaHolderView> {

    private Context mContext;
    private List<String> mAreaList;
    private int currentPosition;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is held by reference; a null list gives zero rows instead of failing.
     */
    public AreaAdapter(Context mContext, List<String> mAreaList) {
        this.mContext = mContext;
        this.mAreaList = mAreaList;
    }

    @NonNull
    @Override
    public AreaHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false);
        return new AreaHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolderView holder, final int position) {
        holder.name.setText(mAreaList.get(position));

        // Both branches set a color because rows are recycled; without the else branch, a reused
        // row would keep an earlier highlight.
        if (position == currentPosition) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.blue_1cc8c9));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        }

        // Reattached on each bind so the reported position matches the row's current item.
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
        // With a null list this returns 0, so onBindViewHolder is never called and never reads the
        // list.
        return mAreaList == null ? 0 : mAreaList.size();
    }

    public class AreaHolderView extends RecyclerView.ViewHolder {

        private TextView name;
        public AreaHolderView(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index and does not notify the adapter, so rows already on screen keep their
     * old colors until the caller triggers a rebind.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}

/*
 * Shows catalog names as a row of tabs and styles the entry at currentPosition as selected. A tap
 * only reports its position through the listener. The caller must update the selection with
 * setCurrentPosition and then trigger a rebind so the styles are redrawn.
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
import com.valderex.circle.xapp.bean.ProductCatalogBean;

import java.util.List;

public class TopAdapter extends RecyclerView.Adapter<TopAdapter.Holder> {
        /**
         * Index of the selected tab, which starts at the first entry.
         */
        private int currentPosition=0;

    private Context mContext;
    private List<ProductCatalogBean>mList;
    private OnItemClickListener onItemClickListener;
    public TopAdapter(Context context, List<ProductCatalogBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_top_list, parent, false);
        return new Holder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The selected entry gets text colour color_1CC8C9, and every other entry gets
        // text_color_999.
        holder.tvName.setText(mList.get(position).getName());
        if(position==currentPosition){
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_1CC8C9));
            holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_top_select));
        }else{
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
            holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_top_select));
        }
        // Position is captured at bind time. The listener is read at tap time, so a listener set
        // later still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null)
                    onItemClickListener.itemClick(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because size is called without a
        // check.
        return mList.size();
    }
 public class Holder extends RecyclerView.ViewHolder{
     private TextView tvName;

     public Holder(@NonNull View itemView) {
         super(itemView);
         tvName=itemView.findViewById(R.id.tv_name);
     }
 }
 public interface OnItemClickListener{
     void itemClick(int pos);
 }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index. Nothing is redrawn until the caller notifies the adapter, for example
     * with notifyDataSetChanged.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * Shows a text list using the same row layout as SelectLeftAdapter, marking the row at
 * currentPosition only by blue text; backgrounds stay as the layout sets them. Taps pass the bound
 * position to a listener and leave currentPosition alone. Moving the mark needs setCurrentPosition
 * followed by a notify call from the caller.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;

import java.util.List;

public class SelectRightAdapter extends RecyclerView.Adapter<SelectRightAdapter.SelectRightHolder> {

    private Context mContext;
    private List<String> mList;
    private int currentPosition = 0;

    public SelectRightAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public SelectRightHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_left, parent, false);
        return new SelectRightHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectRightHolder holder, final int position) {
        holder.titleName.setText(mList.get(position));
        // Both branches set the text color, so a recycled row does not keep the blue of the row it
        // showed before.
        if (position == currentPosition){
            holder.titleName.setTextColor(mContext.getResources().getColor(R.color.blue_1cc8c9));
        }else{
            holder.titleName.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null?0:mList.size();
    }

    public int getCurrentPosition(){
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition){
        this.currentPosition = currentPosition;
    }

    public class SelectRightHolder extends RecyclerView.ViewHolder{

        private TextView titleName;

        public SelectRightHolder(@NonNull View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Typed as SelectLeftAdapter.OnItemClickListener, so a listener written for the left list can
     * be passed here. An object that implements only this class's own OnItemClickListener is not
     * accepted by the setter.
     */
    private SelectLeftAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(SelectLeftAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void itemClick(int position);
    }

}

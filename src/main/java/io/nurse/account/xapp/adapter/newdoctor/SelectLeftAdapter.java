/*
 * Drives a selectable text list where the row at currentPosition gets blue text on white and every
 * other row gets dark text on light grey. A tap hands the row's position to the listener and
 * leaves the choice unchanged. The caller must call setCurrentPosition and then notify the adapter
 * for the highlight to move. The list may be null, in which case nothing is shown.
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

public class SelectLeftAdapter extends RecyclerView.Adapter<SelectLeftAdapter.SelectLeftHolder> {

    private Context mContext;
    private List<String> mList;
    private int currentPosition = 0;

    public SelectLeftAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public SelectLeftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_left, parent, false);
        return new SelectLeftHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectLeftHolder holder, final int position) {
        holder.titleName.setText(mList.get(position));
        // Both branches set the text and background colors, since a recycled view may still show
        // the look of its previous row. With currentPosition 2, rows 0, 1 and 3 are grey and row 2
        // is white.
        if (position == currentPosition){
            holder.titleName.setTextColor(mContext.getResources().getColor(R.color.blue_1cc8c9));
            holder.titleName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.titleName.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            holder.titleName.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f2f2f2));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    // Passes the position captured when the row was bound, which can be stale if
                    // rows shift without a rebind.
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

    /**
     * Only stores the index; the rows keep their colors until they are rebound.
     */
    public void setCurrentPosition(int currentPosition){
        this.currentPosition = currentPosition;
    }

    public class SelectLeftHolder extends RecyclerView.ViewHolder{

        private TextView titleName;

        public SelectLeftHolder(@NonNull View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.tv_title);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void itemClick(int position);
    }

}

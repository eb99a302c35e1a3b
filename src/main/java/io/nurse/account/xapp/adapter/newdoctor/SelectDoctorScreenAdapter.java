/*
 * Shows a row of text options where one index, currentPosition, is drawn as chosen: white text on
 * the shape_determine background, while the other rows get grey text on an unchecked background.
 * Taps are only reported: the click handler passes the tapped position to the listener and does
 * not change currentPosition itself. To move the highlight, the caller sets the new position and
 * then notifies the adapter so the old and new rows rebind.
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

public class SelectDoctorScreenAdapter extends RecyclerView.Adapter<SelectDoctorScreenAdapter.DoctorScreeHolder> {

    private Context mContext;
    private List<String> mList;
    private int currentPosition = 0;

    public SelectDoctorScreenAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public DoctorScreeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_scree, parent, false);
        return new DoctorScreeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorScreeHolder holder, final int position) {
        holder.titleName.setText(mList.get(position));
        // Both branches set the text color and the background, because a recycled view may still
        // carry the chosen look of the row it last showed. With the default currentPosition of 0,
        // the first row is drawn as chosen until the caller changes it.
        if (position == currentPosition){
            holder.titleName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.titleName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_determine));
        }else{
            holder.titleName.setTextColor(mContext.getResources().getColor(R.color.color_959AA9));
            holder.titleName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_unchecked_f5f6f6));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing. The position passed is the one captured
                // at bind, so it can be stale if rows move without a rebind.
                if (onItemClickListener != null){
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows nothing instead of failing.
        return mList == null?0:mList.size();
    }

    public int getCurrentPosition(){
        return currentPosition;
    }

    /**
     * Stores the index only; nothing is redrawn until the caller notifies the adapter.
     */
    public void setCurrentPosition(int currentPosition){
        this.currentPosition = currentPosition;
    }

    public class DoctorScreeHolder extends RecyclerView.ViewHolder{

        private TextView titleName;

        public DoctorScreeHolder(@NonNull View itemView) {
            super(itemView);
            titleName = itemView.findViewById(R.id.tv_title_name);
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

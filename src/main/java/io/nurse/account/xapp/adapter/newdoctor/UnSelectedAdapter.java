/*
 * Shows a fixed ten rows that carry no data, each with a text view whose tap is forwarded, with no
 * position, to a single listener. The context is taken from the parent view when a holder is made,
 * so none is needed at construction.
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

public class UnSelectedAdapter extends RecyclerView.Adapter<UnSelectedAdapter.UnSelectedHolder> {

    private Context mContext;

    @NonNull
    @Override
    public UnSelectedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent each time a holder is created; it is only needed here, for
        // inflating.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grouping_unselected, parent, false);
        return new UnSelectedHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UnSelectedHolder holder, int position) {
        holder.newGrouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are ignored; the callback can't tell which of the ten
                // rows was tapped.
                if (onItemClickListener != null){
                    onItemClickListener.itemClick();
                }
            }
        });
    }

    public class UnSelectedHolder extends RecyclerView.ViewHolder{

        private TextView newGrouping;

        public UnSelectedHolder(@NonNull View itemView) {
            super(itemView);
            newGrouping = itemView.findViewById(R.id.tv_new_grouping);
        }

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void itemClick();
    }

    @Override
    public int getItemCount() {
        // The count depends on no data, so the list always has ten rows.
        return 10;
    }
}

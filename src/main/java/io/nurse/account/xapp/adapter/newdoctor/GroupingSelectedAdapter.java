/*
 * RecyclerView adapter for a grouping-selection list on item_grouping_selected rows. It keeps no
 * data list, inflates each row against the parent with that parent's context, and reports a fixed
 * number of items, so the rows do not depend on any supplied data.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;

public class GroupingSelectedAdapter extends RecyclerView.Adapter<GroupingSelectedAdapter.GroupingSelectedHolder> {
    private Context mContext;
    @NonNull
    @Override
    public GroupingSelectedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // no constructor sets the context, so take it from the parent
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grouping_selected, parent, false);
        return new GroupingSelectedHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is constant, so exactly four rows are created and bound regardless of any data
        // elsewhere.
        return 4;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupingSelectedHolder holder, int position) {

    }

    public class GroupingSelectedHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlItem;

        public GroupingSelectedHolder(@NonNull View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
        }

    }
}

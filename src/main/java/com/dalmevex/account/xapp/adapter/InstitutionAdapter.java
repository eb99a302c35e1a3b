/*
 * Binds a list of institutions to rows of the item_agent_department layout. Each row shows the
 * organization name, and a tap on a row goes to an optional listener as the row's position. The
 * caller owns the list: the adapter keeps the reference it was given and reads it on every count
 * and bind, so the list must not be null, and changes to it show only after the caller notifies
 * the adapter. The listener may be set before or after binding, because each click looks it up
 * when it fires.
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
import com.dalmevex.account.xapp.bean.InstitutionBean;

import java.util.List;

/**
 * Lists institution names and reports a tapped row's position to the listener.
 */
public class InstitutionAdapter extends RecyclerView.Adapter<InstitutionAdapter.InstitutionHolderView> {

    private Context mContext;
    private List<InstitutionBean> institutionList;
    private OnItemClickListener onItemClickListener;

    public InstitutionAdapter(Context mContext, List<InstitutionBean> institutionList) {
        this.mContext = mContext;
        this.institutionList = institutionList;
    }

    @NonNull
    @Override
    public InstitutionHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_department, parent, false);
        return new InstitutionHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InstitutionHolderView holder, final int position) {
        holder.name.setText(institutionList.get(position).getOrganizationName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // With no listener set, the tap is ignored.
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the list's current size is the row count.
        return institutionList.size();
    }

    public class InstitutionHolderView extends RecyclerView.ViewHolder {

        private TextView name;

        public InstitutionHolderView(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_department_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}

/*
 * Shows a list of AgentDepartmentBean entries in a RecyclerView, with each row displaying the
 * bean's name. onCreateViewHolder inflates a row, the holder looks up the name view once, and
 * onBindViewHolder fills it for each position. Row taps go to the single OnItemClickListener
 * registered through setOnItemClickListener, if one is set.
 */
package com.dalmevex.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.AgentDepartmentBean;

import java.util.HashMap;
import java.util.List;

public class AgentDepartmentAdapter extends RecyclerView.Adapter<AgentDepartmentAdapter.AgentDepartmentHolderView> {

    private Context mContext;
    private List<AgentDepartmentBean> departmentBeanList;
    private HashMap<String, Boolean> states = new HashMap<String,Boolean>();
    private OnItemClickListener onItemClickListener;


    /**
     * The list is kept by reference, not copied, so later changes to it show up after the adapter
     * is notified; it must not be null, because getItemCount calls size on it without a check.
     */
    public AgentDepartmentAdapter(Context mContext, List<AgentDepartmentBean> departmentBeanList) {
        this.mContext = mContext;
        this.departmentBeanList = departmentBeanList;
    }

    @NonNull
    @Override
    public AgentDepartmentHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_department, parent, false);
        return new AgentDepartmentHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AgentDepartmentHolderView holder, final int position) {
       holder.name.setText(departmentBeanList.get(position).getName());
       // The click listener is attached again on every bind, so a recycled row reports the
       // position it was last bound to rather than one from an earlier item.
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
        return departmentBeanList.size();
    }


    public class AgentDepartmentHolderView extends RecyclerView.ViewHolder {

        private TextView name;
        private RadioButton rbCheck;

        /**
         * The name view is looked up once per inflated row, so later binds reuse it without
         * another findViewById.
         */
        public AgentDepartmentHolderView(@NonNull View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.tv_department_name);

        }
    }

    /**
     * A later call replaces the earlier listener, and passing null turns click reporting off
     * because onClick checks for null first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}

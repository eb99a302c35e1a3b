/*
 * Lists department names in a RecyclerView, each with a radio button, and keeps a single selection
 * across rows. The selection lives in the states map, keyed by position. A tap clears every entry,
 * marks the tapped position, rebinds all rows so only that radio stays checked, then tells the
 * optional listener. onBindViewHolder reads the map to set each radio's checked state.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.DepartmentBean;

import java.util.HashMap;
import java.util.List;

public class DepartmentItemAdapter extends RecyclerView.Adapter<DepartmentItemAdapter.HolderView> {

    private Context mContext;
    private List<DepartmentBean> mechanismBeanList;
    /**
     * Keys are String.valueOf(position), so the selection belongs to an index, not to a
     * department. If the list changes, the selection stays at the same index.
     */
    private HashMap<String, Boolean> states = new HashMap<>();

    public interface OnItemClickListener {
        void itemClick(int position, RadioButton holder);
    }

    private OnItemClickListener onItemClickListener;

    public DepartmentItemAdapter(Context context, List<DepartmentBean> mechanismBeanList) {
        this.mContext = context;
        this.mechanismBeanList = mechanismBeanList;
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View convertView = mInflater.inflate(R.layout.item_mechanism, viewGroup, false);
        HolderView holder = new HolderView(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(HolderView holder, final int position) {

        holder.name.setText(mechanismBeanList.get(position).getDepartmentName());

        // The click closure captures this bind's position and holder, and it is replaced on each
        // rebind.
        holder.rbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every recorded position to false before marking the new one.
                for(String key : states.keySet()){
                    states.put(key,false);
                }
                // For example, tapping position 2 after rows 0 to 2 were bound leaves {"0":false,
                // "1":false, "2":true}.
                states.put(String.valueOf(position), true);
                // A full rebind is needed so that the previously checked radio in another row is
                // redrawn unchecked.
                notifyDataSetChanged();
                if(onItemClickListener != null){
                    onItemClickListener.itemClick(position,holder.rbCheck);
                }
            }
        });

        boolean res = false;
        // A missing entry counts as unchecked and is recorded as false. Only an explicit true
        // checks the radio.
        if (states.get(String.valueOf(position)) == null || !states.get(String.valueOf(position))) {
            res = false;
            states.put(String.valueOf(position), false);
        }else {
            res = true;
        }
        holder.rbCheck.setChecked(res);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor; the adapter holds that same list object
        // rather than a copy.
        return mechanismBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public class HolderView extends RecyclerView.ViewHolder {

        private TextView name;
        private RadioButton rbCheck;

        public HolderView(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            rbCheck = (RadioButton) itemView.findViewById(R.id.rb_check);

        }

    }

}

/*
 * Lists organizations as rows with a radio button and keeps at most one of them checked. The
 * selection lives in the states map, keyed by row position as a string, not in the views, so each
 * bind re-checks a recycled row from the map. A tap marks only the tapped position true, rebinds
 * all rows, then reports the position and its button to the OnItemClickListener.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.MechanismBean;

import java.util.HashMap;
import java.util.List;

public class MechanismItemAdapter extends RecyclerView.Adapter<MechanismItemAdapter.HolderView> {
    private Context mContext;
    private List<MechanismBean> mechanismBeanList;
    /**
     * Keys are positions in string form, such as "2". An entry is created for each row as it is
     * bound.
     */
    private HashMap<String, Boolean> states = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public MechanismItemAdapter(Context context, List<MechanismBean> beanList) {
        mContext = context;
        mechanismBeanList = beanList;
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mechanism, viewGroup, false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(HolderView holderViewSend, int position) {
        holderViewSend.name.setText(mechanismBeanList.get(position).getOrganizationName());
        holderViewSend.rbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every key already in the map is reset, then the tapped key is set true. With
                // rows 0 to 3 bound and row 2 tapped, entries 0, 1 and 3 become false and 2
                // becomes true.
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                states.put(String.valueOf(position), true);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position, holderViewSend.rbCheck);
                }
            }
        });

        boolean res = false;
        // A missing or false entry is stored as false so that later taps reset it too.
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
            res = false;
            states.put(String.valueOf(position), false);
        } else
            res = true;

        // Set on every bind because a recycled button may still show the check state of the row it
        // displayed before.
        holderViewSend.rbCheck.setChecked(res);
    }

    @Override
    public int getItemCount() {
        return mechanismBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class HolderView extends RecyclerView.ViewHolder {
        private TextView name;
        private RadioButton rbCheck;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            rbCheck = itemView.findViewById(R.id.rb_check);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position, RadioButton checkBox);
    }
}

/*
 * Shows a vertical list of patient categories, one title per PatientManageBean, where tapping a
 * row opens or closes a nested list under it. Bind reads each row's open state from a sparse array
 * keyed by adapter position. The click handler flips that entry and sets the nested list's
 * visibility directly, so the row changes without a rebind. Each holder builds its own nested
 * RecyclerView once, when it is created. A boolean that callers can read and write records only
 * the direction of the most recent click.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.PatientManageBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者管理适配器
 */
public class PatientManagementAdapter extends RecyclerView.Adapter<PatientManagementAdapter.HolderManagement>{

    private Context mContext;
    /**
     * Held by reference, not copied, so the row count and titles follow whatever the caller does
     * to this list; the adapter only redraws when the caller notifies it.
     */
    private List<PatientManageBean> mList;
    /**
     * A single flag for the whole adapter, not one per row. Every row's click sets this same
     * value.
     */
    private boolean isExpand = true;
    /**
     * Expand state of each row, by adapter position.
     */
    private final SparseBooleanArray mExpandedRows = new SparseBooleanArray();

    public PatientManagementAdapter(Context context, List<PatientManageBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public HolderManagement onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_patient_management, parent, false);
        return new HolderManagement(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HolderManagement holder, int position) {
        holder.tvClassifyTitle.setText(mList.get(position).getName());
        // A position that was never clicked has no entry, and get() returns false for it, so every
        // row starts collapsed. Because the key is the position and not the item, open rows stay
        // tied to their index if items are inserted or removed.
        holder.rvPatientManagement.setVisibility(mExpandedRows.get(position) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether a row shows or hides its nested list depends on that row's own state.
                int pos = holder.getAdapterPosition();
                // NO_POSITION is returned when the holder's item is no longer in the adapter, for
                // example just after a removal, so there is no entry to toggle.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mExpandedRows.get(pos)){//向下折叠
                    holder.rvPatientManagement.setVisibility(View.GONE);
                    mExpandedRows.put(pos, false);
                    // Collapsing sets the flag to true and expanding sets it to false. After
                    // opening row 2 and then closing row 5, getExpand() returns true even though
                    // row 2 is still open.
                    isExpand = true;
                }else {
                    holder.rvPatientManagement.setVisibility(View.VISIBLE);
                    mExpandedRows.put(pos, true);
                    isExpand = false;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean getExpand(){
        return isExpand;
    }

    /**
     * Only overwrites the flag; no row's visibility or mExpandedRows entry changes.
     */
    public void setExpand(boolean expand){
        this.isExpand = expand;
    }

    public class HolderManagement extends RecyclerView.ViewHolder{

        private TextView tvClassifyTitle;
        private RecyclerView rvPatientManagement;
        /**
         * Inside this holder, mList means this per-holder list, not the adapter's category list of
         * the same name.
         */
        private List<String> mList;

        public HolderManagement(@NonNull View itemView) {
            super(itemView);
            tvClassifyTitle = itemView.findViewById(R.id.tv_classify_title);
            rvPatientManagement = itemView.findViewById(R.id.rv_patient_management);

            // The layout manager, divider and nested adapter are set up once here rather than in
            // bind, so recycling a holder doesn't stack another decoration each time.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvPatientManagement.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayout.VERTICAL, 0.5f, 10));
            rvPatientManagement.setLayoutManager(linearLayoutManager);
            mList = new ArrayList<>();
            rvPatientManagement.setAdapter(new ItemPatientManage(mContext, mList));
        }
    }

}

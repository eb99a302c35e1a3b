/*
 * Shows groups of doctors as a two-level list: each GroundDoctorBean row has a title and its own
 * inner RecyclerView driven by a ReportObjectNameHolder. Each HolderView owns one doctors list,
 * which is handed to its inner adapter at construction. Binding therefore refills that same list
 * in place and notifies the inner adapter instead of creating a new one. Doctor taps arrive from
 * the inner adapter with the doctor's position and CheckBox. They are passed up, together with the
 * group's position, to the listener set here.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.GroundDoctorBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ReportObjectHolder extends RecyclerView.Adapter<ReportObjectHolder.HolderView> {
    private Context mContext;
    private List<GroundDoctorBean> totalList;
    private ReportObjectHolder.OnItemClickListener onItemClickListener;

    public ReportObjectHolder(Context context, List<GroundDoctorBean> list) {
        mContext = context;
        totalList = list;
    }

    @Override
    public HolderView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_object, viewGroup, false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(HolderView holderView, final int position) {
        holderView.reportObjectTitle.setText(TextUtils.isEmpty(totalList.get(position).getName()) ? "" : totalList.get(position).getName());
        // Clearing first keeps the doctors of the group this holder showed before out of the
        // recycled row, also when this group has no doctors list.
        holderView.mDoctorsList.clear();
        // A group whose doctors list is null binds as an empty inner list.
        if (totalList.get(position).getDoctors() != null) {
            holderView.mDoctorsList.addAll(totalList.get(position).getDoctors());
        }
        // The inner adapter reads the shared list, so it needs this notify to redraw after the
        // refill.
        holderView.nameHolder.notifyDataSetChanged();
        // The inner listener is replaced on each bind so that it captures the current group
        // position. For example, a tap on the third doctor of the second group reports 1, 2 and
        // that doctor's CheckBox.
        holderView.nameHolder.setOnItemClickListener(new ReportObjectNameHolder.OnItemClickListener() {
            @Override
            public void itemClick(int childPosition, CheckBox check) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position, childPosition, check);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return totalList == null ? 0 : totalList.size();
    }

    public interface OnItemClickListener {
        void itemClick(int position, int childPosition, CheckBox check);
    }

    public void setOnItemClickListener(ReportObjectHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class HolderView extends RecyclerView.ViewHolder {
        private TextView reportObjectTitle;
        private RecyclerView rvObjectName;
        private List<GroundDoctorBean.DoctorsDTO> mDoctorsList;
        private ReportObjectNameHolder nameHolder;

        public HolderView(View itemView) {
            super(itemView);
            reportObjectTitle = itemView.findViewById(R.id.tv_report_object_title);
            rvObjectName = itemView.findViewById(R.id.rv_report_object_name);

            mDoctorsList = new ArrayList<>();

            // The layout manager, divider decoration and inner adapter are set up once per holder
            // here. Adding the decoration during binding would stack another divider on each
            // rebind.
            rvObjectName.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rvObjectName.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1.0F, 10));
            nameHolder = new ReportObjectNameHolder(mContext, mDoctorsList);
            rvObjectName.setAdapter(nameHolder);
        }
    }
}

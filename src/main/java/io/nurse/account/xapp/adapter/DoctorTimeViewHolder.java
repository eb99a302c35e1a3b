/*
 * Binds one row of per-department service counts: department name, finished count, pending count
 * and total visits. Tapping the inner item layout reports the department id and name to the
 * listener set through setOnItemClickListener. The row-level click listener registered in
 * bindViews does nothing.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ServiceTotalDeptBean;

public class DoctorTimeViewHolder implements IBaseViewHolder<ServiceTotalDeptBean.ListDTO>, View.OnClickListener {
    private LinearLayout llItem;
    private TextView deptName;
    private TextView monthTotal;
    private TextView monthAmount;
    private TextView userTotal;
    private Context context;
    /**
     * Optional; while it is unset, taps on the item are dropped.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItem(int id,String name);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DoctorTimeViewHolder() {
    }

    @Override
    public Object getContentView() {
        return R.layout.list_time_slot;
    }

    @Override
    public void bindViews(View rootView) {
        // Keeps a context that was already set; otherwise takes it from the row.
        context = context != null ? context : rootView.getContext();
        llItem = (LinearLayout) rootView.findViewById(R.id.ll_item);
        deptName = (TextView) rootView.findViewById(R.id.tv_dept_name);
        monthTotal = (TextView) rootView.findViewById(R.id.tv_month_total);
        monthAmount = (TextView) rootView.findViewById(R.id.tv_month_amount);
        userTotal = (TextView) rootView.findViewById(R.id.tv_user_total);
        rootView.setOnClickListener(this);
    }

    @Override
    public void handleData(ServiceTotalDeptBean.ListDTO order, int position) {
        if (order == null) return;
        // A null or empty name shows as an empty string.
        deptName.setText(TextUtils.isEmpty(order.getDeptName()) ? "" :order.getDeptName());
        // Each count has "" appended so setText receives a string rather than an int resource id.
        monthTotal.setText(order.getFinishCount()+"");
        monthAmount.setText(order.getPendingServiceCount()+"");
        userTotal.setText(order.getAllServiceVisits()+"");

        // Each bind replaces the previous listener, so a recycled row reports the department it
        // now shows.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boxed id is checked for null before it is unboxed into onItem's int
                // parameter, and entries without a name are skipped as well.
                if (order.getDeptId() != null && !TextUtils.isEmpty(order.getDeptName())) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItem(order.getDeptId(),order.getDeptName());
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View v) {

    }
}

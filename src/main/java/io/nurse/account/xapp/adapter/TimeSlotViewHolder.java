/*
 * Shows one department's monthly total, monthly amount and user total in a time-slot row. Taps on
 * the row's item layout are reported to an optional listener with the department id and name.
 * bindViews caches the views before handleData fills them, and the click handler set in handleData
 * captures that bind's item.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.TotalDeptBean;

public class TimeSlotViewHolder implements IBaseViewHolder<TotalDeptBean.ListDTO>, View.OnClickListener {

    private Context context;
    private TextView deptName, monthTotal, monthAmount, userTotal;
    private LinearLayout llItem;
    private OnItemClickListener onItemClickListener;

    @Override
    public Object getContentView() {
        return R.layout.list_time_slot;
    }

    @Override
    public void bindViews(View view) {
        // Keeps the first context it sees; every later bindViews call reuses it.
        context = context == null ? view.getContext() : context;
        llItem = view.findViewById(R.id.ll_item);
        deptName = view.findViewById(R.id.tv_dept_name);
        monthTotal = view.findViewById(R.id.tv_month_total);
        monthAmount = view.findViewById(R.id.tv_month_amount);
        userTotal = view.findViewById(R.id.tv_user_total);
        view.setOnClickListener(this);
    }

    @Override
    public void handleData(final TotalDeptBean.ListDTO order, final int position) {
        if (order == null) {
            return;
        }

        deptName.setText(TextUtils.isEmpty(order.getDeptName()) ? "" : order.getDeptName());
        // Appending an empty string passes text to setText, so a numeric value is never taken as a
        // string resource id.
        monthTotal.setText(order.getMonthTotal() + "");
        monthAmount.setText(order.getMonthAmount() + "");
        userTotal.setText(order.getUserTotal() + "");
        // Each bind replaces the handler, so a tap reports the department now on screen.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped unless the department has an id and a non-empty name and a
                // listener is set; the id is unboxed to an int for the callback.
                if (order.getDeptId() != null && !TextUtils.isEmpty(order.getDeptName())) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItem(order.getDeptId(), order.getDeptName());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_item:
                break;
        }
    }
    public interface OnItemClickListener {
        void onItem(int deptId, String deptName);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

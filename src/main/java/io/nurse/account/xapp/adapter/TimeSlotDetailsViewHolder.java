/*
 * Fills a time-slot row with one proxy user's name, monthly total and monthly amount. It hides the
 * user-total column, which TimeSlotViewHolder fills in the same layout. bindViews caches the views
 * and must run before handleData, and a null item leaves the row untouched.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.TotalProxyUserBean;

public class TimeSlotDetailsViewHolder implements IBaseViewHolder<TotalProxyUserBean.ListDTO>, View.OnClickListener {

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
        // Keeps the context from the first bound view; every later call reuses it.
        context = context == null ? view.getContext() : context;
        llItem = view.findViewById(R.id.ll_item);
        deptName = view.findViewById(R.id.tv_dept_name);
        monthTotal = view.findViewById(R.id.tv_month_total);
        monthAmount = view.findViewById(R.id.tv_month_amount);
        userTotal = view.findViewById(R.id.tv_user_total);
        userTotal.setVisibility(View.GONE);
        view.setOnClickListener(this);
    }

    @Override
    public void handleData(final TotalProxyUserBean.ListDTO order, final int position) {
        if (order == null) {
            return;
        }

        deptName.setText(TextUtils.isEmpty(order.getRealName()) ? "" : order.getRealName());
        // Joining with an empty string turns the values into text, so setText gets a CharSequence
        // rather than a number that could be read as a resource id.
        monthTotal.setText(order.getMonthTotal() + "");
        monthAmount.setText(order.getMonthAmount() + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_item:
                break;
        }
    }
    /**
     * Position-based callback contract, stored through setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItem(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * Binds one ServicePackageBean to a sales-ranking row through IBaseViewHolder. getContentView
 * supplies the layout, bindViews looks up the three text views once, and handleData fills them for
 * each item, so bindViews must run before handleData.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ServicePackageBean;

public class SalesRankingViewHolder implements IBaseViewHolder<ServicePackageBean>,View.OnClickListener {
    private Context mContext;
    private TextView name;
    private TextView salesNumber;
    private TextView saleAmount;
    @Override
    public Object getContentView() {
        return R.layout.list_sales_ranking;
    }

    @Override
    public void bindViews(View itemView) {
        mContext = itemView.getContext();
        name = (TextView) itemView.findViewById(R.id.tv_name);
        salesNumber = (TextView) itemView.findViewById(R.id.tv_sale_number);
        saleAmount = (TextView) itemView.findViewById(R.id.tv_sale_amount);
        itemView.setOnClickListener(this);
    }

    @Override
    public void handleData(ServicePackageBean bean, int position) {
        // A null bean returns early, leaving whatever a previous bind wrote in the views.
        if(bean==null) return;
        name.setText(TextUtils.isEmpty(bean.getName())?"":bean.getName());
        // Concatenating with an empty string turns the total and the amount into text.
        salesNumber.setText(""+bean.getTotal());
        saleAmount.setText(""+bean.getAmount());
    }

    @Override
    public void onClick(View v) {

    }
}

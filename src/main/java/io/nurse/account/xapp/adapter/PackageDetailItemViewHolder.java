/*
 * Shows one service of a service pack in a list row: its name, its note and, in the price view,
 * its limited number.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.UserServicePackDto;

public class PackageDetailItemViewHolder implements IBaseViewHolder<UserServicePackDto.Service> {
    private Context mContext;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvPrice;

    @Override
    public Object getContentView() {
        return R.layout.list_item_team_service_item;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        tvName = view.findViewById(R.id.tv_name);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvPrice = view.findViewById(R.id.tv_price);
    }

    @Override
    public void handleData(UserServicePackDto.Service data, int position) {
        // A null service leaves the row as it was after the previous bind.
        if (data == null) return;

        // Concatenating with an empty string turns serviceLimitedNumber into text before it is set
        // on the view.
        tvPrice.setText(""+ data.serviceLimitedNumber);
        tvDesc.setText(data.serviceNote);
        tvName.setText(data.serviceName);
    }

}

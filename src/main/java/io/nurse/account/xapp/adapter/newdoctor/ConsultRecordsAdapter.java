/*
 * Row view holder for consult-record entries: it names the item_consult_records layout as the row
 * content and looks up the order title and order state text views in the inflated row.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class ConsultRecordsAdapter implements IBaseViewHolder<ClientOrdersBean> {

    private TextView titleOrder;
    private TextView stateOrder;

    @Override
    public Object getContentView() {
        return R.layout.item_consult_records;
    }

    @Override
    public void bindViews(View view) {
        // The lookups run once per inflated row, and later binds reuse these references.
        titleOrder = view.findViewById(R.id.tv_title_order);
        stateOrder = view.findViewById(R.id.tv_state_order);
    }

    @Override
    public void handleData(ClientOrdersBean clientOrdersBean, int i) {

    }
}

/*
 * A service item row whose bind step only sets the switch state from the item's isTurnOff flag.
 * The name, content, price and image views are looked up in bindViews, but handleData does not
 * fill them. A null item leaves the row unchanged.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ServiceItem;
import io.nurse.account.xapp.bean.SignBean;
import io.nurse.account.xapp.widget.YHJSwitch;

public class ServiceItemListViewHolder implements IBaseViewHolder<ServiceItem>, View.OnClickListener {

    private TextView tvServerContent;

    private TextView tvServerName;

    private TextView tvServerPrice;

    private ImageView ivServerImg;

    private Context mContext;

    private YHJSwitch yhjSwitch;

    public SignBean signBean;

    @Override
    public Object getContentView() {
        return R.layout.list_item_service_item;
    }

    @Override
    public void bindViews(View root) {
        // The context and views are looked up once per inflated root, and handleData reuses them
        // on every bind.
        mContext = root.getContext();
        tvServerName = root.findViewById(R.id.list_item_order_server_name);
        tvServerContent = root.findViewById(R.id.list_item_order_server_content);
        tvServerPrice = root.findViewById(R.id.list_item_order_server_price);
        ivServerImg = root.findViewById(R.id.list_item_order_server_img);
        yhjSwitch = root.findViewById(R.id.list_item_order_server_switch);

    }

    @Override
    public void handleData(ServiceItem object, int position) {
        if (object == null) {
            return;
        }
        // The flag is copied straight into the switch: isTurnOff true shows it opened, and false
        // shows it closed. Both branches set it, so a recycled row never keeps the previous item's
        // state.
        if(object.isTurnOff){
            yhjSwitch.setOpened(true);
        } else {
            yhjSwitch.setOpened(false);
        }


    }

    @Override
    public void onClick(View v) {

    }
}

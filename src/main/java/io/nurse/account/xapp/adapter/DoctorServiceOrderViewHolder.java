/*
 * Binds one row of a doctor's service order list and opens the order's detail screen when the row
 * is tapped. handleData fills in the cover, order number, title, organisation, user name, order
 * time and price, and stores the bound bean in a field. onClick puts that stored bean into a
 * Bundle under "detailBean" and starts DoctorOrderDetailsActivity through IntentUtil. The bean
 * that is sent is therefore the last one bound to this holder.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.m7.imkfsdk.view.RoundImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.DoctorOrderDetailsActivity;
import io.nurse.account.xapp.bean.ServiceEquityBean;

public class DoctorServiceOrderViewHolder implements IBaseViewHolder<ServiceEquityBean>, View.OnClickListener {
    private RoundImageView ivCover;
    private TextView orderNumber;
    private TextView orderTitle;
    private TextView organizationName;
    private TextView userName;
    private TextView orderTime;
    private TextView money;
    private Context mContext;
    /**
     * Holds the last non-null item passed to handleData; it stays null until one is bound, and
     * onClick sends whatever it holds.
     */
    private ServiceEquityBean order;

    @Override
    public Object getContentView() {
        return R.layout.item_doctor_dervice_order;
    }

    @Override
    public void bindViews(View rootView) {
        mContext = rootView.getContext();
        orderNumber = rootView.findViewById(R.id.tv_order_number);
        orderTitle = rootView.findViewById(R.id.tv_order_title);
        organizationName = rootView.findViewById(R.id.tv_organization_name);
        userName = rootView.findViewById(R.id.tv_user_name);
        orderTime = rootView.findViewById(R.id.tv_order_time);
        money = rootView.findViewById(R.id.tv_money);
        ivCover = rootView.findViewById(R.id.riv_image);
        // The whole row is the tap target, and this holder handles the click itself.
        rootView.setOnClickListener(this);

    }

    @Override
    public void handleData(ServiceEquityBean order, int position) {

        if (order == null){
            return;
        }

        // Stored only after the null check, so a null item does not replace the bean that onClick
        // will send.
        this.order = order;

        if (!TextUtils.isEmpty(order.img)) {
            ImageCache.display(order.img, ivCover, R.drawable.icon_order_default);
        } else {
            ivCover.setImageResource(R.drawable.icon_order_default);
        }
        // Each fixed label is joined to a bean value, and string concatenation turns a null value
        // into the text "null" after the label.
        orderNumber.setText("订单号：" + order.orderSn);
        orderTitle.setText(order.servicePackName);


        organizationName.setText(order.organizationName);
        userName.setText("用户姓名：" + order.userUsername);
        orderTime.setText("下单时间：" + order.createTime);
        // Appending "" converts the price to text whatever its numeric type, and keeps setText
        // away from its int resource-id overload.
        money.setText(order.servicePackPrice + "");
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // putParcelable requires the bean to be Parcelable, and the receiving screen has to read
        // it under this same key.
        bundle.putParcelable("detailBean",order);
        IntentUtil.intent(mContext, DoctorOrderDetailsActivity.class,bundle);

    }
}

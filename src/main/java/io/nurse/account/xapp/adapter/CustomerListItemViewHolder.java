package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AgentOrderDetailActivity;
import io.nurse.account.xapp.bean.OrderListDtoListDTO;

/**
 * The click handler reads the item stored by the latest handleData, so the detail screen always
 * opens for the row's current item.
 */
public class CustomerListItemViewHolder implements IBaseViewHolder<OrderListDtoListDTO> ,View.OnClickListener{
    private Context context;
    public ImageView iv_cover;

    private TextView tvName;
    private TextView tvInsureTxt, tvInsureName, tvInsureDateTxt, tvInsureDate;
    private ImageView ivInsurancePolicy;

    private OrderListDtoListDTO OrderListDto;


    @Override
    public Object getContentView() {
        return R.layout.list_item_order_list;
    }

    @Override
    public void bindViews(View contentView) {
        // Keeps the first context it obtained; later bindViews calls on this instance reuse it.
        context = context == null ? contentView.getContext() : context;

        tvName = contentView.findViewById(R.id.tv_name);
        tvInsureTxt = contentView.findViewById(R.id.tv_insure_txt);
        tvInsureName = contentView.findViewById(R.id.tv_insure_name);
        tvInsureDateTxt = contentView.findViewById(R.id.tv_insure_date_txt);
        tvInsureDate = contentView.findViewById(R.id.tv_insure_date);
        ivInsurancePolicy = contentView.findViewById(R.id.iv_insurance_policy);

        // The holder is its own row click listener, so one listener serves every item this row
        // shows.
        contentView.setOnClickListener(this);
    }

    @Override
    public void handleData(OrderListDtoListDTO item, int position) {

        if (item == null) return;

        // Stored so that onClick can read the id of whatever item is bound now.
        OrderListDto = item;

        // Prefixes the policy number with "保单号：", using an empty number when it is absent.
        tvName.setText("保单号：" + (TextUtils.isEmpty(item.getInsuranceNo()) ? "" : item.getInsuranceNo()));
        tvInsureTxt.setText(TextUtils.isEmpty(item.getInsuranceProductName()) ? "" : item.getInsuranceProductName());
        tvInsureName.setText(item.getInsuredName() + "");
        tvInsureDateTxt.setText("保障期间: ");
        // The coverage period needs both dates and renders as "A至B". If either date is empty, the
        // field is cleared so that a recycled row shows no stale period.
        if (!TextUtils.isEmpty(item.getInsuranceTakeEffectDate()) && !TextUtils.isEmpty(item.getInsuranceInvalidDate())) {
            tvInsureDate.setText(item.getInsuranceTakeEffectDate() + "至" + item.getInsuranceInvalidDate());
        } else {
            tvInsureDate.setText("");
        }
        // Statuses 1 and 2 share the to-take-effect icon, while 3, 4 and 5 each have their own.
        // Any other status leaves the image unchanged.
        if (item.getStatus() == 2 || item.getStatus() == 1) {
            ivInsurancePolicy.setImageResource(R.drawable.icon_to_effect);
        } else if (item.getStatus() == 3) {
            ivInsurancePolicy.setImageResource(R.drawable.icon_ensure);
        } else if (item.getStatus() == 4) {
            ivInsurancePolicy.setImageResource(R.drawable.icon_expire);
        } else if (item.getStatus() ==5) {
            ivInsurancePolicy.setImageResource(R.drawable.icon_order_surrender);
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, AgentOrderDetailActivity.class);
        // Passes the bound item's id as the "orderId" extra to the detail screen.
        intent.putExtra("orderId",OrderListDto.getId());
        context.startActivity(intent);
    }
}

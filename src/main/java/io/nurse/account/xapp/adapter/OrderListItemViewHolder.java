/*
 * Binds one insurance policy into a list row: the policy number, product and insured names, the
 * coverage date, the signing period and a status icon. bindViews caches the views and the context.
 * handleData fills them in and gives the state view a fresh click listener that opens
 * AgentOrderDetailActivity for that policy's id.
 */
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
import io.nurse.account.xapp.bean.OrderDataBean;

public class OrderListItemViewHolder implements IBaseViewHolder<OrderDataBean>, View.OnClickListener {

    private TextView tvName;
    private TextView tvInsureTxt;
    private TextView tvState;
    private TextView tvInsureName;
    private TextView tvInsureDateTxt;
    private TextView tvInsureDate;
    private ImageView ivInsurancePolicy;
    public ImageView iv_cover;
    private Context context;

    @Override
    public Object getContentView() {
        return R.layout.list_item_order_list;
    }

    @Override
    public void bindViews(View view) {
        // The context is taken only on the first bind, so a holder keeps the context of the first
        // view it was bound to.
        if (context == null) {
            context = view.getContext();
        }
        tvName = view.findViewById(R.id.tv_name);
        tvInsureTxt = view.findViewById(R.id.tv_insure_txt);
        tvInsureName = view.findViewById(R.id.tv_insure_name);
        tvInsureDateTxt = view.findViewById(R.id.tv_insure_date_txt);
        tvInsureDate = view.findViewById(R.id.tv_insure_date);
        ivInsurancePolicy = view.findViewById(R.id.iv_insurance_policy);
        tvState = view.findViewById(R.id.tv_state);

        view.setOnClickListener(this);
    }

    @Override
    public void handleData(OrderDataBean data, int position) {
        if (data == null) return;
        // An empty policy number leaves just the "保单号：" label.
        tvName.setText("保单号：" + (TextUtils.isEmpty(data.getInsuranceNo()) ? "" : "" + data.getInsuranceNo()));
        tvInsureTxt.setText("" + data.getInsuranceProductName());
        tvInsureName.setText("" + data.getInsuredName());
        if (!TextUtils.isEmpty(data.getInsuranceInvalidDate())) {
            tvInsureDateTxt.setText("保障期间: " + data.getInsuranceInvalidDate());
        } else {
            tvInsureDateTxt.setText("保障期间: " + "");
        }
        // The period needs both dates. With start A and end B it reads "A至B", and if either date
        // is missing the text is cleared.
        if (!TextUtils.isEmpty(data.getSignStartDate()) && !TextUtils.isEmpty(data.getSignEndDate())) {
            tvInsureDate.setText(data.getSignStartDate() + "至" + data.getSignEndDate());
        } else {
            tvInsureDate.setText("");
        }
        // Statuses 1 and 2 share the to-take-effect icon, and 3, 4 and 5 get the in-force, expired
        // and surrendered icons. Any other status leaves the image as it was.
        if (data.getStatus() == 2 || data.getStatus() == 1) {
            ivInsurancePolicy.setImageResource(R.drawable.icon_to_effect);
        } else if (data.getStatus() == 3) {
            ivInsurancePolicy.setImageResource(R.drawable.icon_ensure);
        } else if (data.getStatus() == 4) {
            ivInsurancePolicy.setImageResource(R.drawable.icon_expire);
        } else if (data.getStatus() == 5) {
            //已退保
            ivInsurancePolicy.setImageResource(R.drawable.icon_order_surrender);
        }
        // A new listener is set on every bind and captures this bind's data, so a recycled row
        // opens the order it now shows.
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentOrderDetailActivity.class);
                intent.putExtra("orderId", data.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Fills a report-interpretation row from a ClientOrdersBean and turns taps on it into screen
 * launches. bindViews must run before handleData: it caches the view's Context and root view,
 * finds the TextViews, and shows and labels the end-service button once per view. handleData then
 * writes the time, patient summary, phone and ID card number. It also sets three click handlers
 * that start ReportInterpretDetailsActivity or EndServiceActivity, each with the order's id under
 * the extra key orderId.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.EndServiceActivity;
import io.nurse.account.xapp.activity.newdoctor.ReportInterpretDetailsActivity;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class ReportInterpretAdapter implements IBaseViewHolder<ClientOrdersBean>, View.OnClickListener {
    private TextView time;
    private TextView information;
    private TextView phoneNumber;
    private TextView cardNumber;
    private TextView seenDetails;
    private TextView reportRefuse;
    private Context mContext;
    @Override
    public Object getContentView() {
        return R.layout.item_report_interpret;
    }
    private View viewItem;
    @Override
    public void bindViews(View view) {
        mContext=view.getContext();
        this.viewItem=view;

        information=view.findViewById(R.id.tv_report_information);
        phoneNumber=view.findViewById(R.id.tv_report_phone);
        seenDetails=view.findViewById(R.id.tv_seen_details);
        cardNumber=view.findViewById(R.id.tv_report_card);
        time=view.findViewById(R.id.tv_report_time);

        reportRefuse=view.findViewById(R.id.tv_report_refuse);
        reportRefuse.setVisibility(View.VISIBLE);
        reportRefuse.setText("结束服务");

    }

    @Override
    public void handleData(ClientOrdersBean data, int pos) {
        time.setText(TextUtils.isEmpty(data.getCreateTime())?"":data.getCreateTime());
        // Name, sex and age are joined with two spaces between each. For example, the values A, F
        // and 30 give "A  F  30".
        information.setText(data.getUserName()+"  "+data.getUserSex()+"  "+data.getUserAge());
        // Prefixing an empty string converts the value to its string form whatever its declared
        // type; the ID card line below does the same.
        phoneNumber.setText(""+data.getUserPhone());
        cardNumber.setText(""+data.getUserIdCard());
        //查看报告
        seenDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, ReportInterpretDetailsActivity.class);
                mIntent.putExtra("orderId", data.getOrderId());
                mContext.startActivity(mIntent);
            }
        });

        reportRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides orderId, the end-service screen also gets the order type under the key
                // type.
                Intent intent=new Intent(mContext,EndServiceActivity.class);
                intent.putExtra("type",data.getOrderType());
                intent.putExtra("orderId", data.getOrderId());
                mContext.startActivity(intent);
            }
        });

        //点击item
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, ReportInterpretDetailsActivity.class);
                mIntent.putExtra("orderId", data.getOrderId());
                mContext.startActivity(mIntent);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Binds one client order awaiting approval to a list row. bindViews caches the row's text views
 * and hides the refuse button. handleData writes the creation time, a patient summary line, the id
 * card, the appointment time and the phone number, and styles the agree button from the order
 * status. A tap on the row and a tap on the agree button both open the approval details screen
 * with the order's id, so the button is a second way into that screen.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.utils.IntentUtil;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ApprovalDetailsActivity;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class ApprovalAdapter implements IBaseViewHolder<ClientOrdersBean>, View.OnClickListener {
    private View  viewitem;
    private TextView approvalTime;
    private TextView approvalPatient;
    private TextView approvalPhone;
    private TextView approvalCard;
    private TextView approvalSeeTime;
    private TextView approvalSource;
    private TextView approvalRefuse;
    private TextView approvalAgree;
    private ClientOrdersBean clientOrders;
    private Context mContext;


    @Override
    public Object getContentView() {
        return R.layout.layout_approval;
    }

    @Override
    public void bindViews(View viewitem) {
         mContext = viewitem.getContext();
        this.viewitem = viewitem;
        approvalTime = (TextView) viewitem.findViewById(R.id.tv_approval_time);
        approvalPatient =(TextView) viewitem.findViewById(R.id.tv_approval_patient);
        approvalPhone =(TextView) viewitem.findViewById(R.id.tv_approval_phone);
        approvalCard =(TextView) viewitem.findViewById(R.id.tv_approval_card);
        approvalSeeTime =(TextView) viewitem.findViewById(R.id.tv_approval_see_time);
        approvalSource =(TextView) viewitem.findViewById(R.id.tv_source);
        approvalRefuse = (TextView) viewitem.findViewById(R.id.tv_approval_refuse);
        approvalAgree =(TextView) viewitem.findViewById(R.id.tv_approval_agree);
        // Refuse stays hidden for every row, since handleData never makes it visible.
        approvalRefuse.setVisibility(View.GONE);
    }

    @Override
    public void handleData( final ClientOrdersBean clientOrders, int indexes) {
        if(clientOrders == null){
            return;
        }
        // The click handlers below use the final parameter, which shadows this field, so each
        // handler refers to the order bound at the time it was created.
        this.clientOrders = clientOrders;
        // Statuses 1 and 2 display as passed and status 3 as not passed. Other values clear the
        // button text and background.
        if(clientOrders.getOrderStatus() == 1 || clientOrders.getOrderStatus() == 2){
            approvalAgree.setText("已通过");
            approvalAgree.setBackground(mContext.getResources().getDrawable(R.drawable.ic_button_picture));
        }else if(clientOrders.getOrderStatus() == 3){
            approvalAgree.setText("未通过");
            approvalAgree.setBackground(mContext.getResources().getDrawable(R.drawable.ic_fail));
        }else{
            approvalAgree.setText("");
            approvalAgree.setBackground(null);
        }
        // An empty time becomes an empty string; otherwise the value is shown as is. The id card
        // line follows the same rule.
        approvalTime.setText(TextUtils.isEmpty(clientOrders.getCreateTime()) ? "" : clientOrders.getCreateTime());
        // Joins name, sex and age with two spaces each and appends the age unit, e.g. a user aged
        // 30 ends in "30岁"; a null part appears as "null".
        approvalPatient.setText(clientOrders.getUserName() + "  " +  clientOrders.getUserSex() + "  " + clientOrders.getUserAge() +"岁");
        approvalCard.setText(TextUtils.isEmpty(clientOrders.getUserIdCard()) ? "" : clientOrders.getUserIdCard());
        // The empty-string prefix means setText always receives text, whatever type the
        // appointment time and phone fields have.
        approvalSeeTime.setText(""+clientOrders.getAppointTime());
        approvalPhone.setText(""+ clientOrders.getUserPhone());

        // Both listeners are reset on every bind so they open the details of the order just bound.
        viewitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", clientOrders.getOrderId());
                IntentUtil.intent(mContext, ApprovalDetailsActivity.class,  bundle);


            }
        });
        approvalAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", clientOrders.getOrderId());
                IntentUtil.intent(mContext, ApprovalDetailsActivity.class,  bundle);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }
}

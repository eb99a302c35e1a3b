/*
 * Row holder for a patient order list. The list framework calls bindViews once to look up the
 * views, then calls handleData for each ClientOrdersBean, which fills the row and keeps that bean.
 * A tap anywhere on the row opens ScanPatientDetailsActivity for the kept bean's order id. The
 * holder itself is registered as the row's click listener.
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
import io.nurse.account.xapp.activity.newdoctor.ScanPatientDetailsActivity;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class NewPatientAdapter implements IBaseViewHolder<ClientOrdersBean>, View.OnClickListener {
    private TextView patientTime;
    private TextView patientInformation;
    private TextView patientPhone;
    private TextView patientCard;
    private TextView patientRefuse;
    private TextView patientAdopt;

    /**
     * Holds the last bean passed to handleData; onClick reads its order id.
     */
    private ClientOrdersBean clientOrders;
    private Context mContext;

    @Override
    public Object getContentView() {
        return R.layout.layout_new_patient;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        patientTime = view.findViewById(R.id.tv_patient_time);
        patientInformation = view.findViewById(R.id.tv_patient_information);
        patientPhone = view.findViewById(R.id.tv_patient_phone);
        patientCard = view.findViewById(R.id.tv_patient_card);
        patientRefuse = view.findViewById(R.id.tv_patient_refuse);
        patientAdopt = view.findViewById(R.id.tv_patient_adopt);
        // The holder is the row's only click listener here, so the whole row acts as one tap
        // target.
        view.setOnClickListener(this);

        // Hidden once per holder; no other code in this class touches the refuse view.
        patientRefuse.setVisibility(View.GONE);
    }

    @Override
    public void handleData(ClientOrdersBean clientOrders, int position) {
        // A null bean returns before anything changes, so the row keeps the previous item's text
        // and clientOrders still points to that item.
        if(clientOrders == null){
            return;
        }
        this.clientOrders = clientOrders;
        patientTime.setText(TextUtils.isEmpty(clientOrders.getCreateTime()) ? "" : clientOrders.getCreateTime());
        // Name, sex and age are joined with two spaces and the age gets the 岁 suffix. By Java
        // string joining, a null part appears as "null".
        patientInformation.setText(clientOrders.getUserName() + "  " + clientOrders.getUserSex() + "  " + clientOrders.getUserAge() + "岁");
        patientCard.setText(TextUtils.isEmpty(clientOrders.getUserIdCard()) ? "" : clientOrders.getUserIdCard());
        // The empty-string prefix turns the phone value of any type into text.
        patientPhone.setText(""+clientOrders.getUserPhone());
        // Status 2 gets the passed label and picture, and status 1 or 3 the failed ones. Any other
        // status clears this holder's label and background.
        if(clientOrders.getOrderStatus() == 2){
            patientAdopt.setText("已通过");
            patientAdopt.setBackground(mContext.getResources().getDrawable(R.drawable.ic_button_picture));
        }else if(clientOrders.getOrderStatus() == 1 || clientOrders.getOrderStatus() == 3){
            patientAdopt.setText("未通过");
            patientAdopt.setBackground(mContext.getResources().getDrawable(R.drawable.ic_fail));
        }else{
            patientAdopt.setText("");
            patientAdopt.setBackground(null);
        }

    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Passes jump 2 and the order id as extras to the detail screen.
        bundle.putInt("jump",2);
        bundle.putString("orderId",this.clientOrders.getOrderId());
        IntentUtil.intent(mContext, ScanPatientDetailsActivity.class,bundle);
    }
}

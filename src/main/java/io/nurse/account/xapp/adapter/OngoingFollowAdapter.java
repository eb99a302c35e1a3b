/*
 * Shows one patient's follow-up plan as a row with a title and the counts of done and remaining
 * runs. Tapping the row opens OngoingDetailsActivity, passing the patient name under "name" and
 * the plan id under "planId" in a Bundle.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.utils.IntentUtil;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.OngoingDetailsActivity;
import io.nurse.account.xapp.fragment.newfragment.entity.FlupBean;

public class OngoingFollowAdapter implements IBaseViewHolder<FlupBean> {

    private TextView title;
    private Context mContext;
    private View itemView;
    private TextView implement;
    @Override
    public Object getContentView() {
        return R.layout.item_ongoing_follow;
    }

    @Override
    public void bindViews(View rootView) {
        mContext = rootView.getContext();
        // The root view is kept so that handleData can make the whole row clickable.
        itemView = rootView;
        title = (TextView) rootView.findViewById(R.id.tv_title);
        implement = (TextView) rootView.findViewById(R.id.tv_implement);
    }

    @Override
    public void handleData(FlupBean flupBean, int position) {

        if (flupBean==null)return;
        title.setText(flupBean.getPatientName()+"的随访计划");
        // The executed and remaining counts are put into fixed text, so 2 done and 3 left give
        // "已执行2次,还剩3次".
        implement.setText("已执行"+flupBean.getExecutedNum()+"次,还剩"+flupBean.getNotExecutedNum()+"次");
        // A new listener is attached on each bind and captures the current bean, so the opened
        // screen gets the name and plan id of the item last bound to this row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle=new Bundle();
                bundle.putString("name", flupBean.getPatientName());
                bundle.putInt("planId", flupBean.getPlanId());
                IntentUtil.intent(mContext, OngoingDetailsActivity.class,bundle);
            }
        });


    }
}

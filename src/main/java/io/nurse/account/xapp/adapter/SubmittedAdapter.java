/*
 * Binds one submitted item to a list row and sends taps to one of five detail activities, chosen
 * by the item's string type code. handleData fills the user name, item name, submission time and
 * recipient, hides the reporter block for type 2 and installs a click handler on the inner item
 * layout. The handler passes the item's id to the chosen activity as a long extra under the key
 * id.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.TimeDateUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.visit.DailyDetailActivity;
import io.nurse.account.xapp.activity.visit.ReportDetailsActivity;
import io.nurse.account.xapp.activity.visit.VisitDetailsActivity;
import io.nurse.account.xapp.activity.visit.VisitPlanDetailsActivity;
import io.nurse.account.xapp.activity.visit.VisitRecordDetailsActivity;
import io.nurse.account.xapp.bean.visit.SubmittedListBean;

public class SubmittedAdapter implements IBaseViewHolder<SubmittedListBean>, View.OnClickListener {

    private Context context;
    private TextView name,submintType,reporterName,reporterTip,submissionTime;
    private LinearLayout reporter,item;

    @Override
    public Object getContentView() {
        return R.layout.item_submintted;
    }

    @Override
    public void bindViews(View view) {
        context = view.getContext();
        name = view.findViewById(R.id.tv_name);
        reporter = view.findViewById(R.id.ll_reporter);
        submintType = view.findViewById(R.id.tv_submint_type);
        reporterTip = view.findViewById(R.id.tv_reporter_tip);
        reporterName = view.findViewById(R.id.tv_reporter_name);
        submissionTime = view.findViewById(R.id.tv_submission_time);
        // The inner item layout, not the root view, receives the click handler set in handleData.
        item = view.findViewById(R.id.ll_item);
    }

    @Override
    public void handleData(SubmittedListBean submittedListBean, int position) {
        // Null or empty strings from the bean are shown as empty text in every field this method
        // fills.
        name.setText(TextUtils.isEmpty(submittedListBean.getUserName()) ? "" : submittedListBean.getUserName());
        submintType.setText(TextUtils.isEmpty(submittedListBean.getName()) ? "" : submittedListBean.getName());
        // A create time longer than ten characters is reformatted through
        // TimeDateUtils.transferFormat; a value of ten characters or fewer is shown unchanged, so
        // a value of exactly ten characters is displayed as it is.
        if(!TextUtils.isEmpty(submittedListBean.getCreateTime()) && submittedListBean.getCreateTime().length() > 10){
            submissionTime.setText(TextUtils.isEmpty(submittedListBean.getCreateTime()) ? "" : TimeDateUtils.transferFormat(submittedListBean.getCreateTime()));
        }else {
            submissionTime.setText(TextUtils.isEmpty(submittedListBean.getCreateTime()) ? "" : submittedListBean.getCreateTime());
        }
        reporterName.setText(TextUtils.isEmpty(submittedListBean.getToUserName()) ? "" : submittedListBean.getToUserName());
        // getType is called with no null check here and in the click handler, so every bound item
        // must carry a type. Only type 2 hides the reporter row; every other type, including
        // unknown ones, shows it.
        if(submittedListBean.getType().equals("2")){//走访隐藏报告人
            reporter.setVisibility(View.GONE);
        }else {
            reporter.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind and captures the current bean, so a recycled row
        // opens the item it now shows.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1, 2, 3, 4 and 6 each open a different detail activity; type 5 or any
                // other value makes the tap do nothing.
                if(submittedListBean.getType().equals("1")){
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", submittedListBean.getId());
                    IntentUtil.intent(context, VisitPlanDetailsActivity.class,bundle);
                }else if(submittedListBean.getType().equals("2")){
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", submittedListBean.getId());
                    IntentUtil.intent(context, VisitDetailsActivity.class,bundle);
                }else if(submittedListBean.getType().equals("3")){
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", submittedListBean.getId());
                    IntentUtil.intent(context, VisitRecordDetailsActivity.class,bundle);
                }else if(submittedListBean.getType().equals("4")){
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", submittedListBean.getId());
                    IntentUtil.intent(context, ReportDetailsActivity.class,bundle);
                }else if(submittedListBean.getType().equals("6")){
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", submittedListBean.getId());
                    IntentUtil.intent(context, DailyDetailActivity.class,bundle);
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}

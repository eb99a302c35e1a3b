/*
 * Shows a saved visit plan read-only by reusing the visit-plan entry layout. bindViews disables
 * the plan text box and hides the recipient arrow and the submit button. handleData then fetches
 * the entry by the id in the intent's "data" bundle and fills in the plan text and the recipient
 * name.
 */
package io.nurse.account.xapp.activity.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.VisitDetailBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

/**
 * Unlike VisitPlanActivity, no click listener is set on the recipient row here, so the recipient
 * cannot be changed.
 */
public class VisitPlanDetailsActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;

    private TextView tvReportObject;
    private EditText etPlan;
    private ImageView ivReportObject;
    private RelativeLayout rlSubmit;

    @Override
    public Object getContentView() {
        // Uses the same layout as the editable plan screen; the differences are applied in
        // bindViews.
        return R.layout.activity_visit_plan;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);

        mLayoutTitle.setCenter_txt("拜访计划详情");

        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etPlan = (EditText) findViewById(R.id.et_plan);
        // Disabling the EditText keeps the loaded plan text from being edited.
        etPlan.setEnabled(false);
        tvReportObject = (TextView)findViewById(R.id.tv_report_object);
        ivReportObject = (ImageView)findViewById(R.id.iv_report_object);
        ivReportObject.setVisibility(View.GONE);
        rlSubmit = (RelativeLayout)findViewById(R.id.rl_submit);
        // With the submit row hidden, this screen sends nothing back to the server.
        rlSubmit.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        Bundle bundle = getIntent().getBundleExtra("data");
        // A missing "id" reads as 0 and is still requested.
        final long id = bundle.getLong("id");
        getVisitDetails(id);
    }

    /**
     * 获取日程详情
     * */
    private void getVisitDetails(long id){
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getVisitDetail(id)
                .enqueue(new XCallback<VisitDetailBean>() {
                    @Override
                    public void onSuccess(VisitDetailBean visitDetailBean) {
                        ProgressDialogUtils
                                .closeHUD();
                        // Only the plan content and recipient name are shown; a null body leaves
                        // both fields as the layout defines them, and the HUD is closed on every
                        // path.
                        if(visitDetailBean != null){
                            etPlan.setText(TextUtils.isEmpty(visitDetailBean.getContent())?"":visitDetailBean.getContent());
                            tvReportObject.setText(TextUtils.isEmpty(visitDetailBean.getToUserName())?"":visitDetailBean.getToUserName());

                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, VisitDetailBean visitDetailBean) {
                        ProgressDialogUtils
                                .closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils
                                .closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }
}

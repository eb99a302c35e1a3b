/*
 * Shows one saved daily report read-only. The report id arrives as a long under "id" in the
 * intent's "data" bundle, and handleData reads it and requests the detail. A non-null reply is
 * copied into four text views, with empty or null fields shown as blank text. Errors only show a
 * toast.
 */
package io.nurse.account.xapp.activity.visit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

/*
    日报详情 * */
public class DailyDetailActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    /**
     * Read-only labels filled by getInformation; they keep the layout's own text until a detail
     * reply arrives.
     */
    private TextView otherMatters, planTomorrow, workToday, dailyObject;


    @Override
    public Object getContentView() {
        return R.layout.activity_daily_detail;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("日报详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        workToday = (TextView) findViewById(R.id.tv_work_today);
        planTomorrow = (TextView) findViewById(R.id.tv_plan_tomorrow);
        otherMatters = (TextView) findViewById(R.id.tv_other_matters);
        dailyObject = (TextView) findViewById(R.id.tv_daily_object);
     }

    @Override
    public void onResume() {
        super.onResume();
        // 状态栏浅色模式
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("data");
        // Bundle.getLong gives 0 when the key is absent, so a missing id still sends a request,
        // for id 0.
        long id = bundle.getLong("id");
        getVisitDetails(id);
    }

    /*
    *   详情查询
    * */
    private void getVisitDetails(long id) {
        // The HUD is closed in each of the three callbacks, whatever the outcome.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getVisitDetail(id).enqueue(new XCallback<VisitDetailBean>() {
            @Override
            public void onSuccess(VisitDetailBean data) {
                ProgressDialogUtils.closeHUD();
                // A null body closes the HUD but leaves the views unchanged and shows no message.
                if (null != data) {
                    // getInformation maps content, exContent, others and toUserName onto the four
                    // labels, blanking empty values.
                    getInformation(data);
                }

            }

            @Override
            public void onErrCode(String ErrCode, String msg, VisitDetailBean data) {
                ProgressDialogUtils.closeHUD();
                // On an error the screen stays open and the labels keep their layout text.
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

        /*
    *   详情数据展示
    * */
    private void getInformation(VisitDetailBean bean) {
            // 工作内容
        workToday.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
            // 明日计划
        planTomorrow.setText(TextUtils.isEmpty(bean.getExContent()) ? "" : bean.getExContent());
            // 其他事项
        otherMatters.setText(TextUtils.isEmpty(bean.getOthers()) ? "" : bean.getOthers());
            // 汇报对象
        dailyObject.setText(TextUtils.isEmpty(bean.getToUserName()) ? "" : bean.getToUserName());
    }
 }

/*
 * Lets the user write a visit plan and send it to one or more recipients. handleData first asks
 * the server for the team's reporter list and preselects its first entry, storing that user id in
 * toUser and showing the name. Tapping the recipient row opens ReportObjectActivity for a result,
 * and a returned pick replaces both the shown names and toUser. Submit sends the plan text, the
 * shown names and toUser as a JSON body, and closes the screen once the save succeeds.
 */
package io.nurse.account.xapp.activity.visit;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.ReporterTeamBean;
import io.nurse.account.xapp.bean.visit.SaveBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 拜访计划
 *
 * */

public class VisitPlanActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;

    private LinearLayout reportObject;
    /**
     * Its text is both the visible recipient name or names and the toUserName value submitted, so
     * whatever it shows is what gets sent.
     */
    private TextView tvReportObject;
    private EditText plan;
    private RelativeLayout submit;

    /**
     * Recipient ids as one string: a single id from the team lookup, or the ids picked in
     * onActivityResult joined by commas, e.g. 12 and 34 give "12,34".
     */
    private String toUser;

    @Override
    public Object getContentView() {
        return R.layout.activity_visit_plan;
    }

    @Override
    public void bindViews() {

        mLayoutTitle = new LayoutTitle(this);

        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.visit_plan));

        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        reportObject = (LinearLayout) findViewById(R.id.ll_report_object);
        // Request code 200 is the one onActivityResult matches when it reads the picked recipients
        // back.
        reportObject.setOnClickListener(v -> startActivityForResult(new Intent(this, ReportObjectActivity.class), 200));
        tvReportObject = (TextView) findViewById(R.id.tv_report_object);
        plan = (EditText) findViewById(R.id.et_plan);

        submit =(RelativeLayout) findViewById(R.id.rl_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSubmit();
            }
        });

        //点击新建拜访计划
        MobclickAgent.onEvent(this, "workbench_visitPlan");

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        getTeamIdAndUserId();
    }

    /**
     * 获取团队ID和对方用户ID
     * */
    private void getTeamIdAndUserId(){
        // Looks up the reporters for the logged-in doctor's teamId; the HUD is closed on every
        // callback path.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getReporter(UserManager.getDoctor().teamId,1)
                .enqueue(new XCallback<List<ReporterTeamBean>>() {
                    @Override
                    public void onSuccess(List<ReporterTeamBean> reporterTeamBeanList) {
                        ProgressDialogUtils
                                .closeHUD();
                        // Only the first entry becomes the default recipient; an empty or null
                        // list leaves toUser and the label untouched.
                        if(reporterTeamBeanList != null && reporterTeamBeanList.size() > 0){
                            toUser = String.valueOf(reporterTeamBeanList.get(0).getUserId());
                            // Appending "" turns a null name into the text "null" rather than
                            // passing null to setText.
                            tvReportObject.setText(reporterTeamBeanList.get(0).getDoctorName()+"");
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<ReporterTeamBean> reporterTeamBeanList) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 200 with a non-empty "list" of names are applied; other
        // results leave the default recipient in place.
        if(requestCode == 200 && data != null && !data.getStringArrayListExtra("list").isEmpty()){
            ArrayList<String> path=data.getStringArrayListExtra("list");
            ArrayList<Integer> pathId=data.getIntegerArrayListExtra("listId");
            Log.d("333", "onActivityResult: "+path);
            // Each name is trimmed and followed by a comma, so " A" and "B" build "A,B,", and the
            // substring below drops the last comma to show "A,B".
            StringBuffer number=new StringBuffer();
            for(int i=0;i<path.size();i++){
                number.append(path.get(i).trim()+",");
            }
            String names=number.toString();
            tvReportObject.setText(names.substring(0,names.length()-1));

            // Ids come from the separate "listId" extra and are joined the same way as the names,
            // in the order received.
            StringBuffer number1=new StringBuffer();
            for(int i=0;i<pathId.size();i++){
                number1.append(pathId.get(i)+",");
            }
            // The ids drop their trailing comma too, e.g. 12 and 34 become "12,34".
            toUser=number1.substring(0,number1.length()-1);
        }
    }

    /**
     * 提交
     * */
    private void getSubmit(){
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // systemId and type are fixed values and teamId is the logged-in doctor's team; toUser and
        // toUserName come from whichever of the lookup or the picker set them last.
        Map<String, Object> map = new HashMap<>();
        map.put("systemId",6);
        map.put("type",1);
        map.put("toUser",toUser);
        map.put("toUserName",tvReportObject.getText().toString());
        map.put("content",plan.getText().toString());
        map.put("teamId", UserManager.getDoctor().teamId);
        // The map is serialised to JSON and posted with an application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map));
        XHttp.postNormal(ServiceAPI.class)
                .getSave(body)
                .enqueue(new XCallback<SaveBean>() {
                    @Override
                    public void onSuccess(SaveBean saveBean) {
                        ProgressDialogUtils
                                .closeHUD();
                        // Closing the screen only after a successful save keeps the entered plan
                        // on screen when an error toast is shown instead.
                        finish();
                    }

                    @Override
                    public void onErrCode(String code, String msg, SaveBean saveBean) {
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

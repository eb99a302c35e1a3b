/*
 * Lets a doctor write a daily report of today's work, tomorrow's plan and other matters, and
 * submit it to a team reporter. When data handling starts, the team's reporter list is fetched,
 * and the first entry's name and user id are kept in dailyObject and toUser. The submit button
 * first validates the three text fields and toUser. It then posts a JSON body built from those
 * fields and the two reporter values. A successful submit closes the screen.
 */
package io.nurse.account.xapp.activity.visit;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*
    日报 * */
public class DailyActivity extends XCompatActivity implements View.OnClickListener {

    private LayoutTitle mLayoutTitle;
    /**
     * Free-text inputs; each must be non-empty before a submit, and their untrimmed text is sent
     * as content, exContent and others.
     */
    private EditText workToday, planTomorrow, otherMatters;
    /**
     * dailyObject both shows the reporter's name and supplies it as toUserName on submit;
     * dailySubmit is the only view wired to onClick.
     */
    private TextView dailyObject, dailySubmit;
    /**
     * Stays null until the reporter query returns a non-empty list. isVerifyOk blocks a submit
     * while it is empty.
     */
    private String toUser;

    @Override
    public Object getContentView() {
        return R.layout.activity_daily;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("日报");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        workToday = (EditText) findViewById(R.id.et_work_today);
        planTomorrow = (EditText) findViewById(R.id.et_plan_tomorrow);
        otherMatters = (EditText) findViewById(R.id.et_other_matters);
        dailyObject = (TextView) findViewById(R.id.tv_daily_object);
        dailySubmit = (TextView) findViewById(R.id.tv_daily_submit);
        dailySubmit.setOnClickListener(this);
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
        // Starts the reporter query as soon as data handling begins; until a non-empty reply
        // arrives, isVerifyOk rejects every submit.
        getTeamIdAndUserId();
    }

    /*
     * 查询当前医生所在团队的汇报对象
     * */
    private void getTeamIdAndUserId() {
        // The HUD opened here is closed in each of the three callbacks, whatever the outcome.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getReporter(UserManager.getDoctor().teamId, 1)
                .enqueue(new XCallback<List<ReporterTeamBean>>() {
                    @Override
                    public void onSuccess(List<ReporterTeamBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // A null or empty list leaves both the label and toUser untouched.
                        // Appending "" below makes a null doctor name show as the text null.
                        if (null != data && data.size() > 0) {
                            // 首次默认显示第一个
                            dailyObject.setText(data.get(0).getDoctorName() + "");
                            // The id is stored as a string so it can be tested with
                            // TextUtils.isEmpty and put straight into the submit map.
                            toUser = String.valueOf(data.get(0).getUserId());
                        }
                    }

                    @Override
                    public void onErrCode(String ErrCode, String msg, List<ReporterTeamBean> data) {
                        // Server error codes and transport failures both close the HUD and toast
                        // the message, leaving toUser as it was.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_daily_submit:  // 提交
                if (isVerifyOk()) {
                    getSubmit();
                }
                break;
        }
    }

    /*
     * 校验输入是否完整
     * */
    private boolean isVerifyOk() {
        // Checks run in order and stop at the first gap, so only one toast appears. For example,
        // with today's work filled and tomorrow's plan empty, only the plan prompt shows.
        // Whitespace-only text counts as filled, since isEmpty does not trim.
        if (TextUtils.isEmpty(workToday.getText().toString())) {
            ToastUtils.show("请输入今日工作");
            return false;
        } else if (TextUtils.isEmpty(planTomorrow.getText().toString())) {
            ToastUtils.show("请输入明日计划");
            return false;
        } else if (TextUtils.isEmpty(otherMatters.getText().toString())) {
            ToastUtils.show("请输入其他事项");
            return false;
        } else if (TextUtils.isEmpty(toUser)) {
            ToastUtils.show("未获取到汇报对象");
            return false;
        }
        return true;
    }

    /*
     * 提交日报
     * */
    private void getSubmit() {
        ProgressDialogUtils.showHUD(mContext, "加载中");

        // 提交数据
        Map<String, Object> params = new HashMap<>();
        // Gson turns this map into the JSON request body, posted as application/json. The integer
        // values go out as JSON numbers and the texts as strings.
        params.put("systemId", 6);
        params.put("type", 6);
        params.put("content", workToday.getText().toString()); // 工作内容
        params.put("others", otherMatters.getText().toString()); // 其他事项
        // The name is read back from the label, so it is whatever the reporter query last put
        // there.
        params.put("toUserName", dailyObject.getText().toString()); // 汇报对象名称
        params.put("exContent", planTomorrow.getText().toString()); // 明日计划
        params.put("toUser", toUser); // 汇报对象ID
        params.put("teamId", UserManager.getDoctor().teamId); // 团队ID
        XHttp.postNormal(ServiceAPI.class)
                .getSave(RequestBody.create(MediaType.parse("application/json"),
                        GsonUtils.toString(params))).enqueue(new XCallback<SaveBean>() {
            @Override
            public void onSuccess(SaveBean data) {
                ProgressDialogUtils.closeHUD();
                // The screen closes before the confirmation toast is shown; nothing from the reply
                // is read.
                finish();
                ToastUtils.show("提交成功");
            }

            @Override
            public void onErrCode(String ErrCode, String msg, SaveBean data) {
                // A failed submit keeps the screen and the typed text, so the user can retry after
                // the toast.
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }
}

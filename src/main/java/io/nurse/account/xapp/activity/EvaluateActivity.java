/*
 * Collects two star ratings for one service pack order, one for the patient and one for the
 * platform, and posts them together as an evaluation. handleData reads the order id and creates
 * both EvaluateBean objects with a default score of 4 and fixed titles; the rating bar listeners
 * then overwrite those scores as strings. Submitting checks the patient score first and then the
 * platform score, and sends both in one JSON list. On success it posts a refresh event on the
 * default EventBus and then closes the screen.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.bean.EvaluateBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class EvaluateActivity extends XCompatActivity {
    private final static String TAG = EvaluateActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private Button btnSubmit;
    private RatingBar paientRating, platformRating;
    /**
     * Both are created in handleData, and the rating listeners and the submit button write into or
     * read from them.
     */
    private EvaluateBean platformBean, paientBean;
    /**
     * Reused as the request payload and cleared before each submission.
     */
    private List<EvaluateBean> evaluateBeans = new ArrayList<>();
    private long mUserServicePackOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.evaluate_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSubmit = findViewById(R.id.btn_submit);
        platformRating = (RatingBar) findViewById(R.id.ratingbar);
        platformRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Stores the rating as text, so 3.5 stars becomes "3.5", which the submit check
                // parses back into a float.
                platformBean.satisfactionScore = String.valueOf(ratingBar.getRating());
            }
        });

        paientRating = (RatingBar) findViewById(R.id.paient_rating);
        paientRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                paientBean.satisfactionScore = String.valueOf(ratingBar.getRating());
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A score of 0 or less on either bar blocks submission with its own toast; the
                // patient score is checked first, so only one message shows at a time.
                if (Float.parseFloat(paientBean.satisfactionScore) <= 0) {
                    ToastUtils.show("请您对患者作出评价");
                } else if (Float.parseFloat(platformBean.satisfactionScore) <= 0) {
                    ToastUtils.show("请您对平台作出评价");
                } else {
                    evalute();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private void evalute() {
        // Clearing first keeps a retry after a failed request from sending the ratings twice.
        evaluateBeans.clear();
        evaluateBeans.add(platformBean);
        evaluateBeans.add(paientBean);
        // Serializes to {"evaluateList":[platform, patient]}, with the platform entry first.
        Map<String, List<EvaluateBean>> map = new HashMap<>();
        map.put("evaluateList", evaluateBeans);
        String param = GsonUtils.toString(map);
        Log.i(TAG, "evalute: param" + param);
        ProgressDialogUtils.showHUD(mContext, "提交中……");
        // The order id is passed as its own argument to the evaluate call, separate from the JSON
        // body.
        XHttp.postNormal(ServiceAPI.class).evaluate(mUserServicePackOrderId, RequestBody.create(MediaType.parse("application/json"), param))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse data) {
                        Log.d(TAG, "onSuccess: evaluate" + data);
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("评价成功");
                        // Posted before finish so subscribed screens can reload their lists.
                        EventBus.getDefault().post(new DoctorDoorListRefreshEvent());

                        finish();
                    }

                    @Override
                    public void onErrCode(String code, String errMsg, XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);

                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });
    }

    @Override
    public void handleData() {
        super.handleData();
        // Defaults to 0 when the extra is missing, and the request is still sent with that id.
        mUserServicePackOrderId = getIntent().getLongExtra("userServicePackOrderId", 0);
        paientBean = new EvaluateBean();
        // The default "4" passes the submit check even if the user never touches that rating bar.
        paientBean.satisfactionScore = "4";
        paientBean.satisfactionTitle = "对患者评价";
        platformBean = new EvaluateBean();
        platformBean.satisfactionScore = "4";
        platformBean.satisfactionTitle = "对平台评价";
    }
}

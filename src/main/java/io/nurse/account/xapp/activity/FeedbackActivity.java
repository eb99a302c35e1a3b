/*
 * Offers two ways to give feedback: sending typed text to the server, or opening a dialog whose
 * action places a phone call. Submitting checks that the text is non-empty, then posts a JSON body
 * built from a map under a progress indicator. The screen closes only on success; on an error code
 * or failure it closes the indicator and shows the message. The contact button shows the dialog
 * and then attaches the call callback, asking for the call permission first when it is not yet
 * granted.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.FeedbackDialog;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description 意见反馈
 */
public class FeedbackActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    private TextView contactService;
    private TextView submitFeedback;
    private EditText etFeedBack;
    /**
     * Created once in bindViews and reused, so repeated taps on the contact button show the same
     * dialog instance.
     */
    private FeedbackDialog feedbackDialog;


    @Override
    public Object getContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("联系客服");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        etFeedBack = findViewById(R.id.et_feed_back);
        submitFeedback = findViewById(R.id.tv_submit_feedback);
        contactService = findViewById(R.id.tv_contact_service);
        feedbackDialog = FeedbackDialog.newInstance();
        contactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before its callback is attached. That works because the
                // callback only runs later, when the user acts inside the dialog. Each tap
                // attaches the callback again.
                feedbackDialog.show(getSupportFragmentManager(), "feedbackDialog");
                getFeedBack();
            }
        });
        submitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty checks only for zero length, so text made only of spaces passes and is
                // submitted.
                if (TextUtils.isEmpty(etFeedBack.getText().toString())) {
                    ToastUtils.show("请输入反馈内容");
                    return;
                }
                getFeedBackInterface();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    // 获取提交反馈的接口
    private void getFeedBackInterface() {
        // The map is serialised to JSON, so its keys are the request's field names. The fixed type
        // and systemId values are sent with every submission.
        HashMap<String, Object> map = new HashMap<>();
        map.put("contentText", etFeedBack.getText().toString());
        map.put("type", "user");
        map.put("systemId", 6);
        // Shown before the request, and closed in each of the three callbacks below.
        ProgressDialogUtils.showHUD(mContext, "请求中...");
        // The JSON string is wrapped in a request body with an application/json media type instead
        // of being sent as form fields.
        XHttp.postNormal(ServiceAPI.class)
                .getFeedBackInterface(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("提交反馈成功");
                        // Only success closes the screen, so on an error the typed text stays in
                        // the field for another try.
                        finish();
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, XResponse data) {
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

    private void getFeedBack() {
        feedbackDialog
                .setFeedbackDialog(new FeedbackDialog.OnFeedbackDialog() {
                    @Override
                    public void setFeedBack() {
                        // The number is fixed in code and is the same each time the dialog action
                        // fires.
                        callPhone("4000000000");
                    }
                });
    }

    private void callPhone(String num) {
        // ACTION_CALL places the call directly and needs CALL_PHONE, so the intent starts at once
        // only when that permission is already granted.
        if (XXPermissions.isHasPermission(FeedbackActivity.this, Permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + num);
            intent.setData(data);
            startActivity(intent);
        } else {
            // Otherwise the permission is requested, and the same call intent is built and started
            // in the grant callback.
            XXPermissions.with(this).permission(Permission.CALL_PHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            Intent selfIntent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + num);
                            selfIntent.setData(data);
                            startActivity(selfIntent);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {

                        }
                    });
        }
    }
}

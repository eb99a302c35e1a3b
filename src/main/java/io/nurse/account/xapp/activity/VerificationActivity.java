/*
 * Shows the doctor's profile and bank details for verification, collects a signature image and
 * submits the confirmation. handleData loads the details through getDoctorDetailMes, and the same
 * load runs again when the bank card screen returns. The signature screen returns a file path,
 * which uploadFile sends as multipart, storing the returned URL in url and showing it. Submitting
 * needs both that url and the serviceSn read from the intent's "data" bundle; on success a
 * DoctorDoorListRefreshEvent is posted and the screen closes.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.bean.DoctorMesDetailBean;
import com.raldenex.net.api.UploadFileBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class VerificationActivity extends XCompatActivity {
    private static final String TAG = "VerificationActivity";
    private LayoutTitle mLayoutTitle;
    private TextView nameExpert, idCard, organizationName, deptName, mobile, bankCardNumber, bank, accountInformation, signature;
    private ImageView iv_signature;
    private TextView submit;
    /**
     * Request codes that onActivityResult uses to tell a returning signature screen from a
     * returning bank card screen.
     */
    private final int REQUESTCODE_ELECTRONIC = 107;
    private final int REQUESTCODE_BANK = 103;
    /**
     * URL of the uploaded signature; null until an upload succeeds, and submit is refused while it
     * is empty.
     */
    private String url;
    /**
     * Sent with the submission; read once in bindViews and left null when the intent has no "data"
     * bundle.
     */
    private String serviceSn;

    @Override
    public Object getContentView() {
        return R.layout.activity_verification;
    }


    @Override
    public void bindViews() {

        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("核销确认");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nameExpert = (TextView) findViewById(R.id.tv_name_expert);
        idCard = (TextView) findViewById(R.id.tv_idCard);
        organizationName = (TextView) findViewById(R.id.tv_organization_name);
        deptName = (TextView) findViewById(R.id.tv_dept_name);
        mobile = (TextView) findViewById(R.id.tv_mobile);
        bankCardNumber = (TextView) findViewById(R.id.tv_bank_card_number);
        bank = (TextView) findViewById(R.id.bank);
        accountInformation = (TextView) findViewById(R.id.tv_account_information);
        signature = (TextView) findViewById(R.id.tv_signature);
        iv_signature = (ImageView) findViewById(R.id.iv_signature);
        submit = (TextView) findViewById(R.id.tv_submit);
        Bundle bundleExtra = getIntent().getBundleExtra("data");
        if (bundleExtra != null) {
            serviceSn = bundleExtra.getString("serviceSn");
        }
        // The bank screen is passed the card number and bank currently shown; when it returns,
        // onActivityResult reloads the details instead of reading a result from it.
        accountInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(VerificationActivity.this, AddBankCardActivity.class);
                intent.putExtra("bankCardNumber", bankCardNumber.getText().toString().trim());
                intent.putExtra("bank", bank.getText().toString().trim());
                startActivityForResult(intent, REQUESTCODE_BANK);

            }
        });

        signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VerificationActivity.this, ElectronicSignatureActivity.class);
                startActivityForResult(intent, REQUESTCODE_ELECTRONIC);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signature first, then serviceSn; each missing value stops with its own toast
                // before any request is sent.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show("请签名");
                    return;
                }
                if (TextUtils.isEmpty(serviceSn)) {
                    ToastUtils.show("核销码为空");
                    return;
                }
                getVerificationSubmit();

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();

        // Fills the profile fields once the screen is set up; the same call refreshes them after
        // the bank card screen closes.
        getVerification();

    }

    private void getVerification() {
        XHttp.postNormal(ServiceAPI.class)
                .getDoctorDetailMes()
                .enqueue(new XCallback<DoctorMesDetailBean>() {
                    @Override
                    public void onSuccess(DoctorMesDetailBean result) {
                        ProgressDialogUtils.closeHUD();
                        Log.d("nSuccess: user", "getDoctorDetailMes: user" + result);
                        getData(result);

                    }

                    @Override
                    public void onErrCode(String errCode, String message, DoctorMesDetailBean result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });

    }

    private void getData(DoctorMesDetailBean result) {
        // Null or empty values become "", so on a reload each field is cleared instead of keeping
        // earlier text when the response has nothing for it.
        nameExpert.setText(TextUtils.isEmpty(result.getDoctorName()) ? "" : result.getDoctorName());
        idCard.setText(TextUtils.isEmpty(result.getIdCard()) ? "" : result.getIdCard());
        organizationName.setText(TextUtils.isEmpty(result.getOrganizationName()) ? "" : result.getOrganizationName());
        deptName.setText(TextUtils.isEmpty(result.getDeptName()) ? "" : result.getDeptName());
        mobile.setText(TextUtils.isEmpty(result.getMobile()) ? "" : result.getMobile());
        bankCardNumber.setText(TextUtils.isEmpty(result.getBankCardNumber()) ? "" : result.getBankCardNumber());
        bank.setText(!TextUtils.isEmpty(result.getBank()) ? result.getBank() : "");
    }


    /**
     * resultCode is not checked: a bank screen return reloads even when cancelled, and a signature
     * return uploads whenever an intent came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_ELECTRONIC) {
            if (data != null) {
                String path = data.getStringExtra("path");
                uploadFile(path);
            }
        } else if (requestCode == REQUESTCODE_BANK) {
            getVerification();
        }
    }

    private void uploadFile(String path) {

        List<MultipartBody.Part> mMultipartBodies = new ArrayList<>();

        File file = new File(path);

        // The whole file becomes the body of a single part named "file".
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = null;
        try {
            // The file name is URL-encoded as UTF-8; every Java platform supports UTF-8, so this
            // catch is not reached in practice.
            part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mMultipartBodies.add(part);
        ProgressDialogUtils.showHUD(this, "图片上传中....");
        XHttp.postNormal(ServiceAPI.class)
                .getMultiplePic(mMultipartBodies)
                .enqueue(new XCallback<List<UploadFileBean>>() {

                    @Override
                    public void onSuccess(List<UploadFileBean> result) {
                        ProgressDialogUtils.closeHUD();
                        if (result != null) {
                            // Each returned URL is stored and displayed in turn, so with several
                            // results the last one is kept for submission; a null or empty result
                            // leaves url unchanged though the success toast still shows.
                            for (int i = 0; i < result.size(); i++) {
                                url = result.get(i).getUrl();
                                ImageCache.display(url, iv_signature);
                            }
                        }

                        ToastUtils.show("上传图片成功");
                    }

                    @Override
                    public void onErrCode(String errCode, String message, List<UploadFileBean> result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }


                });
    }


    /***
     * 核销确认
     */

    private void getVerificationSubmit() {
        // The submit handler has already made sure url and serviceSn are non-empty before this
        // runs.
        XHttp.postNormal(ServiceAPI.class)
                .getVerificationSubmit(url, serviceSn)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse result) {
                        // Posting the refresh event before finish lets subscribers reload their
                        // order lists.
                        EventBus.getDefault().post(new DoctorDoorListRefreshEvent());
                        finish();
                    }

                    @Override
                    public void onErrCode(String errCode, String message, XResponse result) {
                        // Failures leave the screen and the uploaded signature in place, so the
                        // user can submit again without signing anew.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });

    }
}

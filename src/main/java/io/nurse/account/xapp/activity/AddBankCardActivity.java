/*
 * Form screen where the logged-in doctor enters a bank card number and a bank name. bindViews
 * shows the holder name from UserManager and prefills both fields from intent extras. The submit
 * button validates the input before getSubmit posts it as JSON. On success the screen finishes
 * with result code 103; on server or network errors it shows a toast and stays open.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.user.UserManager;
import com.raldenex.utils.CheckIdCard;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddBankCardActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    /**
     * Used as the result code, not a request code, when the screen finishes after a successful
     * submit.
     */
    private final int REQUESTCODE_BANK = 103;
    private TextView doctorName;
    private EditText etCardNumber, etReceivingBank;
    private TextView submit;

    @Override
    public Object getContentView() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("添加银行卡");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doctorName = findViewById(R.id.tv_doctor_name);
        etCardNumber = findViewById(R.id.et_card_number);
        etReceivingBank = findViewById(R.id.et_receiving_bank);
        submit = findViewById(R.id.tv_submit);
        // The holder name is display-only and comes from the stored doctor; getSubmit sends the
        // same name as bankCardName.
        doctorName.setText(UserManager.getDoctor().doctorName);
        if (getIntent() != null) {
            String bankCardNumber = getIntent().getStringExtra("bankCardNumber");
            String bank = getIntent().getStringExtra("bank");
            // Missing extras become empty text, so a caller can pass bankCardNumber and bank to
            // prefill the form or omit them for a blank one.
            etCardNumber.setText(TextUtils.isEmpty(bankCardNumber) ? "" : bankCardNumber);
            etReceivingBank.setText(TextUtils.isEmpty(bank) ? "" : bank);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card number is checked for emptiness without trimming, and the bank name
                // after trimming. Only a non-empty pair reaches the CheckIdCard format check, and
                // only a card that passes it is submitted. Any other input shows the toast asking
                // to complete the card details.
                if (!TextUtils.isEmpty(etCardNumber.getText().toString())
                        && !TextUtils.isEmpty(etReceivingBank.getText().toString().trim())) {
                    if (CheckIdCard.checkBankCard(etCardNumber.getText().toString())) {
                        getSubmit();
                        return;
                    } else {
                        ToastUtils.show("银行卡不正确请重新输入");
                        return;
                    }

                }
                ToastUtils.show("请完善银行卡信息");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private void getSubmit() {
        // Body fields are the doctor id, the holder name, the trimmed bank and card number, and a
        // fixed bankCardType of 1. GsonUtils serializes the map, and it is sent to
        // getDoctorAccount with an application/json content type.
        HashMap<String, Object> params = new HashMap<>();
        params.put("doctorId", UserManager.getDoctor().id);
        params.put("bankCardName", UserManager.getDoctor().doctorName);
        params.put("bank", etReceivingBank.getText().toString().trim());
        params.put("bankCardNumber", etCardNumber.getText().toString().trim());
        params.put("bankCardType", 1);
        XHttp.postNormal(ServiceAPI.class).getDoctorAccount(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params))).enqueue(new XCallback<XResponse>() {

            @Override
            public void onSuccess(XResponse o) {
                ProgressDialogUtils.closeHUD();
                Intent serviceIntent = new Intent();
                serviceIntent.setClass(AddBankCardActivity.this, VerificationActivity.class);
                // The result intent names VerificationActivity, and the caller receives it with
                // result code 103 in onActivityResult.
                setResult(REQUESTCODE_BANK, serviceIntent);
                AddBankCardActivity.this.finish();
            }

            @Override
            public void onErrCode(String returnCode, String error, XResponse bean) {
                ProgressDialogUtils.closeHUD();
                // Errors keep the screen open, so the user can correct the input and submit again.
                ToastUtils.show(error);
            }


            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }
}

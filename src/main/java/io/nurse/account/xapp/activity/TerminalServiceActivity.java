/*
 * Sends a refund request for a service order, with the operation chosen by whether a title was
 * passed in. bindViews reads the signId and the three prices from the launching intent and shows
 * each price. It pre-fills the editable service and consumables amounts with the full price and
 * wires three checkboxes that show or hide their amount rows. The submit handler checks the
 * amounts against those prices, then cancelOrder turns the checked, positive amounts and the
 * reason into a JSON body and posts it. On success it posts a DoctorDoorListRefreshEvent and
 * closes; on an error it shows the message and stays open.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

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
import io.nurse.account.xapp.bean.OrderActionBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务终止界面
 */

public class TerminalServiceActivity extends XCompatActivity {

    private static final String TAG = "TerminalServiceActivity";

    private LayoutTitle mLayoutTitle;
    private EditText service_money_et, service_packet_et, service_bus_money_et;
    private AppCompatEditText reason_et;

    private String title;
    private CheckBox service_cb, bus_cb, haocai_cb;
    private LinearLayout service_ll, bus_ll, haocai_ll;
    /**
     * servicePrice and consumablesPackPrice are both shown and used as the upper bound for the
     * amount typed in; trafficPrice is refunded whole.
     */
    private double servicePrice, trafficPrice, consumablesPackPrice;
    private TextView service_money_tv, service_bus_tv, service_packet_tv, service_bus_money_tv;
    private TextView btnSubmit;
    /**
     * Identifies the order in the orderAction request; 0 when the intent carries no "signId"
     * extra.
     */
    private long signId;
    private String isTrafficPrice;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_terminal_service;
    }


    @Override
    public void bindViews() {
        // Missing price extras fall back to 0, so such a price shows as 0.0 and any positive
        // refund of that kind fails the upper-bound check.
        signId = getIntent().getLongExtra("signId", 0);
        servicePrice = getIntent().getDoubleExtra("servicePrice", 0);
        trafficPrice = getIntent().getDoubleExtra("trafficPrice", 0);
        consumablesPackPrice = getIntent().getDoubleExtra("consumablesPackPrice", 0);
        isTrafficPrice = getIntent().getStringExtra("isTrafficPrice");

        mLayoutTitle = new LayoutTitle(this);
        title = getIntent().getStringExtra("title");
        service_money_et = (EditText) findViewById(R.id.service_money_et);
        service_packet_et = (EditText) findViewById(R.id.service_packet_et);
        service_money_tv = (TextView) findViewById(R.id.service_money_tv);
        service_bus_tv = (TextView) findViewById(R.id.service_bus_tv);
        service_packet_tv = (TextView) findViewById(R.id.service_packet_tv);
        service_bus_money_tv = (TextView) findViewById(R.id.service_bus_money_tv);//车费

        // Concatenating a double uses Java's default formatting, so a price of 120 shows as
        // "¥120.0".
        service_money_tv.setText("¥" + servicePrice);
        service_bus_tv.setText("¥" + trafficPrice);
        service_packet_tv.setText("¥" + consumablesPackPrice);

        // Pre-filling the editable amounts with the full price makes a full refund the default;
        // the traffic amount goes into a TextView, so it cannot be edited.
        service_money_et.setText(servicePrice + "");
        service_packet_et.setText(consumablesPackPrice + "");
        service_bus_money_tv.setText(trafficPrice + "");


        service_cb = (CheckBox) findViewById(R.id.service_cb);
        bus_cb = (CheckBox) findViewById(R.id.bus_cb);
        haocai_cb = (CheckBox) findViewById(R.id.haocai_cb);

        service_ll = (LinearLayout) findViewById(R.id.service_ll);
        bus_ll = (LinearLayout) findViewById(R.id.bus_ll);
        haocai_ll = (LinearLayout) findViewById(R.id.haocai_ll);
        reason_et = (AppCompatEditText) findViewById(R.id.reason_et);

        // Each checkbox only toggles the visibility of its amount row; what is actually submitted
        // is decided again from the checkbox state in the submit handler and cancelOrder.
        service_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_ll.setVisibility(View.VISIBLE);
                } else {
                    service_ll.setVisibility(View.GONE);
                }

            }
        });

        bus_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bus_ll.setVisibility(View.VISIBLE);
                } else {
                    bus_ll.setVisibility(View.GONE);
                }

            }
        });

        haocai_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    haocai_ll.setVisibility(View.VISIBLE);
                } else {
                    haocai_ll.setVisibility(View.GONE);
                }

            }
        });

        // A title in the intent changes both the heading and the operation sent on submit: no
        // title means "stopservice", a title means "pactrefund".
        if (TextUtils.isEmpty(title)) {
            mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.doctor_door_service_order_terminal_title));
        } else {
            mLayoutTitle.setCenter_txt(title);
        }

        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSubmit = (TextView) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: at least one box checked,
                // then a checked service amount must parse and lie in 0..servicePrice, then a
                // checked consumables amount in 0..consumablesPackPrice. With servicePrice 100,
                // "150" fails as above the cap and "abc" fails because parseAmount returns -1. The
                // traffic amount is not checked because it is not editable.
                if (!service_cb.isChecked() && !bus_cb.isChecked() && !haocai_cb.isChecked()) {
                    ToastUtils.show("请选择至少一项退款");
                    return;
                } else if ((service_cb.isChecked() && (TextUtils.isEmpty(service_money_et.getText().toString()) ||
                        (parseAmount(service_money_et.getText().toString()) < 0 || parseAmount(service_money_et.getText().toString()) > servicePrice)))) {
                    ToastUtils.show("服务费退款金额不合法");
                } else if ((haocai_cb.isChecked() && (TextUtils.isEmpty(service_packet_et.getText().toString()) ||
                        (parseAmount(service_packet_et.getText().toString()) < 0 || parseAmount(service_packet_et.getText().toString()) > consumablesPackPrice)))) {
                    ToastUtils.show("耗材费退款金额不合法");
                } else {
                    // Trimmed texts are passed on; the last argument is the traffic text, while
                    // cancelOrder builds the traffic entry from trafficPrice.
                    cancelOrder(signId, TextUtils.isEmpty(title) ? "stopservice" + "" : "pactrefund", reason_et.getText().toString().trim(), service_money_et.getText().toString().trim(),
                            service_packet_et.getText().toString().trim(), service_bus_money_tv.getText().toString().trim());
                }
            }
        });

    }

    /***
     * 服务终止
     * @param signId
     * @param operation
     * @param reason
     * @param serviceMoneyt
     * @param service_packet
     * @param s
     */

    private void cancelOrder(long signId, String operation, String reason, String serviceMoneyt, String service_packet, String s) {
        // The HUD opened here is closed in each of the three callbacks, so every outcome of the
        // request dismisses it.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap mHashMap = new HashMap();

        List<OrderActionBean> serviceRefundList = new ArrayList<>();
        // An entry is added only when its box is checked and its amount is above zero, so a
        // checked amount of 0 is left out and the list can be empty. Because && short-circuits,
        // the text is parsed only for a checked box, which the submit handler has already
        // validated.
        if (service_cb.isChecked() && Double.valueOf(serviceMoneyt) > 0) {
            OrderActionBean actionBean = new OrderActionBean();
            actionBean.type = "serviceAmount";
            actionBean.refundAmount = serviceMoneyt;
            serviceRefundList.add(actionBean);

        }
        if (haocai_cb.isChecked() && Double.valueOf(service_packet) > 0) {
            OrderActionBean actionBean = new OrderActionBean();
            actionBean.type = "consumablesAmount";
            actionBean.refundAmount = service_packet;
            serviceRefundList.add(actionBean);
        }
        // The traffic refund is always the full trafficPrice turned into a string, e.g. 15.5
        // becomes "15.5".
        if (bus_cb.isChecked() && Double.valueOf(trafficPrice) > 0) {
            OrderActionBean actionBean = new OrderActionBean();
            actionBean.type = "trafficAmount";
            actionBean.refundAmount = trafficPrice + "";
            serviceRefundList.add(actionBean);
        }
        // The request body is this map serialized by GsonUtils, holding the refund list under
        // "serviceRefundList" and the reason text under "reason".
        mHashMap.put("serviceRefundList", serviceRefundList);
        mHashMap.put("reason", reason);

        XHttp.postNormal(ServiceAPI.class)
                .orderAction(signId,
                        operation,
                        RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(mHashMap)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse result) {
                        ProgressDialogUtils.closeHUD();
                        // Posting the refresh event before finish lets subscribers reload their
                        // order lists.
                        EventBus.getDefault().post(new DoctorDoorListRefreshEvent());

                        finish();

                    }

                    @Override
                    public void onErrCode(String errCode, String message, XResponse result) {
                        // On a server error code or a transport failure the screen stays open with
                        // its inputs, so the user can correct them and submit again.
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


    /**
     * Parses an amount entered by the user; text that is not a number gives -1 so it is rejected.
     */
    private static double parseAmount(String text) {
        try {
            // Double.parseDouble ignores surrounding whitespace, so " 12.5 " parses as 12.5.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the light status bar is set again each
        // time this screen comes back to the foreground.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();


    }

}

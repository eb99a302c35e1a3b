/*
 * Lets the user settle a visit address from one location fix or by typing it. bindViews builds the
 * title bar, finds the status text and the address field, and wires the confirm button. handleData
 * then builds a high-accuracy location client that reports once, and its callback
 * onLocationChanged either fills the field or shows the failure text. handleData writes to
 * tvState, so it depends on bindViews having run first. The client is kept in a field so that
 * onDestroy can stop it and release it.
 */
package io.nurse.account.xapp.location;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;

/**
 * Picks the address of a visit: asks the location service once for the current address and puts
 * it into the address field, which the user may also type. 确定 hands the address back as the
 * extra "addressLocation" with result code 300 (the callers read request 300 outside their
 * RESULT_OK branch); back returns no data.
 */
public class LocationActivity extends XCompatActivity implements AMapLocationListener {
    /**
     * This is passed as the result code itself rather than RESULT_OK, so a caller must compare
     * resultCode with 300 to read the address.
     */
    public static final int RESULT_LOCATION = 300;

    private TextView tvState;
    private EditText etAddress;
    /**
     * Null until handleData builds it, and still null if building it threw; onDestroy checks for
     * this.
     */
    private AMapLocationClient locationClient;

    @Override
    public Object getContentView() {
        return R.layout.activity_location;
    }

    @Override
    public void bindViews() {
        LayoutTitle layoutTitle = new LayoutTitle(this);
        layoutTitle.setCenter_txt("选择位置");
        layoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so the caller gets RESULT_CANCELED and no
                // intent.
                finish();
            }
        });
        tvState = findViewById(R.id.tv_location_state);
        etAddress = findViewById(R.id.et_location_address);
        findViewById(R.id.tv_location_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so an address made only of spaces counts as empty: the
                // toast shows and the screen stays open.
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.show("请输入地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("addressLocation", address);
                setResult(RESULT_LOCATION, intent);
                finish();
            }
        });
    }

    @Override
    public void handleData() {
        super.handleData();
        tvState.setText("正在定位…");
        try {
            // Privacy consent is recorded before the client is constructed. Any exception from
            // this block lands in the catch, which leaves the field for typing and keeps
            // locationClient null.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            // Only one fix is requested, so onLocationChanged is expected to run once for this
            // screen.
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        } catch (Exception e) {
            tvState.setText("定位失败，请输入地址");
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A fix counts only when it has the success code and non-empty address text; a successful
        // fix without an address is shown as a failure. On success, the address replaces anything
        // the user has already typed.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS
                && !TextUtils.isEmpty(location.getAddress())) {
            tvState.setText("当前位置");
            etAddress.setText(location.getAddress());
        } else {
            tvState.setText("定位失败，请输入地址");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the light status bar style is set again after returning from
        // another screen.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and then destroyed before super.onDestroy; the null check covers
        // the case where building it failed.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}

/*
 * Room-settings screen. bindViews sets the titled header with a back arrow and registers both the
 * standard row and the charge-setting row with this activity's onClick. onResume reapplies light
 * status-bar mode, and tapping the charge-setting row opens ChargeSettingActivity.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;

//诊室设置
public class RoomSettingActivity extends XCompatActivity implements View.OnClickListener {

    private LayoutTitle mLayoutTitle;
    private TextView standard,chargeSetting;

    @Override
    public Object getContentView() {
        return R.layout.activity_room_setting;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("诊室设置");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        standard=findViewById(R.id.tv_standard);
        standard.setOnClickListener(this);
        chargeSetting=findViewById(R.id.tv_charge_setting);
        chargeSetting.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_charge_setting:
                IntentUtil.intent(this,ChargeSettingActivity.class);
                break;
        }

    }
}

/*
 * Settings screen with three controls: a push switch whose toggles only update the `switchStatus`
 * field and the switch display, an income row that opens an information dialog, and a
 * service-count row that opens `ServiceItemActivity`. `bindViews` builds everything, including the
 * title bar with a back button.
 */
package io.nurse.account.xapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.ToolItemView;

import io.nurse.account.R;
import io.nurse.account.xapp.widget.YHJSwitch;

public class ServiceSettingActivity extends XCompatActivity {

    private static final String TAG = "ServiceSettingActivity";
    private LayoutTitle mLayoutTitle;
    private YHJSwitch pushSwitch;
    private ToolItemView viewMyIncome;
    private ToolItemView viewServiceCount;

    /**
     * Records the state chosen by the latest toggle; the two toggle callbacks are what write it.
     */
    private boolean switchStatus = true;
    /**
     * While true, each toggle callback puts the switch back to its previous position and returns
     * without changing `switchStatus`.
     */
    private boolean changing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public Object getContentView() {
        return R.layout.activity_service_setting;
    }
    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.service_setting_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pushSwitch = findViewById(R.id.push_switch);
        // The switch is shown closed on open, whatever `switchStatus` starts as.
        pushSwitch.setOpened(false);
        pushSwitch.setOnStateChangedListener(new YHJSwitch.OnStateChangedListener() {
            @Override
            public void toggleToOn(YHJSwitch view) {
                // Reverting to the opposite position undoes the user's toggle while a change is
                // marked in progress.
                if (changing) {
                    pushSwitch.setOpened(false);
                    return;
                }
                changing = false;
                switchStatus = true;
                // Setting the switch explicitly makes the display follow `switchStatus` after the
                // callback.
                pushSwitch.setOpened(switchStatus);
            }

            @Override
            public void toggleToOff(YHJSwitch view) {
                if (changing) {
                    pushSwitch.setOpened(true);
                    return;
                }
                changing = false;
                switchStatus = false;
                pushSwitch.setOpened(switchStatus);
            }
        });

        viewMyIncome = findViewById(R.id.view_my_income);
        viewMyIncome.setLeftText(getResources().getString(R.string.my_income));
        viewMyIncome.getIconImg().setImageDrawable(getDrawable(R.drawable.icon_my_income));
        viewMyIncome.setRightText(getResources().getString(R.string.please_contact_platform));

        viewMyIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The income row offers no navigation; it only shows the contact message.
                showDialog();
            }
        });

        viewServiceCount = findViewById(R.id.view_service_count);
        viewServiceCount.setLeftText(getResources().getString(R.string.service_count));
        viewServiceCount.getIconImg().setImageDrawable(getDrawable(R.drawable.icon_service_count));
        viewServiceCount.setRightText(getResources().getString(R.string.update));
        viewServiceCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ServiceItemActivity.class));
            }
        });

        // The service-count row is the last item, so its divider is hidden.
        viewServiceCount.showDivider(false);
    }

    private void showDialog() {

        // The "OK" button's handler is empty; `AlertDialog` dismisses itself on a button click, so
        // that is all a tap does.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.contact_operating))
                .setTitle("提示")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is set to light mode on every resume, so it is restored after returning
        // from another screen.
        StatusBarUtil.setLightMode(this);
    }
    @Override
    public void handleData() {
        super.handleData();
    }


}

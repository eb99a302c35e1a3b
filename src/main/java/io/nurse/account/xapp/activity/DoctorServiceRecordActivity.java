/*
 * Shows a doctor's service records under five status tabs, and lets the doctor scan a QR code to
 * write off a service order. Scanning starts from the title bar's right icon, and the result comes
 * back through onActivityResult under REQ_QR_CODE. A successful scan stores the decoded string in
 * serialNumber and calls orderWriteOff, which asks the server about that serial. If the server
 * answers true, VerificationActivity opens with the serial. Otherwise submitDone submits the
 * write-off directly and posts a list-refresh event.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.QrCodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务记录列表
 */
public class DoctorServiceRecordActivity extends XCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise a returning QR scan.
     */
    public static final int REQ_QR_CODE = 11002;

    private static final String TAG = "DoctorServiceRecordActivity";

    private LayoutTitle mLayoutTitle;
    private LinearLayout rlTitleBar;
    private ViewPagerAdapter mViewPagerAdapter;
    private TabLayout tablayout;
    private ViewPager viewPager;
    /**
     * Holds the last scanned code and is shared between onActivityResult, orderWriteOff and its
     * success callback, so a newer scan replaces it.
     */
    private String serialNumber;
    List<TabColumnBean> tabList;

    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_service_record;
    }

    @Override
    public void bindViews() {
        (mLayoutTitle = new LayoutTitle(this)).setCenter_txt("服务记录");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setLeft_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRight_res(R.drawable.icon_scan).setRight_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrCodeUtils.startQrCode(DoctorServiceRecordActivity.this);
            }
        });
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_follow);

        // Selection swaps in a theme-coloured TextView as the tab's custom view, and deselection
        // removes it, so only the selected tab shows the custom look.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(DoctorServiceRecordActivity.this);
                // With COMPLEX_UNIT_PX, applyDimension returns 16 unchanged, so the text size ends
                // up as 16 sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.theme_color));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The tab listener is attached before the pager is built, so tab selections made during
        // setup already go through it.
        initViewPager();

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }


    /**
     * Builds the five status tabs in a fixed order (all, awaiting acceptance, awaiting service,
     * completed, cancelled), and that list order sets each tab's pager position.
     */
    private void initViewPager() {

        tabList = new ArrayList<>();
        TabColumnBean tab0 = new TabColumnBean();
        tab0.setName("全部");
        TabColumnBean tab1 = new TabColumnBean();
        tab1.setName("待接单");
        TabColumnBean tab2 = new TabColumnBean();
        tab2.setName("待服务");
        TabColumnBean tab3 = new TabColumnBean();
        tab3.setName("已完成");
        TabColumnBean tab4 = new TabColumnBean();
        tab4.setName("已取消");

        tabList.add(tab0);
        tabList.add(tab1);
        tabList.add(tab2);
        tabList.add(tab3);
        tabList.add(tab4);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 3);

        viewPager.setAdapter(mViewPagerAdapter);

        // Tabs are created from the pager's adapter, so tabList must be set on the adapter before
        // this call.
        tablayout.setupWithViewPager(viewPager);

        // Opens on the first tab ("all") without a page-change animation.
        viewPager.setCurrentItem(0, false);

        mViewPagerAdapter.setTabList(tabList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results are handled here. A null intent or null extras is ignored, result_type
        // 1 carries the decoded text, result_type 2 reports a parse failure, and any other type
        // does nothing.
        if (requestCode == REQ_QR_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    serialNumber = bundle.getString("result_string");
                    orderWriteOff();

                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.show("解析二维码失败");
                }
            }
        }
    }

    /**
     * Sends serialNumber to the write-off endpoint and branches on the Boolean it returns.
     */
    private void orderWriteOff() {
        XHttp.postNormal(ServiceAPI.class).getWriteOff(serialNumber)
                .enqueue(new XCallback<Boolean>() {


                    @Override
                    public void onSuccess(Boolean servicePackOrderVo) {
                        // The Boolean is auto-unboxed here. True sends the user to
                        // VerificationActivity with the serial, and false completes the write-off
                        // at once through submitDone.
                        if (servicePackOrderVo) {
                            new android.os.Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {

                                        }
                                    }, 2000);

                            Bundle bundle = new Bundle();
                            bundle.putString("serviceSn", serialNumber);
                            // The serial is passed under the key "serviceSn", which is where
                            // VerificationActivity receives it.
                            IntentUtil.intent(DoctorServiceRecordActivity.this, VerificationActivity.class, bundle);

                        } else {
                            submitDone(serialNumber);
                        }

                    }


                    @Override
                    public void onErrCode(String code, String msg, Boolean data) {
                        // A server error code or a network failure closes any progress HUD and
                        // shows the message as a toast.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Completes the write-off for the given serial, with an empty string as the first argument. On
     * success it shows a toast and posts DoctorDoorListRefreshEvent, so EventBus subscribers can
     * reload their lists.
     */
    private void submitDone(String serialNumber) {
        XHttp.postNormal(ServiceAPI.class).getVerificationSubmit("", serialNumber)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse response) {
                        ToastUtils.showLong("核销成功!");
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {

                                    }
                                }, 2000);
                        EventBus.getDefault().post(new DoctorDoorListRefreshEvent());

                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

}

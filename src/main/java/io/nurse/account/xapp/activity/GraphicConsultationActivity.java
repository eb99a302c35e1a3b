/*
 * Sets up a tabbed consultation list whose tabs depend on whether the signed-in doctor leads a
 * team. bindViews finds the tab layout and pager, then starts the leader check under a progress
 * indicator. The pager is built only inside that request's callbacks, so the tabs appear after the
 * response. Success uses the returned flag, while an error code or failure keeps the default
 * false. As a result, non-leaders and failed checks both get two tabs, and leaders get three.
 */
package io.nurse.account.xapp.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 图文咨询
 */
public class GraphicConsultationActivity extends XCompatActivity {
    private static final String TAG = "GraphicConsultationActivity";
    private LayoutTitle mLayoutTitle;

    private ViewPagerAdapter mViewPagerAdapter;

    private TabLayout tablayout;
    private ViewPager viewPager;
    private LinearLayout rlTitleBar;

    /**
     * Defaults to false and becomes true only when the check succeeds and returns true.
     */
    private boolean mIsLeader;
    /**
     * Replaced with a new list on each initViewPager call, so the tabs are always rebuilt from
     * scratch.
     */
    List<TabColumnBean> tabList;

    @Override
    public Object getContentView() {
        return R.layout.activity_viewpager;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        // The back icon and the left text both finish the screen.
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.ask));
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setLeft_txtOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_follow);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Called last, after the pager and tab layout are found, because every callback of this
        // request calls initViewPager, which uses both views.
        isLeader();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Example: for a leader, the tab ids are 1, 2, 3 and index 0 is "待接单". Otherwise the ids are
     * 2, 3 and index 0 is "待回复". The leader-only tab is added first so that it takes position 0.
     */
    private void initViewPager() {
        tabList = new ArrayList<>();
        if (mIsLeader) {
            TabColumnBean bean1 = new TabColumnBean();
            bean1.setName("待接单");
            bean1.id = 1;
            tabList.add(bean1);
        }
        TabColumnBean bean2 = new TabColumnBean();
        bean2.setName("待回复");
        bean2.id = 2;
        TabColumnBean bean3 = new TabColumnBean();
        bean3.setName("已回复");
        bean3.id = 3;
        tabList.add(bean2);
        tabList.add(bean3);
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 2);
        viewPager.setAdapter(mViewPagerAdapter);
        // Links the tabs to the pager so that the tabs follow the adapter's pages and selecting
        // one changes the page.
        tablayout.setupWithViewPager(viewPager);
        // Opens on the first tab without a scroll animation, whichever list was built.
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);
    }

    // 是否为leader
    private void isLeader() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The team id comes from the current doctor in UserManager.
        XHttp.postNormal(ServiceAPI.class).isLeader(UserManager.getDoctor().teamId)
                .enqueue(new XCallback<XResponse<Boolean>>() {
                    @Override
                    public void onSuccess(XResponse<Boolean> data) {
                        Log.d(TAG, "onSuccess: isLeader" + data);
                        ProgressDialogUtils.closeHUD();
                        // Boolean.TRUE.equals turns a null payload into false instead of throwing
                        // while unboxing.
                        mIsLeader = Boolean.TRUE.equals(data.getDatas());
                        initViewPager();
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, XResponse<Boolean> data) {
                        ProgressDialogUtils.closeHUD();
                        // An error code is only logged and the tabs are still built, whereas a
                        // transport failure below also shows a toast.
                        Log.i(TAG, "onErrCode: " + errMsg);
                        initViewPager();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        initViewPager();
                    }
                });
    }

}

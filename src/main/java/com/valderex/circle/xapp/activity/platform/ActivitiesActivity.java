/*
 * Shows one tab per platform entry returned by the server, with a PlatformFragment page behind
 * each tab. bindViews sets up the title bar, finds the TabLayout and ViewPager, and creates the
 * two empty lists. handleData then calls getPlatform, which shows a progress dialog and sends the
 * request. On a non-empty answer it hands the list to initViewPager. That method fills the lists
 * and wires the adapter, the pager and the tabs together, in that order.
 */
package com.valderex.circle.xapp.activity.platform;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.ViewPagerAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import io.nurse.account.xapp.bean.TabColumnBean;
import com.valderex.circle.xapp.bean.platform.PlatformBean;
import com.valderex.circle.xapp.fragment.PlatformFragment;
import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private TabLayout tablayout;
    private ViewPager viewPager;

    private List<TabColumnBean> tabList;
    private List<Fragment> fragmentList;

    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public Object getContentView() {
        return R.layout.activity_platform;
    }

    @Override
    public void bindViews() {
        // The back icon in the title bar just finishes the activity, so the platform list has no
        // other exit path here.
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("平台培训");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tablayout = (TabLayout) findViewById(R.id.tab_title);
        viewPager = (ViewPager) findViewById(R.id.vp_platform);
        // Both lists are created here and only appended to later, so initViewPager depends on
        // bindViews having run first.
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        getPlatform();
    }

    /**
     * Every outcome closes the progress dialog opened here. Server error codes and transport
     * failures both show the server or transport message as a toast and build no tabs.
     */
    private void getPlatform() {
        ProgressDialogUtils.show(this, "加载中");

        XHttp.postNormal(ServiceAPI.class)
                .getPlatform(7,6)
                .enqueue(new XCallback<List<PlatformBean>>() {
                    @Override
                    public void onSuccess(List<PlatformBean> result) {
                        ProgressDialogUtils.closeHUD();
                        Log.d("nSuccess: user", "getDoctorInfo: user"+ result);
                        // A null or empty answer leaves the pager with no adapter and no tabs; no
                        // message is shown in that case.
                        if (result != null&&result.size()>0){
                            initViewPager(result);
                        }

                        }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<PlatformBean> result) {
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
    /**
     * Each bean yields one tab (name as label, id as code) and one new PlatformFragment, so three
     * beans give three tabs and three fragments. The lists are appended to without being cleared
     * first.
     */
    private void initViewPager(List<PlatformBean> result) {
        for (int i = 0; i < result.size(); i++) {
            TabColumnBean tabColumnBean = new TabColumnBean();
            tabColumnBean.setName(result.get(i).getName());
            tabColumnBean.setCode(result.get(i).getId());
            tabList.add(tabColumnBean);
            fragmentList.add(PlatformFragment.newInstance());
        }

        // The adapter reads its tabs from tabList; the 4 is passed through as the adapter expects
        // it.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList,4);
        viewPager.setAdapter(mViewPagerAdapter);
        // 将TabLayout和ViewPager关联起来。
        tablayout.setupWithViewPager(viewPager);
        // Jumps to the first tab without a scroll animation.
        viewPager.setCurrentItem(0, false);
        // Passes the same tabList object again after the pager is already bound to the adapter.
        mViewPagerAdapter.setTabList(tabList);
    }
}

/*
 * Shows the user's exchange codes in three swipeable tabs: unused, used and expired. bindViews
 * sets the title bar, wires the tab listener and builds the pager, then logs an analytics event
 * each time the screen is set up. The tabs follow the pager through setupWithViewPager, with page
 * 0 shown first.
 */
package com.dalmevex.account.xapp.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的兑换码
 */
public class ExchangeCodeActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    private TabLayout tablayout;
    private ViewPager viewPager;
    /**
     * One entry per tab, in display order; the same list is handed to the adapter at construction
     * and again through setTabList.
     */
    private List<TabColumnBean> tabList;
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public Object getContentView() {
        return R.layout.activity_exchange_code;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的兑换码");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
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
                // Dropping the custom view makes a tab that loses selection fall back to the
                // default tab appearance.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        initPager();

        // Logs the personalCenter_exchange_code custom event with the Umeng analytics agent each
        // time bindViews runs.
        MobclickAgent.onEvent(this, "personalCenter_exchange_code");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private void initPager() {
        tabList = new ArrayList<>();
        TabColumnBean mTabColumnBean1 = new TabColumnBean("未使用");
        TabColumnBean mTabColumnBean2 = new TabColumnBean("已使用");
        TabColumnBean mTabColumnBean3 = new TabColumnBean("已过期");
        tabList.add(mTabColumnBean1);
        tabList.add(mTabColumnBean2);
        tabList.add(mTabColumnBean3);

        // 第一次启动显示Tab 0
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 0);
        viewPager.setAdapter(mViewPagerAdapter);
        // setupWithViewPager takes its tabs from the pager adapter, so it needs the adapter set on
        // the line above first.
        tablayout.setupWithViewPager(viewPager);
        // Passing false jumps straight to the first page without a scroll animation.
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);
    }
}

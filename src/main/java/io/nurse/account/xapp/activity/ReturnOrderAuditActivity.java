/*
 * Shows return-order audit pages in three tabs. The tabs are added by hand from the tabs array,
 * and three ReturnOrderAuditFragment pages sit in a ViewPager in the same order. Two listeners
 * keep the two in step: swiping selects the tab at the page index, and tapping a tab moves the
 * pager to that position.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.util.MyFragmentPagerAdapter;
import io.nurse.account.xapp.fragment.ReturnOrderAuditFragment;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderAuditActivity extends XCompatActivity{
    private LayoutTitle mLayoutTitle;
    private TabLayout tabLayout;
    private ViewPager view_pager;
    /**
     * Its order must match listfragment. onPageSelected looks up the tab at the page index, and
     * getTabAt gives null for an index past the last tab.
     */
    private String[] tabs = new String[]{"待审核", "已拒绝", "已通过"};
    private List<Fragment> listfragment = new ArrayList<>();

    @Override
    public Object getContentView() {
        return R.layout.activity_return_order_audit;
    }


    @Override
    public void bindViews() {
        mLayoutTitle =new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("退单审核");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayout=findViewById(R.id.tablayout);
        // A height of 0 hides the tab underline indicator.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i=0;i<tabs.length;i++){
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
        }
        // The type runs opposite to the tab index: tab 0 gets 3, tab 1 gets 2, tab 2 gets 1, i.e.
        // type = 3 - i. It goes in each page's arguments, so a page that the system recreates
        // keeps it.
        ReturnOrderAuditFragment returnOrderAuditFragment1 = new ReturnOrderAuditFragment();
        Bundle args1 = new Bundle();
        args1.putInt("type", 3);
        returnOrderAuditFragment1.setArguments(args1);
        ReturnOrderAuditFragment returnOrderAuditFragment2 = new ReturnOrderAuditFragment();
        Bundle args2 = new Bundle();
        args2.putInt("type", 2);
        returnOrderAuditFragment2.setArguments(args2);
        ReturnOrderAuditFragment returnOrderAuditFragment3 = new ReturnOrderAuditFragment();
        Bundle args3 = new Bundle();
        args3.putInt("type", 1);
        returnOrderAuditFragment3.setArguments(args3);
        // The order of the adds is the page order, so page 0 is the type-3 page under the first
        // title.
        listfragment.add(returnOrderAuditFragment1);
        listfragment.add(returnOrderAuditFragment2);
        listfragment.add(returnOrderAuditFragment3);
        view_pager=findViewById(R.id.view_pager);
        // The adapter uses the fragments already built here, which is why each one got its
        // arguments beforehand.
        MyFragmentPagerAdapter fpAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listfragment);
        view_pager.setAdapter(fpAdapter);
        view_pager.setCurrentItem(0);//初始状态
        view_pager.setOnPageChangeListener(new  ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The loop between the two listeners stops here. Selecting a tab that is already
                // selected calls onTabReselected, which does nothing.
                tabLayout.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This calls setCurrentItem with smooth scrolling, the default, so a tapped tab
                // slides to its page.
                view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }


}

/*
 * Shows sales rankings in three fixed tabs whose titles come from string resources. initPager puts
 * the tab beans into a ViewPagerAdapter, and the TabLayout takes its tabs from it. A MobclickAgent
 * analytics event is logged once the views are bound.
 */
package io.nurse.account.xapp.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;

import java.util.ArrayList;
import java.util.List;

public class SalesRankingActivity extends XCompatActivity {
    private static final String TAG = "SalesRankingActivity";
    private LayoutTitle mLayoutTitle;

    private TabLayout tablayout;
    private ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private List<TabColumnBean> tabList;

    @Override
    public Object getContentView() {
        return R.layout.activity_sales_ranking;
    }


    @Override
    public void bindViews() {
        mLayoutTitle =new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("销量排行");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tablayout =findViewById(R.id.tablayout);
        viewPager=findViewById(R.id.vp_ranking);

        // Nothing sets a custom view on selection here. Clearing it when a tab is unselected only
        // keeps tabs on their default rendering.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initPager();
        MobclickAgent.onEvent(this, "workbench_salesRanking");
    }

    private void initPager() {
        tabList =new ArrayList<>();
        // Each bean holds only a title. The order of the adds below sets the tab order: service
        // package, department, then personnel.
        TabColumnBean serviceBean=new TabColumnBean(getString(R.string.service_package));
        TabColumnBean departmentBean=new TabColumnBean(getString(R.string.department_list));
        TabColumnBean personnelBean=new TabColumnBean(getString(R.string.personnel_list));
        tabList.add(serviceBean);
        tabList.add(departmentBean);
        tabList.add(personnelBean);

        // The adapter must be set before setupWithViewPager, because that call builds the tabs
        // from the adapter's pages.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 6);
        viewPager.setAdapter(mViewPagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        // Opens on the first tab without a scroll animation.
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

}

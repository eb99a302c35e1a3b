/*
 * Shows the user's orders as five status tabs in a ViewPager linked to a TabLayout. bindViews sets
 * the title bar with a back button, adds a tab listener, builds the pager in initPager and records
 * an analytics event. The pages themselves come from ViewPagerAdapter, which receives the tab list
 * in display order.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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

public class MyOrdersListActivity extends XCompatActivity {
    private static final String TAG = MyOrdersListActivity.class.getSimpleName();

    private LayoutTitle mLayoutTitle;
    private LinearLayout rlTitleBar;
    private TabLayout tablayout;
    private ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    List<TabColumnBean> tabList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);//状态栏黑色字体
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_viewpager;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getString(R.string.my_orders)).setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_follow);
        // Only unselection does anything: it drops any custom tab view so the tab falls back to
        // its default look; nothing in this screen sets one.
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
        // Must follow the two findViewById calls above, since initPager attaches both views.
        initPager();
        // Records the workbench_myOrderMenu event with the Umeng analytics SDK each time the views
        // are bound.
        MobclickAgent.onEvent(this, "workbench_myOrderMenu");
    }

    private void initPager() {
        // The order of the list fixes the page order, so index 0 is the all-orders tab that
        // setCurrentItem(0, false) opens without a scroll animation.
        tabList = new ArrayList<>();
        TabColumnBean tabAll = new TabColumnBean(getString(R.string.tab_all));
        TabColumnBean tabToEffect = new TabColumnBean(getString(R.string.tab_to_effect));
        TabColumnBean tabEnsure = new TabColumnBean(getString(R.string.tab_ensure));
        TabColumnBean tabSurrender = new TabColumnBean(getString(R.string.tab_surrender));
        TabColumnBean tabExpire = new TabColumnBean(getString(R.string.tab_expire));
        tabList.add(tabAll);
        tabList.add(tabToEffect);
        tabList.add(tabEnsure);
        tabList.add(tabSurrender);
        tabList.add(tabExpire);
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 5);
        viewPager.setAdapter(mViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it has to come after
        // setAdapter.
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);
    }

    @Override

    public void handleData() {

        super.handleData();

    }
}

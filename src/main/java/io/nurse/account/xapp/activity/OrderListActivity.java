/*
 * Hosts the order list as four swipeable pages under a tab strip: "all orders", "awaiting
 * service", "in service" and "completed". bindViews sets up the title bar with a back button and
 * registers a tab listener. The listener gives the selected tab a theme-coloured custom TextView
 * and removes that view when the tab is unselected. initPager then builds the tab list, attaches
 * the ViewPagerAdapter and links the TabLayout to the pager. Each time the views are bound, an
 * analytics event is recorded.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * 小护士订单列表
 */
public class OrderListActivity extends XCompatActivity {
    private static final String TAG = "OrderListActivity";

    private TabLayout tablayout;
    private LinearLayout rlTitleBar;
    private ViewPager viewPager;
    private LayoutTitle mLayoutTitle;



    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Rebuilt by initPager. Its order fixes each page's index, from 0 for "all orders" to 3 for
     * "completed".
     */
    List<TabColumnBean> tabList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_viewpager;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.order_list));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tablayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp_follow);

        // Registered before initPager links the pager, so the listener is already in place when
        // the tabs are filled.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTab = new TextView(OrderListActivity.this);
                // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so 16 passes
                // through as is and the tab text is 16sp.
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                // The selected tab is recoloured with the theme colour. The custom view replaces
                // the tab's default label, so the tab text is copied into it on the next line.
                tvTab.setTextColor(getResources().getColor(R.color.theme_color));
                tvTab.setText(tab.getText());
                tvTab.setGravity(Gravity.CENTER);
                tab.setCustomView(tvTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view returns the tab to its default look, so only the
                // selected tab is styled.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initPager();

        // Records a Umeng analytics event under this key each time the views are bound.
        MobclickAgent.onEvent(this, "workbench_doorRecord");



    }

    private void initPager() {
        tabList = new ArrayList<TabColumnBean>();
        TabColumnBean tabColumnBean = new TabColumnBean();
        tabColumnBean.name = "全部订单";
        TabColumnBean tabColumnBean1 = new TabColumnBean();
        tabColumnBean1.name = "待服务";
        TabColumnBean tabColumnBean2= new TabColumnBean();
        tabColumnBean2.name = "服务中";
        TabColumnBean tabColumnBean3 = new TabColumnBean();
        tabColumnBean3.name = "已完成";

        tabList.add(tabColumnBean);
        tabList.add(tabColumnBean1);
        tabList.add(tabColumnBean2);
        tabList.add(tabColumnBean3);
        // The adapter builds its pages from tabList, so the list must be complete before this
        // call.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 1);
        viewPager.setAdapter(mViewPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages, which is why the adapter
        // is attached on the line before.
        tablayout.setupWithViewPager(viewPager);
        // Passing false jumps to the "all orders" page without a scroll animation.
        viewPager.setCurrentItem(0, false);
        // Hands the same tab list to the adapter a second time, after it has been attached to the
        // pager.
        mViewPagerAdapter.setTabList(tabList);
    }

    @Override
    public void handleData() {
        super.handleData();

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

}

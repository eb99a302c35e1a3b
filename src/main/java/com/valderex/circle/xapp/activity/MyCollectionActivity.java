/*
 * Shows the collection screen as four fixed tabs, linking a ViewPager to a TabLayout. initPager
 * builds the tab list, hands it to ViewPagerAdapter and then links the TabLayout to the pager. The
 * listener draws the selected tab as a centred TextView in the theme colour and removes that view
 * again when the tab is deselected.
 */
package com.valderex.circle.xapp.activity;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;
import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends XCompatActivity {
    private TabLayout tablayout;
    private ViewPager viewPager;
    private LayoutTitle mLayoutTitle;
    private ViewPagerAdapter mViewPagerAdapter;
    private List<TabColumnBean> tabList;

    @Override
    public Object getContentView() {
        return R.layout.activity_mine_collection;
    }



    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的收藏");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_follow);

        // Registered before initPager, so it is already in place when setupWithViewPager creates
        // the tabs.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(MyCollectionActivity.this);
                // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so the size set
                // is 14sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.theme_color));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view brings back the tab's default look.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initPager();
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private void initPager() {
            // The order of the list sets the page positions, from 0 for the first entry to 3 for
            // the last.
            tabList = new ArrayList<>();
            TabColumnBean bean1 = new TabColumnBean();
            bean1.name = "热点追踪";
            TabColumnBean bean2 = new TabColumnBean();
            bean2.name = "学术交流";
            TabColumnBean bean3 = new TabColumnBean();
            bean3.name = "精品课程";
            TabColumnBean bean4 = new TabColumnBean();
            bean4.name = "专家讲座";
            tabList.add(bean1);
            tabList.add(bean2);
            tabList.add(bean3);
            tabList.add(bean4);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList,0);
        viewPager.setAdapter(mViewPagerAdapter);
        // The tabs are created from the pager adapter, so the adapter must be set first, as it is
        // on the line above.
        tablayout.setupWithViewPager(viewPager);
        // Opens on the first page without a scroll animation.
        viewPager.setCurrentItem(0,false);
        mViewPagerAdapter.setTabList(tabList);
    }

}

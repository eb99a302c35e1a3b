/*
 * Review list screen: a title bar over three tabs (pending, approved, rejected) whose pages come
 * from ViewPagerAdapter over the support fragment manager. bindViews wires the title and tabs and
 * then builds the pager, so initPager runs only after both views are found.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约：审核列表
 */
public class SignListActivity extends XCompatActivity {
    private static final String TAG = SignListActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private LinearLayout rlTitleBar;
    private TabLayout tablayout;
    private ViewPager viewPager;
    /**
     * Tab order fixes page order: index 0 pending, 1 approved, 2 rejected.
     */
    List<TabColumnBean> tabList;
    private ViewPagerAdapter mViewPagerAdapter;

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
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.sign_check_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_follow);
        // Unselecting a tab drops any custom view it had, so it falls back to the default tab
        // look.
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

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * The adapter must be set before setupWithViewPager, which builds the tabs from the adapter's
     * pages; page 0 is then selected without animation.
     */
    private void initPager() {
        tabList = new ArrayList<>();
        TabColumnBean bean1 = new TabColumnBean();
        bean1.name = "待审核";
        TabColumnBean bean2 = new TabColumnBean();
        bean2.name = "已通过";
        TabColumnBean bean3 = new TabColumnBean();
        bean3.name = "已驳回";
        tabList.add(bean1);
        tabList.add(bean2);
        tabList.add(bean3);
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 0);
        viewPager.setAdapter(mViewPagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
        // Hands the same list to the adapter again after the tabs are built.
        mViewPagerAdapter.setTabList(tabList);

    }

    @Override
    public void handleData() {
        super.handleData();
    }


}

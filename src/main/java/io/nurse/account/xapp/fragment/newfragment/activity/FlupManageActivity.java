/*
 * Hosts two FlupFragment pages, created with flage "my" and "all", under a two-tab TabLayout. The
 * title's right text opens NewFlupManageActivity. bindViews fills the tab titles first, then
 * builds the tabs and then the pager. Tab selection and page swipes keep each other in step, so a
 * selected tab moves the pager and a selected page selects its tab.
 */
package io.nurse.account.xapp.fragment.newfragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.fragment.newfragment.fragment.FlupFragment;
import io.nurse.account.xapp.util.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FlupManageActivity extends XCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {


    private LayoutTitle mLayoutTitle;

    @Override
    public Object getContentView() {
        return R.layout.activity_flup_manage;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("随访管理");
        mLayoutTitle.setRight_txt("新建");
        mLayoutTitle.setRight_txt_color(Color.parseColor("#1CC8C9"));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FlupManageActivity.this, NewFlupManageActivity.class));
            }
        });
        // list is set up by its field initializer, which runs before bindViews. initTabLayout
        // reads indexes 0 and 1, so both adds must come before it.
        list.add("我的");
        list.add("全部");
        initTabLayout();
        initTabViewpager();

    }

    private TabLayout tab_title;
    private ViewPager vp_pager;
    private ArrayList<String> list = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * 初始化vp
     */
    private void initTabViewpager() {
        // flage goes in each page's arguments, so a page that the system recreates keeps it.
        FlupFragment r1 = new FlupFragment();
        Bundle my = new Bundle();
        my.putString("flage", "my");
        r1.setArguments(my);
        FlupFragment r2 = new FlupFragment();
        Bundle all = new Bundle();
        all.putString("flage", "all");
        r2.setArguments(all);

        fragmentList.add(r1);
        fragmentList.add(r2);
        vp_pager = (ViewPager) findViewById(R.id.vp_pager);
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp_pager.setAdapter(pagerAdapter);
        vp_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting a tab that is already selected triggers onTabReselected rather than
                // onTabSelected, and setCurrentItem on the current page reports no page change. So
                // the two listeners do not call each other in a loop.
                tab_title.getTabAt(position).select();
            }
        });
    }

    private void initTabLayout() {
        tab_title = (TabLayout) findViewById(R.id.tab_title);
        //添加tab标签
        tab_title.addTab(tab_title.newTab().setText(list.get(0)));
        tab_title.addTab(tab_title.newTab().setText(list.get(1)));
        // The listener is added after both tabs. The automatic selection of the first added tab
        // therefore never reaches onTabSelected, which runs before vp_pager exists.
        tab_title.addOnTabSelectedListener(this);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions follow the fragmentList order: 0 is the "my" page and 1 is the "all" page.
        vp_pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
    }
}

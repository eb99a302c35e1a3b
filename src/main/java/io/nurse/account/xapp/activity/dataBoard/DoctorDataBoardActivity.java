/*
 * Builds a data board screen with a title bar, a tab strip and a swipeable pager. bindViews sets
 * up the title with a back button that finishes the activity, finds both views, attaches a tab
 * listener, and then calls initPager. initPager creates two tab columns and gives them to a
 * ViewPagerAdapter on the support fragment manager. It then links the tab strip to the pager.
 * onResume reapplies light status-bar mode each time the screen comes back to the front.
 */
package io.nurse.account.xapp.activity.dataBoard;

import android.view.View;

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

public class DoctorDataBoardActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private TabLayout tablayout;
    private ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private List<TabColumnBean> tabList;
    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_data_board;
    }

    @Override
    public void bindViews() {
        mLayoutTitle= new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("数据看板")
                .setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(v-> finish());
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_follow);
        // When a tab loses selection its custom view is removed. The selected and reselected
        // callbacks do nothing.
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
        // Runs last because initPager uses both tablayout and viewPager, which are only found
        // above.
        initPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private void initPager() {
        tabList = new ArrayList<>();

        TabColumnBean tabColumnBean = new TabColumnBean("销量统计");
        TabColumnBean bean = new TabColumnBean("服务统计");

        tabList.add(tabColumnBean);
        tabList.add(bean);

        // The value 9 goes through to ViewPagerAdapter unchanged; what it selects is decided
        // inside that class.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 9);
        viewPager.setAdapter(mViewPagerAdapter);
        // Called after setAdapter so the tab strip is filled from the adapter's pages; with no
        // adapter yet there would be nothing to link to.
        tablayout.setupWithViewPager(viewPager);
        // Passing false opens the first tab's page at once, with no scroll animation.
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);
    }
}

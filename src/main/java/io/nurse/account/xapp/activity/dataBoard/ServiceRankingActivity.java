/*
 * Builds a ranking screen with a title bar and three tabs over a pager. bindViews sets up the
 * title with a back button that finishes the activity, finds the tab strip and the pager, and
 * attaches a tab listener before calling initPager. initPager creates three tab columns and gives
 * them to a ViewPagerAdapter on the support fragment manager. It then links the tab strip to the
 * pager and opens the first page. onResume reapplies light status-bar mode.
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

public class ServiceRankingActivity extends XCompatActivity {
   private static final String TAG = "ServiceRankingActivity";
    private LayoutTitle mLayoutTitle;
    private TabLayout tablayout;
    private ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private List<TabColumnBean> tabList;
    @Override
    public Object getContentView() {
        return R.layout.activity_service_ranking;
    }

    @Override
    public void bindViews() {
        mLayoutTitle= new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("服务排行")
                .setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(v-> finish());
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_rank);
        // An unselected tab has its custom view removed; the other two callbacks are empty.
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
        // Must follow the two findViewById calls, since initPager uses both views.
        initPager();
    }

    private void initPager() {
         tabList=new ArrayList<>();
        TabColumnBean bean1 = new TabColumnBean("服务榜");
        TabColumnBean bean2 = new TabColumnBean("科室榜");
        TabColumnBean bean3 = new TabColumnBean("人员榜");
        tabList.add(bean1);
        tabList.add(bean2);
        tabList.add(bean3);
        // The tab order here is the page order. The value 10 is passed to ViewPagerAdapter
        // unchanged and interpreted there.
        mViewPagerAdapter=new ViewPagerAdapter(getSupportFragmentManager(), tabList, 10);
        viewPager.setAdapter(mViewPagerAdapter);
        // setupWithViewPager comes after setAdapter so the tabs are created from the adapter's
        // pages.
        tablayout.setupWithViewPager(viewPager);
        // Opens the first tab without a scroll animation.
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

}

/*
 * Shows service packs in four tabs backed by a ViewPager. bindViews builds the tab list from the
 * intent's "type" extra, and any ChatService event posted on EventBus closes the screen.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.user.ChatService;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：服务包列表
 */
public class ServicePackListActivity extends XCompatActivity {


    private LayoutTitle mLayoutTitle;
    private TabLayout tablayout;
    private ViewPager viewPager;
    private List<TabColumnBean> tabList;
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public Object getContentView() {
        return R.layout.activity_service_pack_list;
    }

    /**
     * Returning true marks this activity as an EventBus user for the base class, which is how
     * onMessageEvent gets its posts.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, and any non-null ChatService event closes the screen whatever it
     * contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatService event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("服务包");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.vp_follow);
        tablayout = (TabLayout) findViewById(R.id.tablayout);

        // A missing "type" extra falls back to 0. All four tabs carry the same type and differ
        // in name, systemId (6 medical, 4 insurance, 2 vaccine, 1 medicine) and position.
        int serviceType = getIntent().getIntExtra("type", 0);
        tabList = new ArrayList<>();
        TabColumnBean bean = new TabColumnBean();
        bean.setName("医疗服务");
        bean.setSystemId(6);
        bean.setType(serviceType);
        TabColumnBean beanTwo = new TabColumnBean();
        beanTwo.setName("保险服务");
        beanTwo.setSystemId(4);
        beanTwo.setType(serviceType);
        TabColumnBean beanThree = new TabColumnBean();
        beanThree.setName("疫苗服务");
        beanThree.setSystemId(2);
        beanThree.setType(serviceType);
        TabColumnBean beanFour = new TabColumnBean();
        beanFour.setName("药品服务");
        beanFour.setSystemId(1);
        beanFour.setType(serviceType);
        tabList.add(bean);
        tabList.add(beanTwo);
        tabList.add(beanThree);
        tabList.add(beanFour);
        // The adapter receives the four-entry tab list, and setupWithViewPager then builds one tab
        // per page.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 4);
        viewPager.setAdapter(mViewPagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        // Opens on the first tab, the medical-service one, without a scroll animation.
        viewPager.setCurrentItem(0, false);
        // Passes the same tab list to the adapter again after it has been attached.
        mViewPagerAdapter.setTabList(tabList);
    }

}

/*
 * Shows the education-material center as two swipeable pages under a two-tab strip, and both pages
 * are CollectFragment instances built from the same launch values. bindViews sets up the title bar
 * with a back button and fills the tab labels. It then reads typeJump and differenceType from the
 * intent, each 0 when absent, and builds the tabs before the pager. A tab tap moves the pager and
 * a swipe selects the matching tab, so the two stay in step. Any ChatEven that arrives on the
 * EventBus closes the screen.
 */
package io.nurse.account.xapp.fragment.newfragment.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.user.ChatEven;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.fragment.newfragment.fragment.CollectFragment;
import io.nurse.account.xapp.util.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropagandaActivity extends XCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Tab labels. Index 0 and 1 must line up with the fragment order in fragmentList, because tabs
     * and pages are matched only by position.
     */
    private ArrayList<String> list = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    private ViewPager vp_pager;
    private TabLayout tab_title;

    private LayoutTitle mLayoutTitle;
    private int typeJump;
    private int differenceType;

    @Override
    public Object getContentView() {
        return R.layout.activity_propaganda;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("宣教中心");

        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        list.add("我的收藏");
        list.add("全部");

        typeJump = getIntent().getIntExtra("typeJump", 0);
        differenceType = getIntent().getIntExtra("differenceType", 0);
        // Tabs are built first because the page-change listener added in initTabViewpager reads
        // tab_title.
        initTabLayout();
        initTabViewpager();
    }

    /**
     * Any non-null ChatEven closes this screen, including the one the detail screen posts when its
     * send button is pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatEven even) {
        if (even != null)
            finish();
    }

    private void initTabViewpager() {

        Bundle bundle = new Bundle();
        // Both pages get the same two intent values. Only the type (1 or 2) tells them apart; it
        // goes in the arguments, so a page that the system recreates keeps it.
        bundle.putInt("typeJump", typeJump);
        bundle.putInt("differenceType", differenceType);
        CollectFragment mineCollectFragment = new CollectFragment();
        mineCollectFragment.setArguments(bundle);
        bundle.putInt("type", 1);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("typeJump", typeJump);
        bundle1.putInt("differenceType", differenceType);
        CollectFragment mineCollectFragments = new CollectFragment();
        mineCollectFragments.setArguments(bundle1);
        bundle1.putInt("type", 2);

        // Page order here fixes which tab each page belongs to: the page with type 1 sits under
        // the first label and the page with type 2 under the second.
        fragmentList.add(mineCollectFragment);
        fragmentList.add(mineCollectFragments);

        vp_pager = (ViewPager) findViewById(R.id.vp_pager);
        MyFragmentPagerAdapter myFragmentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp_pager.setAdapter(myFragmentAdapter);

        vp_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selecting the tab calls onTabSelected, which points the pager at the page it is
                // already showing.
                tab_title.getTabAt(position).select();
            }
        });
    }

    private void initTabLayout() {
        tab_title = (TabLayout) findViewById(R.id.tab_title);
        tab_title.addTab(tab_title.newTab().setText(list.get(0)));
        tab_title.addTab(tab_title.newTab().setText(list.get(1)));
        // Registered after the tabs are added, so TabLayout's automatic selection of its first tab
        // does not reach onTabSelected while vp_pager is still unset.
        tab_title.addOnTabSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean isUseEventBus() {
        // True so this activity takes part in the EventBus; the ChatEven subscriber above depends
        // on it.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position maps straight to page index, because tabs and fragments were added in the
        // same order.
        vp_pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

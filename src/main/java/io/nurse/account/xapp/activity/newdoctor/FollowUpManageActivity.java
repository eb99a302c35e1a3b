/*
 * Shows a follow-up management screen with two tabs, "我的" and "全部", each backed by its own
 * FollowUpFragment page in a ViewPager. bindViews sets up the title bar, reads the chatName and
 * chatId extras, fills the tab labels, then builds the tabs before the pager. Tab taps and page
 * swipes are kept in step: onTabSelected moves the pager, and a page-change listener selects the
 * matching tab. The screen opts into the event bus through isUseEventBus and closes itself when a
 * FollowChatEven arrives.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.user.FollowChatEven;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.fragment.FollowUpFragment;
import io.nurse.account.xapp.fragment.newfragment.activity.NewFlupManageActivity;
import io.nurse.account.xapp.util.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 随访管理
 */
public class FollowUpManageActivity extends XCompatActivity implements TabLayout.OnTabSelectedListener,View.OnClickListener {

    private TabLayout tab_title;
    private ViewPager vp_pager;
    /**
     * Tab labels, read by index 0 and 1 in initTabLayout, so both labels must be added before that
     * call.
     */
    private ArrayList<String> list = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    private LayoutTitle mLayoutTitle;
    private String chatId;
    private String chatName;

    @Override
    public Object getContentView() {
        return R.layout.activity_flup_manage;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("随访管理");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // "新建" opens NewFlupManageActivity on top of this screen without finishing it.
        mLayoutTitle.setRight_txt("新建").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));
        mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FollowUpManageActivity.this, NewFlupManageActivity.class));
            }
        });

        // Either extra is null when the launching Intent did not supply it.
        chatName = getIntent().getStringExtra("chatName");
        chatId = getIntent().getStringExtra("chatId");

        list.add("我的");
        list.add("全部");

        // Tabs come first: the pager's page listener reads tab_title, so it must already be
        // assigned.
        initTabLayout();
        initTabViewpager();

    }


    /**
     * Any non-null FollowChatEven closes the screen; it is delivered on the main thread, so
     * finish() runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowChatEven followChatEven) {
        if (followChatEven != null) {
            finish();
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    private void initTabViewpager() {
        // Both pages get the same chatName and chatId. Only flage ("my" or "all") tells them apart;
        // it goes in each page's own copy, so a page that the system recreates keeps it. chatName
        // and chatId are null when the extras were not supplied.
        Bundle bundle = new Bundle();
        bundle.putString("chatName", chatName);
        bundle.putString("chatId", chatId);
        FollowUpFragment follow01 = new FollowUpFragment();
        Bundle my = new Bundle(bundle);
        my.putString("flage", "my");
        follow01.setArguments(my);
        FollowUpFragment follow02 = new FollowUpFragment();
        Bundle all = new Bundle(bundle);
        all.putString("flage", "all");
        follow02.setArguments(all);
        fragmentList.add(follow01);
        fragmentList.add(follow02);

        vp_pager = findViewById(R.id.vp_pager);
        MyFragmentPagerAdapter fragmentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp_pager.setAdapter(fragmentAdapter);

        vp_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both the pager and the tab bar hold exactly two entries, so getTabAt(position)
                // finds a tab. Selecting it calls back into onTabSelected, which sets the pager to
                // the same position.
                tab_title.getTabAt(position).select();
            }
        });
    }


    private void initTabLayout() {
        tab_title = (TabLayout) findViewById(R.id.tab_title);
        tab_title.addTab(tab_title.newTab().setText(list.get(0)));
        tab_title.addTab(tab_title.newTab().setText(list.get(1)));
        // The listener is attached only after both tabs exist, so selecting the first tab on add
        // does not reach onTabSelected while vp_pager is still null.
        tab_title.addOnTabSelectedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position maps directly to the page: 0 is the "my" fragment and 1 is the "all"
        // fragment.
        vp_pager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

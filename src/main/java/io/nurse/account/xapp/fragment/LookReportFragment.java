/*
 * Hosts a two-tab ViewPager of reports, the ones the user submitted and the ones the user
 * received, plus a filter button that opens a screening dialog for the tab in view. The last
 * filter chosen for each tab is kept in fields and passed back as arguments when that tab's dialog
 * is opened again. A chosen filter is posted on the default EventBus, as ScreenEven with current
 * item 0 for the submitted tab or as ScreenReceivedEven with current item 1 for the received tab.
 */
package io.nurse.account.xapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XFragment;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.ScreenEven;
import io.nurse.account.xapp.bean.ScreenReceivedEven;
import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.custom.VisitReceivedScreenDialog;
import io.nurse.account.xapp.custom.VisitScreenDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LookReportFragment extends XFragment implements View.OnClickListener {
    private ImageView ivLeft;
    private TabLayout tablayout;
    private ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private TextView screen;
    private List<TabColumnBean> tabList;
    private VisitScreenDialog visitScreenDialog;
    private VisitReceivedScreenDialog visitReceivedScreenDialog;
    /**
     * Last filter picked in each tab's dialog. These stay empty until the first choice and are
     * passed to the dialogs as their "type", "time" and "name" arguments.
     */
    private String mSubmittedId, mSubmittedTime = "", mSubmittedType = "";
    private String mReceivedType = "", mReceivedTime = "", mReceivedName = "";


    public static LookReportFragment newInstance() {
        LookReportFragment fragment = new LookReportFragment();
        return fragment;
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_look_report;
    }

    @Override
    public void bindViews() {
        ivLeft = mRootView.findViewById(R.id.iv_left);
        ivLeft.setOnClickListener(this);
        tablayout = mRootView.findViewById(R.id.tablayout);
        viewPager = mRootView.findViewById(R.id.vp_follow);
        screen = mRootView.findViewById(R.id.tv_screen);
        screen.setOnClickListener(this);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // With the custom view removed on deselect, the tab falls back to the TabLayout
                // default view.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initPager();
        // Logs the "workbench_lookReport" analytics event through the Umeng MobclickAgent each
        // time the views are bound.
        MobclickAgent.onEvent(getContext(),"workbench_lookReport");
    }

    private void initPager() {
        tabList = new ArrayList<>();
        TabColumnBean submit = new TabColumnBean("我提交的");
        TabColumnBean submitted = new TabColumnBean("我收到的");

        tabList.add(submit);
        tabList.add(submitted);
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), tabList,7);
        viewPager.setAdapter(mViewPagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        // Opens on the submitted tab, with no scroll animation.
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            getActivity().finish();
        } else if (v.getId() == R.id.tv_screen) {
            // Tab 0 gets the submitted-reports dialog, filled with its type and time. Any other
            // tab gets the received dialog, which also takes a name.
            if (viewPager.getCurrentItem() == 0) {
                visitScreenDialog = VisitScreenDialog.newInstance();
                Bundle bd = new Bundle();
                bd.putString("type", mSubmittedType);
                bd.putString("time", mSubmittedTime);
                visitScreenDialog.setArguments(bd);
                visitScreenDialog.show(getChildFragmentManager(), "visitScreenDialog");
                getScreen();
            } else {
                visitReceivedScreenDialog = VisitReceivedScreenDialog.newInstance();
                Bundle bd = new Bundle();
                bd.putString("type", mReceivedType);
                bd.putString("time", mReceivedTime);
                bd.putString("name", mReceivedName);
                visitReceivedScreenDialog.setArguments(bd);
                visitReceivedScreenDialog.show(getChildFragmentManager(), "visitScreenDialog");
                getScreen();
            }
        }
    }

    /**
     * When fired, each listener first saves the picked type and time (and the name for received
     * reports) so the next dialog opens with them, then posts its event. The id goes through
     * String.valueOf, which turns a null id into the text "null".
     */
    private void getScreen() {
        VisitScreenDialog.newInstance().setOnClickListener(new VisitScreenDialog.OnItemClickListener() {
            @Override
            public void onItem(String type, String time, String id, int position) {
                ScreenEven eventBus = new ScreenEven();
                eventBus.setId(String.valueOf(id));
                eventBus.setTime(time);
                eventBus.setType(type);
                // Index 0 marks the filter as belonging to the submitted tab.
                eventBus.setCurrentItem(0);
                mSubmittedType = type;
                mSubmittedTime = time;
                EventBus.getDefault().post(eventBus);

            }
        });

        VisitReceivedScreenDialog.newInstance().setOnClickListener(new VisitReceivedScreenDialog.OnItemClickListener() {
            @Override
            public void onItem(String type, String time, String id, String name) {
                ScreenReceivedEven eventBus = new ScreenReceivedEven();
                eventBus.setId(String.valueOf(id));
                eventBus.setTime(time);
                eventBus.setType(type);
                // Index 1 marks the filter as belonging to the received tab.
                eventBus.setCurrentItem(1);
                mReceivedType = type;
                mReceivedTime = time;
                mReceivedName = name;
                EventBus.getDefault().post(eventBus);
            }
        });
    }
}

/*
 * Consulting-room screen with five fixed tabs over a ViewPager, plus a back icon and a settings
 * link that opens RoomSettingActivity. bindViews finds the views and installs a tab listener that
 * gives the selected tab a centred, theme-coloured label. It then calls initPager, which builds
 * the tab list, attaches the adapter and links the tabs to the pager.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.IntentUtil;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity acts as the click listener only for the settings text; the back icon has its own
 * listener.
 */
public class MineConsultingRoomActivity extends XCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TabLayout tablayout;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * One entry per tab, in display order; each entry carries only a name.
     */
    private List<TabColumnBean> tabList;

    private TextView setting;
    private ImageView back;


    @Override
    public Object getContentView() {
        return R.layout.activity_mine_consult_room;
    }

    @Override
    public void bindViews() {
        viewPager = findViewById(R.id.vp_follow);
        tablayout = findViewById(R.id.tablayout);
        setting = findViewById(R.id.tv_setting);
        setting.setOnClickListener(this);
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineConsultingRoomActivity.this.finish();
            }
        });

        tabList = new ArrayList<>();
        // The listener is registered before initPager links the tabs, so it is already in place
        // when the first tab is selected.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(MineConsultingRoomActivity.this);
                // applyDimension with the px unit returns 16 unchanged, and that value is then
                // applied as sp, so the label is 16sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16,
                        getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.theme_color));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view restores the tab's default label once another tab takes
                // the selection.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initPager();
    }

    private void initPager() {
        TabColumnBean tabColumnBean1 = new TabColumnBean();
        tabColumnBean1.setName("待处理");

        TabColumnBean tabColumnBean2 = new TabColumnBean();
        tabColumnBean2.setName("咨询中");

        TabColumnBean tabColumnBean3 = new TabColumnBean();
        tabColumnBean3.setName("报告解读");

        TabColumnBean tabColumnBean4 = new TabColumnBean();
        tabColumnBean4.setName("加号审批");

        TabColumnBean tabColumnBean5 = new TabColumnBean();
        tabColumnBean5.setName("新患者");

        // Order here is tab order, so "待处理" is index 0 and "新患者" is index 4.
        tabList.add(tabColumnBean1);
        tabList.add(tabColumnBean2);
        tabList.add(tabColumnBean3);
        tabList.add(tabColumnBean4);
        tabList.add(tabColumnBean5);


        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 11);
        viewPager.setAdapter(mViewPagerAdapter);
        // Builds the tabs from the adapter's pages, so it must come after setAdapter.
        tablayout.setupWithViewPager(viewPager);
        // Opens on the first tab without a scroll animation.
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id; the settings text is the only view registered with this
        // listener.
        if (view.getId() == R.id.tv_setting) {
            // 咨询室设置
            IntentUtil.intent(this, RoomSettingActivity.class);
        }
    }
}

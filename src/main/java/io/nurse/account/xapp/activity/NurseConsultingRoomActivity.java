/*
 * Order-management screen with three tabs (pending, consulting, completed) backed by
 * ViewPagerAdapter and linked to a TabLayout. bindViews wires its own title text and back icon,
 * adds a listener that restyles the selected tab, then calls initPager, which creates the tabs.
 * The listener is added first so it is already in place when initPager creates them. On selection
 * a tab gets a themed TextView; unselection removes it again.
 */
package io.nurse.account.xapp.activity;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;

import java.util.ArrayList;
import java.util.List;

public class NurseConsultingRoomActivity extends XCompatActivity implements View.OnClickListener {
    private TextView title;
    private ImageView back;
    private TabLayout tablayout;
    private ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private List<TabColumnBean> tabList;

    @Override
    public Object getContentView() {
        return R.layout.activity_consult_room;
    }

    @Override
    public void bindViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_follow);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        title = (TextView) findViewById(R.id.tv_title);
        back = (ImageView) findViewById(R.id.iv_back);
        title.setText("订单管理");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Created before initPager, which fills it with the three tabs in page order.
        tabList = new ArrayList<>();
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a centered TextView in the theme color; applyDimension
                // with COMPLEX_UNIT_PX returns the value unchanged, so 16 becomes 16sp here.
                TextView view = new TextView(NurseConsultingRoomActivity.this);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16,
                                NurseConsultingRoomActivity.this.getResources().getDisplayMetrics()));
                view.setTextColor(getResources().getColor(R.color.theme_color));
                view.setText(tab.getText());
                view.setGravity(Gravity.CENTER);
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view gives tabs that are no longer selected the TabLayout's
                // default style again.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initPager();
    }

    private void initPager() {
        TabColumnBean tabPendingProcessing = new TabColumnBean();
        tabPendingProcessing.setName("待处理");
        TabColumnBean tabConsulting = new TabColumnBean();
        tabConsulting.setName("咨询中");
        TabColumnBean tabEnd = new TabColumnBean();
        tabEnd.setName("已完成");
        tabList.add(tabPendingProcessing);
        tabList.add(tabConsulting);
        tabList.add(tabEnd);
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 14);
        viewPager.setAdapter(mViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it must follow
        // setAdapter.
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);
    }

    @Override
    public void onClick(View view) {

    }
}

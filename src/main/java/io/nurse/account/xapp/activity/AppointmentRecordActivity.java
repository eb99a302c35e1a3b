/*
 * Shows appointment records split into five status tabs (all, awaiting acceptance, awaiting
 * service, completed, cancelled) over a ViewPager whose pages come from ViewPagerAdapter.
 * bindViews sets up the title bar, finds the views and registers the tab styling listener, then
 * calls initViewPager. initViewPager builds the tab list, attaches the adapter and links the
 * TabLayout to the pager. The selected tab is drawn with a themed custom TextView, and onResume
 * switches the status bar to light mode each time the screen comes back.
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
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentRecordActivity extends XCompatActivity {

    private TabLayout tablayout;
    private ViewPager viewPager;
    private ImageView divider;
    private List<TabColumnBean> tabList;
    private ViewPagerAdapter mViewPagerAdapter;
    private LayoutTitle mLayoutTitle;


    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_service_record;
    }

    @Override
    public void bindViews() {
        // The title bar shows the screen title in the centre and a back icon whose click simply
        // finishes this activity.
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("预约记录");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.vp_follow);
        divider = (ImageView) findViewById(R.id.iv_divider);
        // The shared layout's divider image is hidden on this screen.
        divider.setVisibility(View.GONE);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new TextView is built on each selection. Applying the PX unit returns 16
                // unchanged, so the label is 16 sp, centred and in the theme colour.
                TextView textView = new TextView(AppointmentRecordActivity.this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.theme_color));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view lets the tab fall back to its default look, so only the
                // selected tab keeps the themed label.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private void initViewPager() {
        // The order of this list sets the tab order: position 0 is the all-records tab, followed
        // by the four statuses.
        tabList = new ArrayList<>();

        TabColumnBean tabColumnBean = new TabColumnBean();
        tabColumnBean.setName("全部");

        TabColumnBean tabColumnBean1 = new TabColumnBean();
        tabColumnBean1.setName("待接单");

        TabColumnBean tabColumnBean2 = new TabColumnBean();
        tabColumnBean2.setName("待服务");

        TabColumnBean tabColumnBean3 = new TabColumnBean();
        tabColumnBean3.setName("已完成");

        TabColumnBean tabColumnBean4 = new TabColumnBean();
        tabColumnBean4.setName("已取消");

        tabList.add(tabColumnBean);
        tabList.add(tabColumnBean1);
        tabList.add(tabColumnBean2);
        tabList.add(tabColumnBean3);
        tabList.add(tabColumnBean4);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 13);
        viewPager.setAdapter(mViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to run
        // after setAdapter. setCurrentItem(0, false) then jumps to the first page without a scroll
        // animation.
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);
    }
}

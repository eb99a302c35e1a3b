/*
 * Shows posters in tabs that come from the server. bindViews wires up the tab styling, asks for
 * the tab list and logs a MobclickAgent analytics event. When the response arrives, initPager
 * turns each entry into a TabColumnBean and hands the list to a ViewPagerAdapter. The TabLayout
 * then takes its tabs from that adapter. The selected tab is drawn with a custom blue TextView,
 * and the others fall back to the default tab view.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.PosterTabResponseBean;
import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

public class PosterListActivity extends XCompatActivity {
    private static final String TAG = "PosterListActivity";
    private LayoutTitle mLayoutTitle;
    private TabLayout tablayout;
    private ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private List<TabColumnBean> tabList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_poster_list;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("海报");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tablayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.vp_follow);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new TextView is built on each selection and holds the tab's current text.
                TextView tabTextView = new TextView(PosterListActivity.this);
                // Applying COMPLEX_UNIT_PX returns the number unchanged, so 16 stays 16 and the
                // size set is 16sp on any screen density.
                tabTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                tabTextView.setTextColor(getResources().getColor(R.color.color_1E8EFE));
                tabTextView.setText(tab.getText());
                tabTextView.setGravity(Gravity.CENTER);
                tab.setCustomView(tabTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view brings back the TabLayout's default rendering for tabs
                // that are not selected.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The request is sent from bindViews, so the pager stays empty until the callback runs
        // initPager.
        getTabType();
        MobclickAgent.onEvent(this, "workbench_notice");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
    }

    private void getTabType() {
        XHttp.postNormal(ServiceAPI.class)
                .PosterTab().enqueue(new XCallback<List<PosterTabResponseBean>>() {
            @Override
            public void onSuccess(List<PosterTabResponseBean> response) {
                Log.d(TAG, "onSuccess: PosterList" + response);
                // The HUD is closed in all three callbacks, so any HUD that is open ends when the
                // request does.
                ProgressDialogUtils.closeHUD();
                // A null response leaves the pager without an adapter. An empty list builds an
                // adapter with no pages and no tabs.
                if (response != null) {
                    initPager(response);
                }

            }

            @Override
            public void onErrCode(String errCode, String errMsg, List<PosterTabResponseBean> response) {
                ProgressDialogUtils.closeHUD();

                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

    private void initPager(List<PosterTabResponseBean> response) {
        tabList = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            // Only the name and code are copied into each TabColumnBean. The order of the response
            // sets the order of the tabs.
            TabColumnBean posterBean = new TabColumnBean();
            posterBean.setName(response.get(i).getName());
            posterBean.setCode(response.get(i).getCode());
            tabList.add(posterBean);
        }

        // The pager needs its adapter before setupWithViewPager. That call builds the tabs from
        // the adapter's pages, so calling it earlier would give no tabs.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList, 8);
        viewPager.setAdapter(mViewPagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        // Passing false jumps straight to the first page without a scroll animation.
        viewPager.setCurrentItem(0, false);
        mViewPagerAdapter.setTabList(tabList);

    }
}

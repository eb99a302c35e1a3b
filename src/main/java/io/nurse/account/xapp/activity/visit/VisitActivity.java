/*
 * Hosts a two-page swiper with two header tabs: page 0 is a write-report fragment and page 1 a
 * look-report fragment. bindViews sets things up in order. It finds the views, builds the tab list
 * and the fragment list at matching indices, sets the adapter, then styles the tabs. A tap on a
 * header area moves the pager, and the pager's page-selected callback restyles the tabs, so both
 * taps and swipes go through changePageSelect.
 */
package io.nurse.account.xapp.activity.visit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;

import io.nurse.account.R;
import io.nurse.account.xapp.fragment.LookReportFragment;
import io.nurse.account.xapp.fragment.WriteReportFragment;
import io.nurse.account.xapp.util.MyFragmentPagerAdapter;
import io.nurse.account.xapp.util.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访主页面
 *
 * */

public class VisitActivity extends XCompatActivity implements View.OnClickListener {

    private TextView writeReport;
    private TextView lookReport;
    private ViewPagerSlide viewPager;
    private List<Fragment> fragmentList;
    private List<TextView> textViewList;
    private LinearLayout ll_write_report;
    private LinearLayout ll_look_report;

    @Override
    public Object getContentView() {
        return R.layout.activity_visit;
    }

    @Override
    public void bindViews() {

        viewPager = (ViewPagerSlide) findViewById(R.id.view_pager);
        writeReport = (TextView)findViewById(R.id.tv_write_report);
        lookReport = (TextView)findViewById(R.id.tv_look_report);
        ll_write_report = (LinearLayout)findViewById(R.id.ll_write_report);
        ll_write_report.setOnClickListener(this);
        ll_look_report = (LinearLayout)findViewById(R.id.ll_look_report);
        ll_look_report.setOnClickListener(this);

        // Tab order must match fragmentList below, because changePageSelect treats a tab's list
        // index as the page index.
        textViewList = new ArrayList<>();
        textViewList.add(writeReport);
        textViewList.add(lookReport);

        fragmentList = new ArrayList<>();
        WriteReportFragment mWriteReportFragment = WriteReportFragment.newInstance();
        fragmentList.add(mWriteReportFragment);
        LookReportFragment mLookReportFragment = LookReportFragment.newInstance();
        fragmentList.add(mLookReportFragment);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The tabs are styled by hand here because the page-change listener is only registered
        // afterwards, so the initial selection of page 0 reaches no callback.
        changePageSelect(0);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs
        // recreates neither one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changePageSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //点击拜访报告主页
        MobclickAgent.onEvent(this, "workbench_visit");
    }

    /**
     * Highlights the tab at index i and resets every other tab: the chosen one is enabled with
     * white text on the selected shape, and the rest are disabled with dark text on a white shape.
     * For i = 1, lookReport is highlighted and writeReport is reset; an i outside 0..1 leaves both
     * reset.
     */
    private void changePageSelect(int i){
        for (int j = 0; j < textViewList.size(); j++) {
            if(i == j){
                textViewList.get(j).setEnabled(true);
                textViewList.get(j).setTextColor(getResources().getColor(R.color.white));
                textViewList.get(j).setBackground(getResources().getDrawable(R.drawable.shape_rectangle1_30aff0));
            }else {
                textViewList.get(j).setEnabled(false);
                textViewList.get(j).setTextColor(getResources().getColor(R.color.text_color_333));
                textViewList.get(j).setBackground(getResources().getDrawable(R.drawable.shape_rectangle1_white));
            }
        }
    }

    /**
     * Only moves the pager; the tab styling follows through onPageSelected once the page actually
     * changes.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ll_write_report){
            viewPager.setCurrentItem(0);
        }else if(view.getId() == R.id.ll_look_report){
            viewPager.setCurrentItem(1);
        }
    }
}

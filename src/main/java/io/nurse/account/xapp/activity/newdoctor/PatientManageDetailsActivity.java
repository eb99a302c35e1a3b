/*
 * Builds a patient detail screen with header fields, a three-tab pager (consult records, follow-up
 * plan, schedule) and a drop-down menu popup. bindViews creates the lists before initTabViewpager
 * fills them, and builds the popup before the more-features tap handler can show it. Tab taps and
 * page swipes are kept in step by listeners in both directions. This depends on the tabs and the
 * fragments being added in the same order.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.IntentUtil;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.fragment.newfragment.fragment.ConsultRecordsFragment;
import io.nurse.account.xapp.fragment.newfragment.fragment.FollowPlanFragment;
import io.nurse.account.xapp.fragment.newfragment.fragment.PatientScheduleFragment;
import io.nurse.account.xapp.util.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者管理主页
 */
public class PatientManageDetailsActivity extends XCompatActivity {

    /**
     * 角标文字
     */
    private TextView patientTitle;
    /**
     * 更多功能
     */
    private ImageView ivMoreFeatures;
    /**
     * 头像
     */
    private RoundedImageView rivPatientPng;
    /**
     * 昵称
     */
    private TextView patientName;
    /**
     * 加入时间
     */
    private TextView joinTime;
    /**
     * 扫码进组
     */
    private TextView scanPatients;
    /**
     * 随访时间
     */
    private TextView date;
    /**
     * 电话号码
     */
    private TextView phone;
    /**
     * 住院号/门诊号
     */
    private EditText admissionNumber;
    /**
     * 床位号
     */
    private EditText bedNumber;
    /**
     * 备注
     */
    private TextView remarks;
    /**
     * 分组
     */
    private TextView grouping;
    /**
     * 弹出框
     */
    private PopupWindow window;
    private TabLayout tablayout;
    private ViewPager viewPager;

    private ViewPagerAdapter mViewPagerAdapter;
    private List<TabColumnBean> tabList;
    /**
     * Pages for the view pager, held in tab order, because the listeners map tab position i
     * directly to page i.
     */
    private List<Fragment> fragmentList;

    @Override
    public Object getContentView() {
        return R.layout.activity_patient_manage_details;
    }

    @Override
    public void bindViews() {
        patientTitle = findViewById(R.id.tv_patient_title);
        ivMoreFeatures = findViewById(R.id.iv_more_features);
        rivPatientPng = findViewById(R.id.riv_patient_png);
        patientName = findViewById(R.id.tv_patient_name);
        joinTime = findViewById(R.id.tv_join_time);
        scanPatients = findViewById(R.id.tv_scan_patients);
        date = findViewById(R.id.tv_date);
        phone = findViewById(R.id.tv_phone);
        admissionNumber = findViewById(R.id.et_admission_number);
        bedNumber = findViewById(R.id.et_bed_number);
        remarks = findViewById(R.id.tv_remarks);
        grouping = findViewById(R.id.tv_grouping);
        tablayout = findViewById(R.id.tab_layout_manage);
        viewPager = findViewById(R.id.vp_patient_manage);
        // Both lists must exist at this point because initTabViewpager adds to fragmentList right
        // away, and a null list would throw there.
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        initTabViewpager();
        // Creates the popup window field, which must exist before any tap on the more-features
        // icon, since that handler calls showAsDropDown on it.
        getPopup();

        grouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intent(PatientManageDetailsActivity.this, GroupingActivity.class);
            }
        });

        ivMoreFeatures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the popup below the tapped icon, and every tap reuses the single window
                // built in getPopup.
                window.showAsDropDown(v);
            }
        });
    }

    /**
     * 初始化Tab和viewpager
     */
    private void initTabViewpager() {
        // Tabs are added by hand at positions 0, 1 and 2, and this order decides which fragment
        // each tab shows.
        tablayout.addTab(tablayout.newTab().setText("咨询记录"));
        tablayout.addTab(tablayout.newTab().setText("随访计划"));
        tablayout.addTab(tablayout.newTab().setText("日程"));
        /**
         * 添加碎片
         */
        ConsultRecordsFragment consultRecordsFragment = ConsultRecordsFragment.getInstance();
        FollowPlanFragment followPlanFragment = FollowPlanFragment.getInstance();
        PatientScheduleFragment patientScheduleFragment = PatientScheduleFragment.getInstance();
        // Added in the same order as the tabs, so tab 1 (the follow-up plan) maps to page 1.
        fragmentList.add(consultRecordsFragment);
        fragmentList.add(followPlanFragment);
        fragmentList.add(patientScheduleFragment);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        // Swiping selects the matching hand-added tab (setupWithViewPager would replace those tabs
        // with the adapter's titles, which it has none of).
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        viewPager.setCurrentItem(0, false); //初始化显示第一个页面
        /**
         * 绑定OnTabSelectedListener事件,只需设置监听ViewPager, ViewPage和TabLayout就可以联系起来
         */
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's page, so tapping tab 2 shows the schedule
                // fragment.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        /**
         * 绑定OnPageChangeListener事件
         */
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position with no tab, so every page needs a tab, and
                // three of each keeps positions 0 to 2 valid. Selecting a tab that is already
                // selected goes to the empty onTabReselected, so this never loops back into
                // onTabSelected.
                tablayout.getTabAt(position).select();
            }
        });
    }

    /**
     * 初始化弹出框
     */
    private void getPopup() {
        // Inflated with no parent, so the root's layout params are dropped and the window size set
        // below decides the popup size.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.popup_patient_manage, null);
        // The size is a fixed 400 by 300 pixels, not scaled for screen density.
        window = new PopupWindow(bottomView, 400, 300);
        // A background drawable is what lets the outside-touch setting dismiss the popup on older
        // platform versions, and transparent keeps the layout's own look.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        // Focusable lets the popup take the back key, so back closes the popup before it reaches
        // the activity.
        window.setFocusable(true);
        window.setTouchable(true);

        TextView tvGroupDelete = bottomView.findViewById(R.id.tv_group_delete);
        TextView tvReportComplaints = bottomView.findViewById(R.id.tv_report_complaints);

        tvReportComplaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen, and nothing here dismisses the popup.
                IntentUtil.intent(PatientManageDetailsActivity.this, ReportComplaintsActivity.class);
            }
        });
    }
}

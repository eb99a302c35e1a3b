/*
 * Builds the home workbench screen and picks which panels and data to show from the current user's
 * doctorType. bindViews finds the views, sets up pull-to-refresh and calls swtichRole. swtichRole
 * toggles the doctor or agent layouts, starts that role's network requests and re-registers the
 * app-bar offset listener. XCallback responses fill the tab pager, the paged banners of common
 * applications and the four order-count labels; on errors they close the progress HUD and show a
 * toast. A Doctor event refetches the profile, saves it in UserManager and runs swtichRole again.
 * Clicks open the emergency-call sheet, which dials through callPhone after a permission check, or
 * open other screens through IntentUtil.
 */
package io.nurse.account.xapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.requesturl.RequestUrl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.spi.ShapeImageView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ConsultationNoticeActivity;
import io.nurse.account.xapp.activity.newdoctor.DoctorEstablishTeamActivity;
import io.nurse.account.xapp.activity.newdoctor.DoctorTeamActivity;
import io.nurse.account.xapp.activity.newdoctor.MedicineOnlineActivity;
import io.nurse.account.xapp.activity.newdoctor.MineCodeActivity;
import io.nurse.account.xapp.activity.newdoctor.MineConsultingRoomActivity;
import io.nurse.account.xapp.adapter.BannerViewAdapter;
import io.nurse.account.xapp.adapter.LooperPagerAdapter;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.ClassifyServiceBean;
import io.nurse.account.xapp.bean.CommonApplicationsBean;
import io.nurse.account.xapp.bean.CommonToolsBean;
import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.bean.newdoctor.ShowTeamBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.AutoLoopViewPager;
import com.raldenex.utils.StatusBarUtil;
import io.nurse.account.xapp.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Workbench fragment; it is also the click listener for the alarm, QR-code, notice and diagnosis
 * views registered in bindViews.
 */
public class WorkSpaceFragment extends XFragment implements View.OnClickListener {

    private static final String TAG = "WorkSpaceFragment";
    private RelativeLayout rlMedicineOnline;
    private ShapeImageView ivAvatar;
    private TextView tvName;
    private TextView tvHospital;
    private TextView tvDepartment;
    private TextView goDiagnosis;
    private AutoLoopViewPager autoLoopViewPager;
    private RelativeLayout zhanyeCenterView;
    private RelativeLayout rnlVisit;
    private RelativeLayout askView; //家医上下门视图
    private RelativeLayout zhanwei1View;
    private RelativeLayout alarmView;
    private RelativeLayout posterView;//海报设计视图
    private RelativeLayout doorServiceView; // 居家上下门视图
    private RelativeLayout ordersView; // 接单视图
    private RelativeLayout signCheckView; // 签约验收视图
    private RelativeLayout serviceRecordView; // 服务结单视图
    private RelativeLayout serviceSettingView;
    private RelativeLayout rnlChargeBack;
    private RelativeLayout rlnCooperativeDoctor;
    private TextView title;

    private RelativeLayout nurseVisit;
    private RelativeLayout nurseDoorService;
    private RelativeLayout nursePoster;
    private RelativeLayout nurseRoom;

    private LooperPagerAdapter pagerAdapter;
    private RelativeLayout nurseAsk;

    private LinearLayout lnlNurse; // 护士界面
    private LinearLayout lnlAgent; // 经纪人界面
    private LinearLayout lnlMain; // 主界面
    private LinearLayout lnlDoctor;
    private TabLayout tablayout;
    private ViewPager viewPager;
    /**
     * Tabs built from the classify-service response in initPager; rebuilt as a new list on every
     * successful response and handed to the pager adapter.
     */
    List<TabColumnBean> tabList;
    private ViewPagerAdapter mViewPagerAdapter;
    private TextView consulting,interpretationReport,signApproval,newPatient; // 接单信息
    private TextView consultationRoomNotice;
    private TextView tvDoorService;
    /**
     * Page number sent with both common-application requests (page size 16); nothing in this class
     * reassigns it, so it stays 1.
     */
    private int paging = 1;
    private BannerViewPager bannerViewpager;
    private IndicatorView mIndicatorView;
    /**
     * Created empty in bindViews; none of the methods here read or fill this list.
     */
    private List<CommonToolsBean> commonToolsBeanList;
    private List<CommonToolsBean> commonToolsBeanList2;
    /**
     * Pages of common applications for the agent banner: each inner list is one banner page, and
     * the click handler reads lists[parentPos][childPos] to find the tapped item's route.
     */
    private List<List<CommonApplicationsBean>> lists;
    private BannerViewAdapter bannerViewAdapter;
    private LinearLayout llAgent;
    private LinearLayout llDoctorWork;
    private LinearLayout llConsultationRoom;
    private ImageView ivCode;
    private XRecyclerViewUtils utils;
    private RelativeLayout rnlDoctorDataBoard;
    private RelativeLayout dataBoard;
    private WrapperRcAdapter adapter;
    private RelativeLayout rnlTeam;
    private RelativeLayout rnlPharmacy;
    private RelativeLayout rnlTitle;
    private RelativeLayout rlAgentMedicineOnline;
    private RelativeLayout rlContactCustomer;
    private RelativeLayout rlEnjoyHealth;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView tvState;
    private AppBarLayout appBarLayout;
    private BannerViewPager mDoctorBannerViewpager;
    private IndicatorView mDoctorIndicatorView;
    private List<CommonToolsBean> commonToolsBeanListDoctor;
    private List<CommonToolsBean> commonToolsBeanList2Doctor;
    /**
     * Same page-of-items layout as lists, but for the doctor banner, so the two banners keep their
     * own data and can't overwrite each other.
     */
    private List<List<CommonApplicationsBean>> listsDoctor;
    /**
     * Customer-service SDK helper obtained in initKfHelper; initSdk and setOtherParams use it and
     * need initKfHelper to have run first.
     */
    private KfStartHelper helper;

    /**
     * Creates the fragment without an arguments bundle; everything it shows comes from UserManager
     * and network calls after the view is bound.
     */
    public static WorkSpaceFragment newInstance() {
        WorkSpaceFragment fragment = new WorkSpaceFragment();

        return fragment;
    }

    /**
     * Runs on the main thread, so the profile request and the view updates it triggers start from
     * the UI thread. A null event is ignored; any non-null Doctor event causes a fresh fetch
     * rather than using the event's own fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Doctor event) {
        if (event != null) {
            getDoctorInfo();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true opts into the base class's event-bus handling, which onMessageEvent
        // depends on to receive Doctor events.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 布局
     */
    @Override
    public Object getContentView() {
        return R.layout.fragment_work_space;
    }

    /**
     * 控件初始化和点击事件
     */
    @Override
    public void bindViews() {
        // Switches the status bar to light mode (dark icons) for the hosting activity each time
        // the views are bound.
        StatusBarUtil.statusBarLightMode(getActivity());
        title = (TextView) mRootView.findViewById(R.id.tv_title);
        appBarLayout = (AppBarLayout) mRootView.findViewById(R.id.appBar);
        llAgent = (LinearLayout) mRootView.findViewById(R.id.ll_agent);
        llDoctorWork = (LinearLayout) mRootView.findViewById(R.id.ll_doctor_work);
        ivCode = (ImageView) mRootView.findViewById(R.id.iv_code);
        ivCode.setOnClickListener(this);
        consultationRoomNotice = (TextView) mRootView.findViewById(R.id.tv_consultation_room_notice);
        consultationRoomNotice.setOnClickListener(this);
        lnlMain = (LinearLayout) mRootView.findViewById(R.id.lnlMain);
        bannerViewpager = (BannerViewPager) mRootView.findViewById(R.id.banner_viewpager);
        mIndicatorView = (IndicatorView) mRootView.findViewById(R.id.indicator_view);
        // The list fields are created here, before any request that fills them can start, because
        // the XCallback success handlers call clear and addAll on them.
        lists = new ArrayList<>();
        commonToolsBeanList = new ArrayList<>();
        commonToolsBeanList2 = new ArrayList<>();

        mDoctorBannerViewpager = (BannerViewPager) mRootView.findViewById(R.id.banner_viewpager_doctor);
        mDoctorIndicatorView = (IndicatorView) mRootView.findViewById(R.id.indicator_view_doctor);
        listsDoctor = new ArrayList<>();
        commonToolsBeanListDoctor = new ArrayList<>();
        commonToolsBeanList2Doctor = new ArrayList<>();

        llConsultationRoom = (LinearLayout) mRootView.findViewById(R.id.ll_consultation_room);
        smartRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.srl_work);
        tvState = (TextView) mRootView.findViewById(R.id.tv_state);
        tvName = (TextView) mRootView.findViewById(R.id.tv_work_name);
        ivAvatar = (ShapeImageView) mRootView.findViewById(R.id.iv_avatar);
        tvHospital = (TextView) mRootView.findViewById(R.id.tv_hospital);
        tvDepartment = (TextView) mRootView.findViewById(R.id.tv_department);
        goDiagnosis = (TextView) mRootView.findViewById(R.id.tv_go_diagnosis);
        goDiagnosis.setOnClickListener(this);
        consulting = (TextView) mRootView.findViewById(R.id.tv_consulting);
        newPatient = (TextView) mRootView.findViewById(R.id.tv_new_patient);
        interpretationReport = (TextView) mRootView.findViewById(R.id.tv_interpretation_report);
        signApproval = (TextView) mRootView.findViewById(R.id.sign_approval);

        autoLoopViewPager = (AutoLoopViewPager) mRootView.findViewById(R.id.looper_pager);
        pagerAdapter = new LooperPagerAdapter();
        autoLoopViewPager.setAdapter(pagerAdapter);
        // Starts the looping pager with no data; nothing here gives it data later.
        pagerAdapter.setData(null);

        alarmView = (RelativeLayout) mRootView.findViewById(R.id.view_alarm);
        alarmView.setOnClickListener(this);
        serviceSettingView = (RelativeLayout) mRootView.findViewById(R.id.rnl_setting);
        serviceSettingView.setOnClickListener(this);

        viewPager = (ViewPager) mRootView.findViewById(R.id.vp_follow);
        tablayout = (TabLayout) mRootView.findViewById(R.id.tablayout);

        lnlAgent = (LinearLayout) mRootView.findViewById(R.id.lnlAgent);
        lnlNurse = (LinearLayout) mRootView.findViewById(R.id.lnlNurse);

        // Pull-to-refresh uses the classic header and footer, but load-more is turned off, so only
        // the header gesture ever fires.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setReboundDuration(400);
        // A trigger rate of 1 means the pull must reach the full header height before a refresh
        // starts.
        smartRefreshLayout.setHeaderTriggerRate(1);
        // Runs before the role switch so the customer-service helper exists before any
        // role-specific setup.
        initKfHelper();

        // The field must be set before swtichRole, whose switch reads doctorType rather than
        // UserManager. Later changes come through getDoctorInfo.
        doctorType = UserManager.getDoctor().doctorType;
        swtichRole();

        // A pull re-requests the four order counts and re-runs swtichRole, which rebuilds the
        // pager and banners and re-registers the app-bar listener. The spinner stops when one of
        // the count callbacks calls finishRefresh.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getClientOrdersNum();
                getClientReportOrdersNum();
                getClientApprovalOrdersNum();
                getClientPatientOrdersNum();
                swtichRole();
            }
        });

    }

    /**
     * 获取viewpager
     */
    private void initPager(boolean isShowFollow) {

        // Posts the current doctorType to the classify-service endpoint; the result decides which
        // tabs appear in the lower pager.
        XHttp.postNormal(ServiceAPI.class).getClassifyService(UserManager.getDoctor().doctorType).enqueue(new XCallback<List<ClassifyServiceBean>>() {
            @Override
            public void onSuccess(List<ClassifyServiceBean> value) {
                ProgressDialogUtils.closeHUD();
                Log.d("ClassifyServiceBean", String.valueOf(value));
                // A null or empty response leaves the pager and tabs as they were, so earlier tabs
                // stay visible after a refresh that returns nothing.
                if (value != null && value.size() > 0) {
                    tabList = new ArrayList<>();
                    // Each ClassifyServiceBean becomes one tab carrying its title and systemId;
                    // for example, two beans give two tabs in the same order.
                    for (int i = 0; i < value.size(); i++) {
                        TabColumnBean tabColumnBean = new TabColumnBean();
                        tabColumnBean.setName(value.get(i).getTitle());
                        tabColumnBean.setSystemId(value.get(i).getSystemId());
                        tabList.add(tabColumnBean);
                    }

                    // A new adapter on the child fragment manager replaces the old one on every
                    // success; the tab fragments are owned by this fragment, not by the activity.
                    mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), tabList, 4);
                    viewPager.setAdapter(mViewPagerAdapter);
                    //注意联动下面代码一定要放在设置完adpater后面
                    tablayout.setupWithViewPager(viewPager);
                    // Jumps to the first tab without animation, so a rebuilt pager always starts
                    // at tab 0 whatever was selected before.
                    viewPager.setCurrentItem(0, false);
                    mViewPagerAdapter.setTabList(tabList);
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<ClassifyServiceBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errorMsg);
            }
        });

    }

    /**
     * Role code read by swtichRole: 1 shows the doctor workbench, 2 and 8 share one agent-layout
     * branch, 3 and 7 share another, and other values change no layout.
     */
    private int doctorType;

    /**
     * Keeps the listener added last so the next swtichRole can remove it before adding a new one.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    /**
     * Applies the current role: it sets panel visibility, starts that role's requests, turns
     * pull-to-refresh on or off, logs an analytics event naming the role, and rebuilds the app-bar
     * listener and the doctor header. It can run many times (bind, pull-to-refresh, profile
     * update), so every step is written to be repeatable.
     */
    private void swtichRole() {
        // 身份判断
        switch (doctorType) {
            // Doctor role: shows the doctor panel, checks through getShowRoom whether the
            // consultation room shows, loads the tabs and doctor banner, requests all four counts
            // and turns pull-to-refresh on.
            case 1:
                llDoctorWork.setVisibility(View.VISIBLE);
                llAgent.setVisibility(View.GONE);
                //工作台工具展示
                getShowRoom();
                //设置viewpager
                initPager(false);
                getDataDoctor();

                getClientOrdersNum();
                getClientReportOrdersNum();
                getClientApprovalOrdersNum();
                getClientPatientOrdersNum();
                smartRefreshLayout.setEnableRefresh(true);
                MobclickAgent.onEvent(getContext(), "home_workbench", "doctor");
                break;
            // Types 2 and 8 hide the doctor and nurse panels, show the agent panels, load the
            // agent banner and tabs, and turn pull-to-refresh off.
            case 2:
            case 8:
                llDoctorWork.setVisibility(View.GONE);
                lnlNurse.setVisibility(View.GONE);
                llAgent.setVisibility(View.VISIBLE);
                lnlAgent.setVisibility(View.VISIBLE);
                getDataAgent();
                initPager(false);
                smartRefreshLayout.setEnableRefresh(false);
                MobclickAgent.onEvent(getContext(), "home_workbench", "nurse");
                break;
            // Types 3 and 7 end up with the same visibility as 2 and 8 and only change the
            // analytics label; initPager is called here before the views are toggled.
            case 3:
            case 7:
                initPager(true);
                lnlNurse.setVisibility(View.GONE);
                llAgent.setVisibility(View.VISIBLE);
                lnlAgent.setVisibility(View.VISIBLE);
                llDoctorWork.setVisibility(View.GONE);
                getDataAgent();
                smartRefreshLayout.setEnableRefresh(false);
                MobclickAgent.onEvent(getContext(), "home_workbench", "agent");
                break;
        }

        // Removing the old listener first stops listeners from piling up, since swtichRole runs
        // again on every refresh and profile event; without it, several listeners would toggle the
        // title at once.
        if (offsetChangedListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
        }
        // Reads the role from UserManager rather than the field. The two agree because
        // getDoctorInfo saves the profile before updating doctorType.
        if (UserManager.getDoctor().doctorType == 1) {
            offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The app bar reports verticalOffset from 0 (fully expanded) down to
                    // -getTotalScrollRange (fully collapsed). The title appears and
                    // pull-to-refresh is turned off at the collapsed end, and turned on again
                    // at the expanded end.
                    if (verticalOffset == -appBarLayout.getTotalScrollRange()) {
                        title.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableRefresh(false);
                    } else if (verticalOffset >= 0) {
                        title.setVisibility(View.GONE);
                        //展开状态
                        smartRefreshLayout.setEnableRefresh(true);
                    }
                }
            };
        } else {
            // For non-doctor roles the title stays hidden whatever the offset, and refresh is left
            // as the switch set it (off for types 2, 3, 7 and 8).
            offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    //无论是展开还是收起状态下title都要隐藏起来
                    title.setVisibility(View.GONE);
                }
            };
        }
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);

        // Fills the doctor header only for role 1. Without an avatar URL the image view keeps
        // whatever the layout gave it. The department line joins title and deptName with two
        // spaces, so title "A" and deptName "B" show "A  B".
        if (UserManager.getDoctor().doctorType == 1) {
            // 头像
            if (UserManager.getDoctor() != null && !TextUtils.isEmpty(UserManager.getDoctor().headImgUrl)) {
                ImageCache.display(UserManager.getDoctor().headImgUrl, ivAvatar, R.drawable.default_avatar);
            }
            tvName.setText(UserManager.getDoctor().doctorName);
            tvHospital.setText(UserManager.getDoctor().organizationName);
            tvDepartment.setText(UserManager.getDoctor().title + "  " + UserManager.getDoctor().deptName);
        }

    }

    @Override
    public void handleData() {
        super.handleData();
    }

    /**
     * Starts the agent banner request, then builds the adapter and its click handler. The success
     * callback reads the bannerViewAdapter field when the response arrives, by which time this
     * method has assigned it.
     */
    private void getDataAgent() {

        getCommonApplications();
        bannerViewAdapter = new BannerViewAdapter();
        bannerViewAdapter.setOnItemClickListener(new BannerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentPos, int childPos) {
                // A tap does something only when authStatus is 2 and the user has a non-empty
                // teamName; otherwise a toast explains what is missing, with the authentication
                // check coming first.
                if (UserManager.getDoctor().authStatus == 2) { // 认证通过
                    if (!TextUtils.isEmpty(UserManager.getDoctor().teamName)) {
                        // Two route strings are handled here instead of through the router: each
                        // opens MedicineOnlineActivity with a title, an image code and a share URL
                        // in the bundle. Any other item URL is passed to ARouter as a route path.
                        if (lists.get(parentPos).get(childPos).getUrl().equals("/medicineOnline/MedicineOnlineActivity")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "家医在线分享");
                            bundle.putString("image", "1");
                            bundle.putString("url", "https://drugs.app.example/doctor-service/");
                            IntentUtil.intent(mContext, MedicineOnlineActivity.class, bundle);
                        } else if (lists.get(parentPos).get(childPos).getUrl().equals("/txjk")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "泰享健康分享");
                            bundle.putString("image", "2");
                            bundle.putString("url", "https://drugs.app.example/service-weixin/");
                            IntentUtil.intent(mContext, MedicineOnlineActivity.class, bundle);
                        } else {
                            ARouter.getInstance().build(lists.get(parentPos).get(childPos).getUrl()).navigation();
                        }
                    } else {
                        ToastUtils.show("请到个人中心 切换身份页面添加团队");
                    }
                } else {
                    ToastUtils.show("未认证通过，请联系相关人员认证");
                }
            }
        });
    }

    /**
     * 获取常用应用数据
     */
    private void getCommonApplications() {

        // Requests page `paging` of common applications, 16 per page, for the current role; the
        // response is a list of pages, each a list of items.
        XHttp.postNormal(ServiceAPI.class).getCommonApplications(UserManager.getDoctor().doctorType, paging, 16).enqueue(new XCallback<List<List<CommonApplicationsBean>>>() {
            @Override
            public void onSuccess(List<List<CommonApplicationsBean>> value) {
                ProgressDialogUtils.closeHUD();
                Log.d("CommonApplications", String.valueOf(value));
                // A null or empty response keeps the banner as it was; otherwise the shared list
                // is replaced in place so the adapter's click handler sees the new items.
                if (value != null && value.size() > 0) {
                    lists.clear();
                    lists.addAll(value);
                    // For role 8 the last page is dropped when there are at least two, e.g. three
                    // pages show as two; a single page is always kept.
                    if (UserManager.getDoctor().doctorType == 8 && lists.size() >= 2) {
                        lists.remove(lists.size()-1);
                    }
                    // The banner is rebuilt on every success: no auto-play, hidden indicator,
                    // bound to this fragment's lifecycle, horizontal paging and parents asked not
                    // to intercept swipes. The indicator colours are a grey and a blue from
                    // resources.
                    bannerViewpager
                            .setAutoPlay(false)
                            .setIndicatorVisibility(View.GONE)
                            .setIndicatorStyle(4)
                            .setIndicatorSlideMode(2)
                            .setLifecycleRegistry(getLifecycle())
                            .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                            .setIndicatorView(mIndicatorView)
                            .disallowInterceptTouchEvent(true)
                            .setAdapter(bannerViewAdapter)
                            .setIndicatorSliderColor(getResources().getColor(R.color.gray_f8f8f8), getResources().getColor(R.color.blue_1cc8c9))
                            .create(lists);

                }
            }

            @Override
            public void onErrCode(String code, String msg, List<List<CommonApplicationsBean>> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * Doctor version of the banner setup. It uses a local adapter that the callback captures, so
     * the click listener set after enqueue is attached before the response arrives.
     */
    private void getDataDoctor() {
        BannerViewAdapter bannerDoctorViewAdapter = new BannerViewAdapter();

        /**
         * 获取常用应用数据
         */

        XHttp.postNormal(ServiceAPI.class).getCommonApplications(UserManager.getDoctor().doctorType, paging, 16).enqueue(new XCallback<List<List<CommonApplicationsBean>>>() {
            @Override
            public void onSuccess(List<List<CommonApplicationsBean>> value) {
                ProgressDialogUtils.closeHUD();
                Log.d("CommonApplications", String.valueOf(value));
                // Same in-place replace as the agent banner but with no role-8 trimming, because
                // this path only runs for role 1.
                if (value != null && value.size() > 0) {
                    listsDoctor.clear();
                    listsDoctor.addAll(value);
                    mDoctorBannerViewpager
                            .setAutoPlay(false)
                            .setIndicatorVisibility(View.GONE)
                            .setIndicatorStyle(4)
                            .setIndicatorSlideMode(2)
                            .setLifecycleRegistry(getLifecycle())
                            .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                            .setIndicatorView(mDoctorIndicatorView)
                            .disallowInterceptTouchEvent(true)
                            .setAdapter(bannerDoctorViewAdapter)
                            .setIndicatorSliderColor(getResources().getColor(R.color.gray_f8f8f8), getResources().getColor(R.color.blue_1cc8c9))
                            .create(listsDoctor);

                }
            }

            @Override
            public void onErrCode(String code, String msg, List<List<CommonApplicationsBean>> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errorMsg);
            }
        });

        bannerDoctorViewAdapter.setOnItemClickListener(new BannerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentPos, int childPos) {
                // Same authentication and team checks as the agent handler, but only the
                // online-medicine route is special-cased; every other URL goes to ARouter.
                if (UserManager.getDoctor().authStatus == 2) { // 认证通过
                    if (!TextUtils.isEmpty(UserManager.getDoctor().teamName)) {
                        if (listsDoctor.get(parentPos).get(childPos).getUrl().equals("/medicineOnline/MedicineOnlineActivity")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "家医在线分享");
                            bundle.putString("image", "1");
                            bundle.putString("url", "https://drugs.app.example/doctor-service/");
                            IntentUtil.intent(mContext, MedicineOnlineActivity.class, bundle);
                        } else {
                            ARouter.getInstance().build(listsDoctor.get(parentPos).get(childPos).getUrl()).navigation();
                        }
                    } else {
                        ToastUtils.show("请到个人中心 切换身份页面添加团队");
                    }
                } else {
                    ToastUtils.show("未认证通过，请联系相关人员认证");
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Routes clicks by view id. The alarm view shows an action sheet with three dial options;
        // the QR-code, notice and diagnosis views open their screens through
        // IntentUtil.intentAuthentication.
        if (v.getId() == R.id.view_alarm) {
            new ActionSheetDialog(getActivity()).builder().setCancelable(true)
                    .setTitle("一键报警为紧急时刻使用，请勿随意拨打！影响正常工作，或拨打电话400-123-4567")
                    .addSheetItem("一键报警,110", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    callPhone("110");
                                }
                            })
                    .addSheetItem("拨打急救,120", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    callPhone("120");
                                }
                            })
                    .addSheetItem("联系平台,400 123 4567", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    callPhone("4001234567");
                                }
                            })
                    .show();
            // Logged as soon as the sheet is shown, before and regardless of which option the user
            // picks.
            MobclickAgent.onEvent(getContext(), "Key_call_police");
        } else if (v.getId() == R.id.iv_code) {
            IntentUtil.intentAuthentication(mContext, MineCodeActivity.class);
        } else if (v.getId() == R.id.tv_consultation_room_notice) {
            IntentUtil.intentAuthentication(mContext, ConsultationNoticeActivity.class);
        } else if (v.getId() == R.id.tv_go_diagnosis) {
            IntentUtil.intentAuthentication(mContext, MineConsultingRoomActivity.class);
        }
    }

    /**
     * ACTION_CALL dials at once and needs the CALL_PHONE runtime permission. If it is already held
     * the call starts directly; otherwise the permission is requested and the call starts only in
     * the granted callback.
     */
    private void callPhone(String phoneNum) {

        if (XXPermissions.isHasPermission(getActivity(), "android.permission.CALL_PHONE")) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            startActivity(intent);
        } else {
            XXPermissions.with(getActivity())
                    .permission("android.permission.CALL_PHONE")
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phoneNum);
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {

                        }
                    });
        }

    }


    /**
     * Fetches the current profile, saves it to UserManager, copies its doctorType into the field
     * and re-runs swtichRole so a role change in the event switches the layout. A null success
     * value changes nothing.
     */
    private void getDoctorInfo() {
        XHttp.postNormal(ServiceAPI.class).getDoctorInfo().enqueue(new XCallback<Doctor>() {
            @Override
            public void onSuccess(Doctor value) {
                ProgressDialogUtils.closeHUD();
                Log.d("nSuccess: user", "getDoctorInfo: user" + value);
                if (value != null) {
                    UserManager.saveDoctor(value);
                    doctorType = value.doctorType;
                    swtichRole();
                    // Asks the main container to redraw after the visibility changes swtichRole
                    // made.
                    lnlMain.invalidate();
                }
            }

            @Override
            public void onErrCode(String code, String msg, Doctor data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * Chooses the team screen from the team list: a null or empty teamVos opens the create-team
     * screen, one or more teams open the team screen.
     */
    private void getShowTeams() {

        XHttp.postNormal(ServiceAPI.class).getShowTeams().enqueue(new XCallback<ShowTeamBean>() {
            @Override
            public void onSuccess(ShowTeamBean value) {
                ProgressDialogUtils.closeHUD();
                Log.d("nSuccess: user", "getDoctorInfo: user" + value);
                if (value.getTeamVos() == null || value.getTeamVos().size() <= 0) { // 单医生
                    IntentUtil.intentAuthentication(mContext, DoctorEstablishTeamActivity.class);
                } else {
                    IntentUtil.intentAuthentication(mContext, DoctorTeamActivity.class);
                }
            }

            @Override
            public void onErrCode(String code, String msg, ShowTeamBean data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * 接单信息-接单人数-咨询中人数
     */
    private void getClientOrdersNum() {

        // All four count requests use this endpoint with the same systemId and differ only in
        // queryType: 2 here, then 3, 4 and 5. The map is sent as a JSON request body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("systemId", 17);
        map.put("queryType", 2);

        XHttp
                .postNormal(ServiceAPI.class)
                .getClientOrdersNum(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<List<Integer>>() {
                    @Override
                    public void onSuccess(List<Integer> value) {
                        // Only the first number in the response is shown; for example [3] shows
                        // "咨询中(3)".
                        if (value != null) {
                            consulting.setText("咨询中(" + String.valueOf(value.get(0)) + ")");
                        }

                        // The null check covers a callback that arrives without a bound layout.
                        // This is the one count request that also ends the refresh spinner on
                        // error and failure.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<Integer> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errorMsg);
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }


    /**
     * 接单报告信息-接单人数-报告解读
     */
    private void getClientReportOrdersNum() {
        // queryType 3 selects the report-reading count; on success the label shows it in the same
        // "text(n)" form as the consulting count.
        HashMap<String, Object> map = new HashMap<>();
        map.put("systemId", 17);
        map.put("queryType", 3);

        XHttp
                .postNormal(ServiceAPI.class)
                .getClientOrdersNum(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<List<Integer>>() {
                    @Override
                    public void onSuccess(List<Integer> value) {
                        if (value != null) {
                            interpretationReport.setText("报告解读(" + String.valueOf(value.get(0)) + ")");
                        }

                        // A successful reply also ends the refresh spinner; on error or failure
                        // this request leaves it to the other count requests.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<Integer> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errorMsg);
                    }
                });
    }

    /**
     * 加号审批信息-加号审批人数
     */
    private void getClientApprovalOrdersNum() {
        // queryType 4 selects the approval count for the signApproval label.
        HashMap<String, Object> map = new HashMap<>();
        map.put("systemId", 17);
        map.put("queryType", 4);

        XHttp
                .postNormal(ServiceAPI.class)
                .getClientOrdersNum(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<List<Integer>>() {
                    @Override
                    public void onSuccess(List<Integer> value) {
                        if (value != null) {
                            signApproval.setText("加号审批(" + String.valueOf(value.get(0)) + ")");
                        }

                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }

                    }

                    @Override
                    public void onErrCode(String code, String msg, List<Integer> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errorMsg);
                    }
                });
    }

    /**
     * 新增患者订单-新增患者人数-新增患者
     */
    private void getClientPatientOrdersNum() {
        // queryType 5 selects the new-patient count for the newPatient label.
        HashMap<String, Object> map = new HashMap<>();
        map.put("systemId", 17);
        map.put("queryType", 5);

        XHttp
                .postNormal(ServiceAPI.class)
                .getClientOrdersNum(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<List<Integer>>() {
                    @Override
                    public void onSuccess(List<Integer> value) {
                        if (value != null) {
                            newPatient.setText("新患者(" + String.valueOf(value.get(0)) + ")");
                        }

                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<Integer> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errorMsg);
                    }
                });
    }

    /**
     * 工作台展示
     */
    private void getShowRoom() {
        // Asks the tool-config endpoint for key "6"; the reply decides whether the doctor's
        // consultation room panel is shown.
        XHttp.postNormal(ServiceAPI.class).getToolConfig("6").enqueue(new XCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                ProgressDialogUtils.closeHUD();
                Log.d("nSuccess: ", "getToolConfig: toolConfig" + value);

                // Only a reply equal to the string "0" hides the room; any other value, including
                // a non-string object, shows it.
                if (value.equals("0")) {
                    llConsultationRoom.setVisibility(View.GONE);
                    // askView is never bound from the layout
                    if (askView != null) {
                        askView.setVisibility(View.GONE);
                    }
                } else {
                    llConsultationRoom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrCode(String code, String msg, Object data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errorMsg);
            }
        });
    }

    /**
     * Kf相关初始化
     */
    private void initKfHelper() {

        // The helper is fetched with the hosting activity, so bindViews must run while the
        // fragment is attached. The request base is set right after to point the SDK's requests at
        // a fixed backend setting.
        helper = KfStartHelper.getInstance(getActivity());
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
    }

    /**
     * 初始化sdk
     */
    private void initSdk(KfStartHelper helper) {
        // Extra parameters go in before the chat SDK starts, so they apply to that session; the
        // user is identified by doctorName and the doctor id turned into a string.
        setOtherParams();//设置其他参数，可选。
        helper.initSdkChat(
                "YOUR_KF_ACCESS_ID",
                UserManager.getDoctor().doctorName,
                String.valueOf(UserManager.getDoctor().id));// 初始化七陌Sdk，请在您需要使用七陌的时候调用。

    }

    /**
     * 可选的参数
     */
    private void setOtherParams() {
        // Builds the user-extension JSON and an empty goods-description object and passes both to
        // the helper; if building the JSON throws, the stack trace is printed and no parameters
        // are set.
        try {
            // this is for "用户扩展字段展示".
            JSONObject extandFiled = new JSONObject();
            extandFiled.put("test05", "test05");
            // this is for"商品描述".
            JSONObject goodsParams = new JSONObject();
            helper.setUserOtherParams("", extandFiled, true, goodsParams);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}

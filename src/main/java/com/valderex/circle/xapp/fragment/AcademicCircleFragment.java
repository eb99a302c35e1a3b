/*
 * Builds the academic-circle home screen. bindViews finds the views, routes their clicks to
 * onClick and sets up an empty list adapter. handleData then starts four separate network loads:
 * the banner carousel, a single live entry, a recruitment card and the academic-exchange list.
 * Each load goes through XHttp with an XCallback: its success branch fills or hides its own
 * section, and its error branches close the progress HUD and show the message as a toast.
 * Swipe-to-refresh repeats the four loads, onResume reloads only the exchange list, and a Doctor
 * event on the EventBus refetches the doctor profile, saves it through UserManager and reloads
 * three of the sections.
 */
package com.valderex.circle.xapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.AcademicExchangeActivity;
import com.valderex.circle.xapp.activity.AssociationActivity;
import com.valderex.circle.xapp.activity.CircleWebActivity;
import com.valderex.circle.xapp.activity.ExpertLectureActivity;
import com.valderex.circle.xapp.activity.HistoricalRecordsActivity;
import com.valderex.circle.xapp.activity.HotspotDetailsActivity;
import com.valderex.circle.xapp.activity.HotspotTrackingActivity;
import com.valderex.circle.xapp.activity.QualityCoursesActivity;
import com.valderex.circle.xapp.activity.RecruitActivity;
import com.valderex.circle.xapp.activity.platform.ActivitiesActivity;
import com.valderex.circle.xapp.adapter.LearningAdapter;
import com.valderex.circle.xapp.adapter.MyBannerViewPager;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.AcademicExchangeBean;
import com.valderex.circle.xapp.bean.BannerBean;
import com.valderex.circle.xapp.bean.RecruitBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.AWebActivity;
import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.sns.SNSConfig;
import com.raldenex.sns.SNSEnum;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcademicCircleFragment extends XFragment implements View.OnClickListener {
    private static final String TAG = AcademicCircleFragment.class.getSimpleName();
    private RecyclerView rvLearning;
    private BannerViewPager bannerList;
    /**
     * Cover images: two lecture slots, the recruitment card filled by getRecruit, and the live
     * entry filled by getExpertLecture.
     */
    private RoundedImageView rivLecture,rivLecture2, ivRecruit, ivLive;
    private ImageView playCircle1,playCircle2;
    private TextView more, lectureName,lectureName2, lectureSpeaker,lectureSpeaker2, lectureTime, lectureTime2, academicMore, tvSearch;
    private LinearLayout lecture,lecture2, llRecruit, llLive;
    private SwipeRefreshLayout refresh;
    /**
     * The one list adapter for rvLearning. It is created in bindViews and reused by every
     * getAcademicExchange call, which swaps its contents instead of building a new adapter.
     */
    private WrapperRcAdapter adapter;
    private LinearLayout hotspotTracking;//热点追踪
    private LinearLayout qualityCourses;//优质视频教学
    private LinearLayout onlineTraining;//在线培训班
    private LinearLayout popularActivities;//热门活动
    private IWXAPI api;
    /**
     * Target id and title for the two lecture slots; onClick opens the details screen only for a
     * slot whose id string is non-empty.
     */
    private String url,url2,name,name2;
    private String img;
    private String img2;
    /**
     * Link of the first item from the last non-empty getExpertLecture response, sent as the "h5"
     * extra when the live entry is tapped.
     */
    private String urlLive;

    /**
     * Kept in step with the adapter: getAcademicExchange clears and refills both from the same
     * response.
     */
    private List<AcademicExchangeBean> expertLectureBeans;

    public static AcademicCircleFragment newInstance() {

        return new AcademicCircleFragment();
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_academic_circle;
    }

    /**
     * A non-null Doctor posted on the bus acts only as a signal. The posted object is never read;
     * getDoctorInfo fetches the profile again from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Doctor event) {
        if (event != null) {
            getDoctorInfo();

        }
    }

    @Override
    public void bindViews() {
        tvSearch = (TextView) mRootView.findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(this);
        bannerList = (BannerViewPager) mRootView.findViewById(R.id.banner_list);
        rivLecture = (RoundedImageView) mRootView.findViewById(R.id.riv_lecture);
        rivLecture2 = (RoundedImageView) mRootView.findViewById(R.id.riv_lecture2);
        lectureName = (TextView) mRootView.findViewById(R.id.tv_lecture_name);
        lectureName2 = (TextView) mRootView.findViewById(R.id.tv_lecture_name2);
        lectureSpeaker = (TextView) mRootView.findViewById(R.id.tv_lecture_speaker);
        lectureSpeaker2 = (TextView) mRootView.findViewById(R.id.tv_lecture_speaker2);
        lectureTime = (TextView) mRootView.findViewById(R.id.tv_lecture_time);
        lectureTime2 = (TextView) mRootView.findViewById(R.id.tv_lecture_time2);
        playCircle1 = (ImageView) mRootView.findViewById(R.id.iv_play_circle1);
        playCircle2 = (ImageView) mRootView.findViewById(R.id.iv_play_circle2);
        lecture = (LinearLayout) mRootView.findViewById(R.id.ll_lecture);
        lecture2 = (LinearLayout) mRootView.findViewById(R.id.ll_lecture2);
        refresh = (SwipeRefreshLayout) mRootView.findViewById(R.id.srl_refresh);
        ivRecruit = (RoundedImageView) mRootView.findViewById(R.id.iv_recruit);
        llLive = (LinearLayout) mRootView.findViewById(R.id.ll_live);
        llLive.setOnClickListener(this);
        ivLive = (RoundedImageView) mRootView.findViewById(R.id.iv_live);
        lecture.setOnClickListener(this);
        lecture2.setOnClickListener(this);
        llRecruit = (LinearLayout) mRootView.findViewById(R.id.ll_recruit);
        llRecruit.setOnClickListener(this);
        rvLearning = (RecyclerView) mRootView.findViewById(R.id.rv_learning);
        academicMore = (TextView) mRootView.findViewById(R.id.tv_academic_more);
        academicMore.setOnClickListener(this);
        hotspotTracking = (LinearLayout) mRootView.findViewById(R.id.ll_hotspot_tracking);
        hotspotTracking.setOnClickListener(this);
        qualityCourses = (LinearLayout) mRootView.findViewById(R.id.ll_quality_courses);//优质视频教学
        qualityCourses.setOnClickListener(this);
        onlineTraining = (LinearLayout) mRootView.findViewById(R.id.ll_online_training);//在线培训班
        onlineTraining.setOnClickListener(this);
        popularActivities = (LinearLayout) mRootView.findViewById(R.id.ll_popular_activities);//热门活动
        popularActivities.setOnClickListener(this);
        more = (TextView) mRootView.findViewById(R.id.tv_more);
        more.setOnClickListener(this);
        // Created here, before any request can finish, because getAcademicExchange clears and
        // fills it in its success callback.
        expertLectureBeans = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvLearning.setLayoutManager(manager);
        ColorListItemDecoration colorListItemDecoration = new ColorListItemDecoration(mContext, 1, 0.5f, 10);
        rvLearning.addItemDecoration(colorListItemDecoration);
        // A single LearningAdapter instance is used. Its click listener is set once below, and
        // bridge_createViewHolder returns this same object for every view type.
        LearningAdapter learningAdapter = new LearningAdapter();
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return learningAdapter;
            }
        };
        // Pull-to-refresh reruns the four section loads. Three of their callbacks call
        // setRefreshing(false), so the spinner stops when the first of the banner, live-entry or
        // exchange-list requests finishes. No branch of getRecruit touches the spinner.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBannerData();
                getExpertLecture();
                getRecruit();
                getAcademicExchange();
            }
        });
        learningAdapter.setOnItemClickListener(new LearningAdapter.OnItemClickListener() {
            @Override
            public void getItem(int position) {

            }
        });

        // Reads the WeChat app id from the SNS platform config and creates an IWXAPI bound to it
        // for this context.
        String appid = SNSConfig.getPlatformConfig(SNSEnum.WEIXIN).getAppid();
        api = WXAPIFactory.createWXAPI(getContext(),appid);

    }

    /**
     * Initial load for the screen, issued in the order banner, live entry, exchange list,
     * recruitment. The requests are asynchronous, so their callbacks may arrive in any order.
     */
    @Override
    public void handleData() {
        super.handleData();
        getBannerData();
        getExpertLecture();
        getAcademicExchange();
        getRecruit();
    }

    /**
     * Reloads only the exchange list on every resume, so it is refetched after the user returns
     * from any screen opened here. The other sections keep what they last loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAcademicExchange();
    }

    /**
     * Requests the carousel items with page 1, size 99 and the fixed arguments 6 and 13. A null
     * response leaves the current banner as it is, errors show the server message as a toast, and
     * every branch stops the refresh spinner.
     */
    private void getBannerData() {
        XHttp.postNormal(ServiceAPI.class)
                .getBannerList(1, 99, 6,13)
                .enqueue(new XCallback<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> response) {
                        ProgressDialogUtils.closeHUD();
                        if (null != response) {
                            getBanner(response);

                        }
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<BannerBean> response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Rebuilds the carousel with a new MyBannerViewPager on each call. create(response) hands the
     * list to the banner, and the click listener indexes that same captured list. For example,
     * tapping position 2 opens response.get(2).getUrl() in CircleWebActivity and logs the
     * academicCircles_Banner analytics event.
     */
    private void getBanner(final List<BannerBean> response) {
        MyBannerViewPager  myBannerViewPager = new MyBannerViewPager();
        bannerList.setPageStyle(2)
                .setIndicatorGravity(0)
                .setAdapter(myBannerViewPager)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(BannerUtils.dp2px(2))
                .setRoundCorner(15,15,0,0)
                .create(response);
        myBannerViewPager.setOnItemClickListener(new MyBannerViewPager.OnItemClickListener() {
            @Override
            public void getItem(int position) {
                Intent intent = new Intent(getContext(), CircleWebActivity.class);
                intent.putExtra("h5", response.get(position).getUrl());
                startActivity(intent);
                MobclickAgent.onEvent(getContext(),"academicCircles_Banner");
            }
        });
    }

    /**
     * Uses the same endpoint as getBannerData, with 21 instead of 13 as the last argument, and
     * shows only the first item as the live entry. For a list of three, item 0's picture goes into
     * ivLive and its url into urlLive, and items 1 and 2 are ignored. A null or empty list hides
     * llLive.
     */
    private void getExpertLecture() {
        XHttp.postNormal(ServiceAPI.class)
                .getBannerList(1, 99, 6,21)
                .enqueue(new XCallback<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> response) {
                        ProgressDialogUtils.closeHUD();
                        if (null != response && response.size() > 0) {
                            llLive.setVisibility(View.VISIBLE);
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.drawable.ic_default_education)//加载成功之前占位图
                                    .error(R.drawable.ic_default_education);//加载错误之后的错误图
                            Glide.with(getContext()).load(response.get(0).getPic()).apply(options).into(ivLive);
                            urlLive = response.get(0).getUrl();

                        } else {
                            llLive.setVisibility(View.GONE);
                        }
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<BannerBean> response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Fetches the recruitment card for the doctorType that UserManager holds at call time, so a
     * call made after getDoctorInfo has saved a new profile uses the new type. The card is shown
     * only when the response has a non-empty cover image; a null response or an empty image hides
     * it.
     */
    private void getRecruit() {
        XHttp.postNormal(ServiceAPI.class)
                .getRecruit(UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<RecruitBean>() {
                    @Override
                    public void onSuccess(RecruitBean response) {
                        ProgressDialogUtils.closeHUD();
                        Log.d("nSuccess: user", "getDoctorInfo: user" + response);
                        if (null != response) {
                            if (!TextUtils.isEmpty(response.getCoverImg())){
                                llRecruit.setVisibility(View.VISIBLE);
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.drawable.ic_default_education)//加载成功之前占位图
                                        .error(R.drawable.ic_default_education);//加载错误之后的错误图
                                Glide.with(getContext()).load(response.getCoverImg()).apply(options).into(ivRecruit);
                            }else {
                                llRecruit.setVisibility(View.GONE);
                            }
                        } else {
                            llRecruit.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, RecruitBean response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Loads page 1 of the exchange list, 10 items, with an empty string as the third argument. On
     * success the adapter is emptied before the new items are added, so repeated calls from
     * resume, refresh or a Doctor event replace the items rather than append to them. A null
     * response keeps the previous items.
     */
    private void getAcademicExchange() {
        XHttp.postNormal(ServiceAPI.class)
                .getAcademicExchange(1, 10, "")
                .enqueue(new XCallback<List<AcademicExchangeBean>>() {
                    @Override
                    public void onSuccess(List<AcademicExchangeBean> response) {
                        ProgressDialogUtils.closeHUD();
                        if (null != response) {

                            expertLectureBeans.clear();
                            adapter.clear();
                            expertLectureBeans.addAll(response);
                            adapter.addAll(response);
                            // setAdapter runs on every success, and this is the step that first
                            // attaches the adapter to rvLearning.
                            rvLearning.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<AcademicExchangeBean> response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Each id registered in bindViews maps to one destination. The lecture slots pass id, title,
     * image and type 4 in a Bundle to HotspotDetailsActivity, and the live entry passes urlLive as
     * "h5" to AWebActivity. Every other branch starts its activity with no extras.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_hotspot_tracking) {//热点追踪
            IntentUtil.intent(getContext(), HotspotTrackingActivity.class);
        } else if (view.getId()==R.id.ll_quality_courses){//优质视频教学
            IntentUtil.intent(getContext(), QualityCoursesActivity.class);

        } else if (view.getId()==R.id.ll_online_training){//在线培训班
            IntentUtil.intent(getContext(), ActivitiesActivity.class);
        } else if (view.getId()==R.id.ll_popular_activities){//热门活动
            IntentUtil.intent(getContext(), AssociationActivity.class);
        }
        else if (view.getId() == R.id.tv_more) {
            IntentUtil.intent(getContext(), ExpertLectureActivity.class);
        } else if (view.getId() == R.id.tv_academic_more) {
            IntentUtil.intent(getContext(), AcademicExchangeActivity.class);
        } else if (view.getId() == R.id.tv_search) {
            IntentUtil.intent(getContext(), HistoricalRecordsActivity.class);
            // Search also records the academicCircles_Search analytics event after opening its
            // screen.
            MobclickAgent.onEvent(getContext(),"academicCircles_Search");
        } else if (view.getId() == R.id.ll_lecture) {
            Bundle bundle = new Bundle();
            bundle.putString("id", url);
            bundle.putString("title", name);
            bundle.putString("img", img);
            bundle.putInt("type", 4);
            // The bundle is built first but is used only when url is non-empty; otherwise the tap
            // does nothing.
            if (!TextUtils.isEmpty(url)) {
                IntentUtil.intent(getContext(), HotspotDetailsActivity.class, bundle);
            }

        } else if (view.getId() == R.id.ll_lecture2) {
            Bundle bundle = new Bundle();
            bundle.putString("id", url2);
            bundle.putString("title", name2);
            bundle.putString("img", img2);
            bundle.putInt("type", 4);
            if (!TextUtils.isEmpty(url2)) {
                IntentUtil.intent(getContext(), HotspotDetailsActivity.class, bundle);
            }

        }  else if (view.getId() == R.id.ll_recruit) {
            IntentUtil.intent(getContext(), RecruitActivity.class);
        } else if (view.getId() == R.id.ll_live) {

            // Opens the live entry's link under the "h5" key, the same key the banner click uses
            // for CircleWebActivity.
            Intent intent = new Intent(getContext(), AWebActivity.class);
            intent.putExtra("h5", urlLive);
            startActivity(intent);
        }
    }

    /**
     * Fetches the current doctor profile. On a non-null result it saves the profile through
     * UserManager, then reloads the banner, live entry and exchange list; the recruitment card is
     * not reloaded here. Errors only close the HUD and show a toast, leaving the stored doctor
     * unchanged.
     */
    private void getDoctorInfo() {
        XHttp.postNormal(ServiceAPI.class)
                .getDoctorInfo()
                .enqueue(new XCallback<Doctor>() {
                    @Override
                    public void onSuccess(Doctor response) {
                        ProgressDialogUtils.closeHUD();
                        Log.d("nSuccess: user", "getDoctorInfo: user" + response);
                        if (null != response) {
                            UserManager.saveDoctor(response);
                            getBannerData();
                            getExpertLecture();
                            getAcademicExchange();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, Doctor response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}

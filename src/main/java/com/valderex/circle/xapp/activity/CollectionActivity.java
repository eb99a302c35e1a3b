/*
 * Lists the user's saved items under four tabs, loading them a page at a time into one vertical
 * list. bindViews builds the tab strip, the refresh layout, and one adapter group per category.
 * handleData then fills the tab labels, selects the first tab and makes the first request. A tab
 * change, a pull-to-refresh or a load-more each resets or advances pageIndex and calls
 * getCollection. getCollection tags every request with a sequence number, so only the newest
 * response changes the list. A fresh load clears the current category, while a load-more appends
 * to it.
 */
package com.valderex.circle.xapp.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.CollectionTopAdapter;
import com.valderex.circle.xapp.adapter.ExpertLectureAdapter;
import com.valderex.circle.xapp.adapter.HotspotTrackAdapter;
import com.valderex.circle.xapp.adapter.LearningAdapter;
import com.valderex.circle.xapp.adapter.QualityCoursesAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.AcademicExchangeBean;
import com.valderex.circle.xapp.bean.CollectionBean;
import com.valderex.circle.xapp.bean.ExpertLectureBean;
import com.valderex.circle.xapp.bean.HotspotTrackingBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
@Route(path = "/collection/collectionActivity")
public class CollectionActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;

    /**
     * Tab labels in display order. The tab click handler maps each label to a category code by its
     * text.
     */
    private List<String> mTop;//顶部
    private RecyclerView rvTopList;
    private CollectionTopAdapter collectionTopAdapter;
    private LinearLayoutManager layoutManagerTop;
    /**
     * Category code sent with each request and used to pick which list to clear: 3 for "热点追踪", 2
     * for "学术交流", 1 for "精品课程", 4 for "专家讲座". It stays null until handleData sets it to 3.
     */
    private Integer mTopId;//顶部点击哪一个

    private SuperRecyclerView superRecyclerList;

    private XRecyclerViewUtils utils;
    /**
     * Each category has three parts kept in step: a wrapper adapter holding the rows shown, a
     * bridge object that binds them, and a parallel list. The three groups below follow the same
     * pattern.
     */
    private WrapperRcAdapter mHotspotAdapter;
    private HotspotTrackAdapter hotspotTrackAdapter;
    private List<HotspotTrackingBean> mHotspotList;

    private WrapperRcAdapter mExchangeAdapter;
    private LearningAdapter learningAdapter;
    private List<AcademicExchangeBean> mExchangeList;

    private WrapperRcAdapter mQualityAdapter;
    private QualityCoursesAdapter qualityCoursesAdapter;
    private List<ExpertLectureBean> mQualityList;

    private WrapperRcAdapter mLectureAdapter;
    private ExpertLectureAdapter expertLectureAdapter;
    private List<ExpertLectureBean> mLectureList;

    //smartRefresh
    private int pageIndex = 1;
    /**
     * pageIndex above is the one-based page for the next request. It resets to 1 on refresh or tab
     * change, rises on load-more, and drops back if that load-more fails.
     */
    private SmartRefreshLayout srlList;
    //最近一次列表请求的序号
    private int collectionRequestSeq;

    @Override
    public Object getContentView() {
        return R.layout.activity_collection;
    }

    /**
     * Creates views, adapters and listeners but sends no request. handleData supplies the tab
     * labels and starts the first load, and it relies on the fields created here.
     */
    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的收藏");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        superRecyclerList = findViewById(R.id.superRy);
        rvTopList = findViewById(R.id.rv_top_list);
        srlList = findViewById(R.id.srl_list);


        mTop = new ArrayList<>();
        // The cast holds because mTop is created as an ArrayList on the line above.
        collectionTopAdapter = new CollectionTopAdapter(this, (ArrayList<String>) mTop);
        layoutManagerTop = new LinearLayoutManager(this);
        layoutManagerTop.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvTopList.setLayoutManager(layoutManagerTop);
        //设置间距
        rvTopList.addItemDecoration(new ColorListItemDecoration(mContext,RecyclerView.VERTICAL,0, 10));

        superRecyclerList.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager managerR = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerList.setLayoutManager(managerR);
        //设置间距
        superRecyclerList.addItemDecoration(new ColorListItemDecoration(mContext,RecyclerView.VERTICAL, 0.5f, 10));


        srlList.setRefreshHeader(new ClassicsHeader(this));
        srlList.setRefreshFooter(new ClassicsFooter(this));
        srlList.setEnableRefresh(true);
        srlList.setEnableLoadMore(true);
        // Load-more can fire even when the first page does not fill the screen, so a short list
        // can still request page 2.
        srlList.setEnableLoadMoreWhenContentNotFull(true);
        srlList.setReboundDuration(400);
        srlList.setHeaderTriggerRate(1f);


        mHotspotList = new ArrayList<>();
        hotspotTrackAdapter = new HotspotTrackAdapter();
        // Each SimpleRcAdapter returns the same bridge object for every view type, so one binder
        // serves all rows of its category.
        mHotspotAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return hotspotTrackAdapter;
            }
        };

        mExchangeList = new ArrayList<>();
        learningAdapter = new LearningAdapter();
        mExchangeAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return learningAdapter;
            }
        };

        mQualityList = new ArrayList<>();
        qualityCoursesAdapter = new QualityCoursesAdapter();
        mQualityAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return qualityCoursesAdapter;
            }
        };

        mLectureList = new ArrayList<>();
        expertLectureAdapter = new ExpertLectureAdapter();
        mLectureAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return expertLectureAdapter;
            }
        };




        collectionTopAdapter.setOnItemClickListener(new CollectionTopAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Clicking the tab that is already selected does nothing. Otherwise the highlight
                // moves, the strip scrolls, the category code is chosen and page 1 of the new
                // category is requested.
                if (position != collectionTopAdapter.getCurrentPosition()) {
                    collectionTopAdapter.setCurrentPosition(position);
                    collectionTopAdapter.notifyDataSetChanged();
                    getTop(position);//处理顶部
                    // The code is chosen by comparing label text. A label that matches none of
                    // these keeps mTopId at the previous tab's value.
                    if (mTop.get(position).equals("热点追踪")) {
                        mTopId = 3;
                    } else if (mTop.get(position).equals("学术交流")) {
                        mTopId = 2;
                    } else if (mTop.get(position).equals("精品课程")) {
                        mTopId = 1;
                    } else if (mTop.get(position).equals("专家讲座")) {
                        mTopId = 4;
                    }
                    pageIndex = 1;
                    getCollection();
                }
            }
        });

        hotspotTrackAdapter.setOnItemClickListener(new HotspotTrackAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

            }
        });

        qualityCoursesAdapter.setOnItemClickListener(new QualityCoursesAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

            }
        });

        expertLectureAdapter.setOnItemClickListener(new ExpertLectureAdapter.OnItemClickListener() {
            @Override
            public void getItem(int position) {

            }
        });

        learningAdapter.setOnItemClickListener(new LearningAdapter.OnItemClickListener() {
            @Override
            public void getItem(int position) {

            }
        });


        //埋点
        MobclickAgent.onEvent(this, "personalCenter_myCollection");

        //smartRefresh
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1. Its response clears the current category,
                // because the layout state is refreshing, not loading.
                pageIndex = 1;
                getCollection();
            }
        });

        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getCollection sends the next page. onErrCode and
                // onFailure lower it again if this load fails.
                pageIndex++;
                getCollection();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, not only at creation.
        StatusBarUtil.setLightMode(CollectionActivity.this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // These labels must match the strings compared in the tab click handler. Position 0 is
        // selected and mTopId is set to 3, the code for the first label, before the first request.
        mTop.add("热点追踪");
        mTop.add("学术交流");
        mTop.add("精品课程");
        mTop.add("专家讲座");

        rvTopList.setAdapter(collectionTopAdapter);
        collectionTopAdapter.notifyDataSetChanged();
        collectionTopAdapter.setCurrentPosition(0);
        mTopId = 3;

        // First request; pageIndex is still 1 from its initializer.
        getCollection();
    }

    /**
     * Sends one request for the current page and category and applies the answer to the list and
     * the refresh layout. Every callback closes the HUD before the stale check, so a superseded
     * response still dismisses it.
     */
    private void getCollection() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The pre-increment gives this request a number higher than any earlier one. Example:
        // switching tabs while request 1 is pending starts request 2. When response 1 arrives, 1
        // != 2, so it is dropped.
        final int requestSeq = ++collectionRequestSeq;
        XHttp.postNormal(ServiceAPI.class)
                .getCollection(pageIndex, 10, 3, mTopId, 6)
                .enqueue(new XCallback<CollectionBean>() {
                    @Override
                    public void onSuccess(CollectionBean collectionBean) {
                        ProgressDialogUtils.closeHUD();
                        if (requestSeq != collectionRequestSeq) {
                            return;
                        }
                        // Any state other than load-more counts as a fresh load: initial load, tab
                        // switch or pull-to-refresh. A fresh load empties only the current
                        // category's adapter and list before new rows are added. During load-more
                        // the rows are appended instead.
                        if (srlList.getState() != RefreshState.Loading) {
                            if (mTopId == 3) {
                                mHotspotAdapter.clear();
                                mHotspotList.clear();
                            } else if (mTopId == 2) {
                                mExchangeAdapter.clear();
                                mExchangeList.clear();
                            } else if (mTopId == 1) {
                                mQualityAdapter.clear();
                                mQualityList.clear();
                            } else if (mTopId == 4) {
                                mLectureAdapter.clear();
                                mLectureList.clear();
                            }
                        }
                        // Each non-null section is appended to its own adapter and list, and that
                        // adapter is attached to the shared list view. Sections are handled in the
                        // order hotspot, exchange, quality, lecture, so if several come back, the
                        // last one stays attached. An empty records list still attaches its
                        // adapter, so the view shows whatever that category already holds.
                        if (collectionBean != null) {
                            //热点追踪
                            if (collectionBean.getMessageContents() != null) {
                                if (collectionBean.getMessageContents().getRecords().size() > 0) {
                                    List<HotspotTrackingBean> list = collectionBean.getMessageContents().getRecords();
                                    mHotspotList.addAll(list);
                                    mHotspotAdapter.addAll(list);
                                    superRecyclerList.setAdapter(mHotspotAdapter);
                                    mHotspotAdapter.notifyDataSetChanged();
                                } else {
                                    mHotspotAdapter.addAll(collectionBean.getMessageContents().getRecords());
                                    superRecyclerList.setAdapter(mHotspotAdapter);
                                    mHotspotAdapter.notifyDataSetChanged();
                                }
                            }
                            //学术交流
                            if (collectionBean.getMessageContentHomePageVos() != null) {
                                if (collectionBean.getMessageContentHomePageVos().getRecords().size() > 0) {
                                    List<AcademicExchangeBean> list = collectionBean.getMessageContentHomePageVos().getRecords();
                                    mExchangeAdapter.addAll(list);
                                    mExchangeList.addAll(list);
                                    superRecyclerList.setAdapter(mExchangeAdapter);
                                    mExchangeAdapter.notifyDataSetChanged();
                                } else {
                                    mExchangeAdapter.addAll(collectionBean.getMessageContentHomePageVos().getRecords());
                                    superRecyclerList.setAdapter(mExchangeAdapter);
                                    mExchangeAdapter.notifyDataSetChanged();
                                }
                            }
                            //精品课程
                            if (collectionBean.getCurriculumWebPageVos() != null) {
                                // This section also checks that records is non-null before reading
                                // its size.
                                if (collectionBean.getCurriculumWebPageVos().getRecords() != null && collectionBean.getCurriculumWebPageVos().getRecords().size() > 0) {
                                    List<ExpertLectureBean> list = collectionBean.getCurriculumWebPageVos().getRecords();
                                    mQualityList.addAll(list);
                                    mQualityAdapter.addAll(list);
                                    superRecyclerList.setAdapter(mQualityAdapter);
                                    mQualityAdapter.notifyDataSetChanged();
                                } else {
                                    mQualityAdapter.addAll(collectionBean.getCurriculumWebPageVos().getRecords());
                                    superRecyclerList.setAdapter(mQualityAdapter);
                                    mQualityAdapter.notifyDataSetChanged();
                                }

                            }
                            //专家讲座
                            if (collectionBean.getProfessorCurriculums() != null) {
                                if (collectionBean.getProfessorCurriculums().getRecords().size() > 0) {
                                    List<ExpertLectureBean> list = collectionBean.getProfessorCurriculums().getRecords();
                                    mLectureAdapter.addAll(list);
                                    mLectureList.addAll(list);
                                    superRecyclerList.setAdapter(mLectureAdapter);
                                    mLectureAdapter.notifyDataSetChanged();
                                } else {
                                    mLectureAdapter.addAll(collectionBean.getProfessorCurriculums().getRecords());
                                    superRecyclerList.setAdapter(mLectureAdapter);
                                    mLectureAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Both are called so the layout leaves whichever of the refresh or
                        // load-more states it was in.
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, CollectionBean returnData) {
                        ProgressDialogUtils.closeHUD();
                        if (requestSeq != collectionRequestSeq) {
                            return;
                        }
                        ToastUtils.show(message);
                        // A failed load-more undoes the increment made in onLoadMore, so the next
                        // pull asks for the same page again. Example: page 3 fails, pageIndex
                        // drops to 2, and the next load-more sends 3 again.
                        if (srlList != null && srlList.getState() == RefreshState.Loading) {
                            pageIndex--;
                        }
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        ProgressDialogUtils.closeHUD();
                        if (requestSeq != collectionRequestSeq) {
                            return;
                        }
                        ToastUtils.show(e);
                        // Same rollback as for a server error code: a failed load-more returns
                        // pageIndex to the last loaded page.
                        if (srlList != null && srlList.getState() == RefreshState.Loading) {
                            pageIndex--;
                        }
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 处理顶部定位逻辑
     */
    private void getTop(int position) {
        // Reads the strip's visible range before scrolling. A click on the first or second visible
        // tab scrolls left by three times profile_height40. A click on the last or second-last
        // scrolls right by the same amount, and any other tab leaves the strip where it is.
        // Example: with tabs 0 to 3 visible, clicking 3 matches the last visible position and
        // scrolls right.
        int firstItemPosition = layoutManagerTop.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManagerTop.findLastVisibleItemPosition();

        if (position == firstItemPosition || position == firstItemPosition + 1) {//如果是要去第一个或者第二个位置的点击
            rvTopList.smoothScrollBy(-(int) getResources().getDimension(R.dimen.profile_height40) * 3, 0);
        } else if (position == lastItemPosition || position == lastItemPosition - 1) {//去倒数第一个或者第二个点击
            rvTopList.smoothScrollBy((int) getResources().getDimension(R.dimen.profile_height40) * 3, 0);
        }
    }

}

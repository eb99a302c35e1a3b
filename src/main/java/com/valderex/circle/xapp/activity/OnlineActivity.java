/*
 * Shows the online-training screen: a horizontal row of catalog tabs above a paged,
 * pull-to-refresh list of exam entries. The tabs come from getTopData, and the list comes from
 * getExaminationData, which is driven by the shared productCatalogId and pageIndex fields.
 * Refresh, load-more, tab taps and every onResume all go through getExaminationData. A sequence
 * counter in that method drops replies from superseded requests. Tapping a list row calls
 * getExamination or getUrl, which hit the server first and then open CircleWebActivity,
 * ExaminationResultsActivity or OnlineDetailsWebActivity with values taken from the tapped row.
 */
package com.valderex.circle.xapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.OnlineAdapter;
import com.valderex.circle.xapp.adapter.OnlineStateAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.DetailsBean;
import com.valderex.circle.xapp.bean.ExaminationBean;
import com.valderex.circle.xapp.bean.ExaminationTopBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XConfig;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OnlineActivity extends XCompatActivity {

    private XRecyclerViewUtils utils;

    private LayoutTitle mLayoutTitle;
    /**
     * Shown in place of the refresh layout when the first page comes back empty or null, and
     * hidden again when any data arrives.
     */
    private ConstraintLayout constraintLayout_empty;
    //数据列表
    private WrapperRcAdapter mAdapter;
    /**
     * The same list instance is handed to topAdapter, so the clear and addAll calls in getTopData
     * change what the tabs show without giving the adapter a new list.
     */
    private List<ExaminationTopBean> mStateList;
    /**
     * Mirrors the rows held by mAdapter, in the same order. The row click handlers index this list
     * by adapter position, so it must always be cleared and filled together with mAdapter.
     */
    private List<ExaminationBean> mExaminationList;
    private RecyclerView rvState;
    private LinearLayoutManager layoutManagerTop;
    private OnlineStateAdapter topAdapter;
    private RecyclerView superRecyclerList;
    private SmartRefreshLayout srlList;

    /**
     * Sent as the catalog argument of the list request. It stays "-1" until a tab is tapped, and
     * then holds that tab's id.
     */
    private String productCatalogId = "-1";
    /**
     * One-based page number for the list request. Refresh, resume and tab taps reset it to 1,
     * load-more increments it, and error handlers roll it back.
     */
    private int pageIndex = 1;
    private int count = 1;
    //最近一次列表请求的序号
    private int examinationRequestSeq;

    @Override
    public Object getContentView() {
        return R.layout.activity_online;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.online_training));
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        rvState = findViewById(R.id.rv_state);
        superRecyclerList = findViewById(R.id.superRy);
        srlList = findViewById(R.id.srl_list);
        constraintLayout_empty = findViewById(R.id.constraintLayout_empty);
        mStateList = new ArrayList<>();
        topAdapter = new OnlineStateAdapter(this, mStateList);
        layoutManagerTop = new LinearLayoutManager(this);
        layoutManagerTop.setOrientation(RecyclerView.HORIZONTAL);
        rvState.setLayoutManager(layoutManagerTop);
        rvState.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayout.VERTICAL
                , 0.0f, 10));
        mExaminationList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext
                , LinearLayoutManager.VERTICAL, false);
        superRecyclerList.setLayoutManager(manager);
        // The single view-holder instance returned for every view type. Its click listener, set
        // below, serves all rows.
        OnlineAdapter onlineAdapter = new OnlineAdapter();

        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return onlineAdapter;
            }
        };

        superRecyclerList.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayout.VERTICAL
                , 0.0f, 10));
        superRecyclerList.setAdapter(mAdapter);
        srlList.setRefreshHeader(new ClassicsHeader(this));
        srlList.setRefreshFooter(new ClassicsFooter(this));
        srlList.setEnableRefresh(true);
        srlList.setEnableLoadMore(true);
        // Lets the footer fire even when fewer rows than a screenful are shown. getExaminationData
        // turns this off again whenever the result is empty.
        srlList.setEnableLoadMoreWhenContentNotFull(true);
        srlList.setReboundDuration(400);
        srlList.setHeaderTriggerRate(1);
        topAdapter.setOnItemClickListener(new OnlineStateAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                // The catalog id, highlight and scroll change only when a different tab is tapped.
                if (pos != topAdapter.getCurrentPosition()) {
                    topAdapter.setCurrentPosition(pos);
                    productCatalogId = mStateList.get(pos).getId();
                    topAdapter.notifyDataSetChanged();
                    getTop(pos);
                }
                // The reset runs even on a re-tap of the current tab, so tapping the selected tab
                // reloads its first page.
                pageIndex = 1;
                mExaminationList.clear();
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                getExaminationData();
            }
        });
        onlineAdapter.setOnItemClickListener(new OnlineAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                // An exam starts only when the row's answer status is 0 or 2 and its survey status
                // is 1. Rows with any other combination ignore the tap.
                if (mExaminationList.size() > 0 && (mExaminationList.get(pos).getAnswerStatus() == 0
                        || mExaminationList.get(pos).getAnswerStatus() == 2)
                        && mExaminationList.get(pos).getSurveyStatus() == 1) {
                    getExamination(mExaminationList.get(pos).getSurveyId(), mExaminationList.get(pos).getSurveyName());
                }

            }

            @Override
            public void itemClickResult(int pos) {
                if (mExaminationList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("surveyId", mExaminationList.get(pos).getSurveyId());
                    IntentUtil.intent(OnlineActivity.this, ExaminationResultsActivity.class, bundle);
                }
            }

            @Override
            public void itemClickDetails(int pos) {
                if (mExaminationList.size() > 0) {
                    getUrl(mExaminationList.get(pos).getCurriculumId(), mExaminationList.get(pos).getCurriculumName(),mExaminationList.get(pos).getImg());
                }
            }
        });
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reloads the tabs as well as the first page of the list.
                pageIndex = 1;
                getTopData();
                getExaminationData();
            }

        });
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. If the request fails, the error callbacks step
                // it back so the same page is asked for on the next pull.
                pageIndex++;
                getExaminationData();
            }

        });
        MobclickAgent.onEvent(this,"academicCircles_onlineTraining");
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
        // Every return to this screen, for example after finishing an exam in the web page,
        // reloads page 1 so row statuses are current.
        pageIndex = 1;
        getExaminationData();
    }


    @Override
    public void handleData() {
        super.handleData();
        getTopData();
    }


    private void getTopData() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getExaminationTop()
                .enqueue(new XCallback<List<ExaminationTopBean>>() {
                    @Override
                    public void onSuccess(List<ExaminationTopBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // A null or empty reply leaves the existing tabs untouched. The adapter is
                        // attached to rvState only after the first non-empty reply.
                        if (data != null && data.size() > 0) {
                            mStateList.clear();
                            mStateList.addAll(data);
                            rvState.setAdapter(topAdapter);
                            topAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, List<ExaminationTopBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    private void getExaminationData() {
        List<ExaminationBean> list = new ArrayList<>();
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Example: a resume fires request 1, and a tap fires request 2 before 1 returns. When 1's
        // reply arrives, 1 != 2, so it is dropped after closing the HUD.
        final int requestSeq = ++examinationRequestSeq;
        XHttp.postNormal(ServiceAPI.class)
                .getExamination(pageIndex, 10, 6, productCatalogId)
                .enqueue(new XCallback<List<ExaminationBean>>() {
                    @Override
                    public void onSuccess(List<ExaminationBean> data) {
                        ProgressDialogUtils.closeHUD();
                        if (requestSeq != examinationRequestSeq) {
                            return;
                        }
                        // The Loading state means a load-more is in progress, so the new page is
                        // appended. Any other trigger (refresh, resume, tab tap) replaces the
                        // list.
                        if (srlList.getState() != RefreshState.Loading) {
                            mExaminationList.clear();
                            mAdapter.clear();
                        }
                        // Since && binds tighter than ||, this reads null OR (first page AND
                        // empty). An empty later page takes the else branch, adds nothing and
                        // keeps load-more enabled.
                        if (data == null || pageIndex == 1 && data.size() == 0) {
                            constraintLayout_empty.setVisibility(View.VISIBLE);
                            srlList.setVisibility(View.GONE);
                            srlList.setEnableLoadMore(false);
                            srlList.setEnableLoadMoreWhenContentNotFull(false);
                        } else {
                            srlList.setVisibility(View.VISIBLE);
                            constraintLayout_empty.setVisibility(View.GONE);
                            srlList.setEnableLoadMore(true);
                            srlList.setEnableLoadMoreWhenContentNotFull(true);
                            mExaminationList.addAll(data);
                            mAdapter.addAll(data);
                            // Page 1 re-attaches the adapter so the list redraws from the top
                            // after a replace.
                            if (pageIndex == 1) {
                                superRecyclerList.setAdapter(mAdapter);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // Both finish calls are made whichever gesture started the request; the
                        // one that is not running has nothing to end.
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, List<ExaminationBean> data) {
                        ProgressDialogUtils.closeHUD();
                        if (requestSeq != examinationRequestSeq) {
                            return;
                        }
                        ToastUtils.show(message);
                        // Example: a load-more from page 2 asks for page 3 and fails; pageIndex
                        // drops back to 2, so the next pull asks for page 3 again. A refresh
                        // failure leaves pageIndex at 1.
                        if (srlList != null && srlList.getState() == RefreshState.Loading && pageIndex > 1) pageIndex--;
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        if (requestSeq != examinationRequestSeq) {
                            return;
                        }
                        ToastUtils.show(msg);
                        if (srlList != null && srlList.getState() == RefreshState.Loading && pageIndex > 1) pageIndex--;
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Calls the start-exam endpoint for the survey. Only on success does it open CircleWebActivity
     * with the survey name as title and a page address built from the base URL, the survey id and
     * the current tokens.
     */
    private void getExamination(int surveyId, final String surveyName) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getStartExam(surveyId)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        Intent intent = new Intent(OnlineActivity.this, CircleWebActivity.class);
                        intent.putExtra("title", surveyName);
                        intent.putExtra("h5", XConfig.getBaseURL() + "/h5-app/app/subject?surveyId=" + surveyId
                                + "&&refresh_token=" + UserManager.getToken().refresh_token + "&access_token=" + UserManager.getToken().access_token);
                        startActivity(intent);
                        MobclickAgent.onEvent(OnlineActivity.this, "academicCircles_onlineTraining_examination");
                    }

                    @Override
                    public void onErrCode(String code, String message, XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Looks up the detail page address through the config endpoint, then opens
     * OnlineDetailsWebActivity with the curriculum name, image, address and share image.
     */
    private void getUrl(String curriculumId, final String curriculumName, final String img) {
        Map<String, Object> map = new HashMap<>();
        List<String> refIds = new ArrayList<>();
        refIds.add(curriculumId);
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The JSON body is shaped like {"key":"jump_exam_detail_url","params":[id],"refId":id},
        // with the curriculum id sent twice.
        map.put("key", "jump_exam_detail_url");
        map.put("params", refIds);
        map.put("refId", curriculumId);
        XHttp.postNormal(ServiceAPI.class)
                .getConfigVo(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<DetailsBean>() {
                    @Override
                    public void onSuccess(DetailsBean data) {
                        ProgressDialogUtils.closeHUD();
                        // A null reply closes the HUD and opens nothing, with no message shown.
                        if (data == null) {
                            return;
                        }
                        Intent intent = new Intent(OnlineActivity.this, OnlineDetailsWebActivity.class);
                        intent.putExtra("title", curriculumName);
                        intent.putExtra("img", img);
                        // Appends the curriculum name as a title parameter, percent-encoded by
                        // Uri.encode, so "Basic Care" becomes "Basic%20Care".
                        intent.putExtra("h5",data.getValue() + "&title=" + Uri.encode(curriculumName));
                        intent.putExtra("shareImg", data.getShareImg());
                        startActivity(intent);
                    }

                    @Override
                    public void onErrCode(String code, String message, DetailsBean data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }


    /**
     * Nudges the tab row so a tapped tab near either visible edge scrolls toward the middle. Taps
     * on inner tabs cause no scroll.
     */
    private void getTop(int pos) {
        //得到第一个可以显示条目的position
        int firstItemPosition = layoutManagerTop.findFirstVisibleItemPosition();
        //得到最后一个可以显示的条目position
        int lastItemPosition = layoutManagerTop.findLastVisibleItemPosition();
        // Example: if tabs 4 to 8 are visible, tapping 4 or 5 scrolls left by three times the
        // profile_height40 dimension, and tapping 7 or 8 scrolls right by the same amount.
        if (pos == firstItemPosition || pos == firstItemPosition + 1) {
            rvState.smoothScrollBy(-(int) getResources().getDimension(R.dimen.profile_height40) * 3, 0);
        } else if (pos == lastItemPosition || pos == lastItemPosition - 1) {
            rvState.smoothScrollBy((int) getResources().getDimension(R.dimen.profile_height40) * 3, 0);
        }
    }
}

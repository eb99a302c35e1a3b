/*
 * Shows a horizontal strip of catalog tabs above a paged, searchable vertical list of lectures,
 * with pull-to-refresh and load-more. handleData fetches the catalogs first. On success the first
 * tab is selected, and its catalogId drives the first page request. A tab change, a search edit, a
 * tap on the clear icon and a refresh each reset pageIndex to 1 and call getQualityCourses, while
 * load-more increments pageIndex. Each request draws a number from qualityRequestId, so only the
 * reply to the latest request may change the list. When a load-more request fails, its page number
 * is stepped back.
 */
package com.valderex.circle.xapp.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.QualityAdapter;
import com.valderex.circle.xapp.adapter.TopAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.ExpertLectureBean;
import com.valderex.circle.xapp.bean.ProductCatalogBean;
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
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 高质量课程
 */
public class QualityCoursesActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;//title
    private SmartRefreshLayout srlList;
    private RecyclerView superRecyclerList, rvTopList;
    private EditText etSearch;
    private ConstraintLayout constraintLayout_empty;

    private TopAdapter topAdapter;
    private QualityAdapter qualityAdapter;

    private LinearLayoutManager layoutManagerTop;

    /**
     * Backing list handed to qualityAdapter by reference; it is cleared and refilled in place so
     * the adapter sees changes after notifyDataSetChanged.
     */
    private List<ExpertLectureBean> expertLectureList;
    /**
     * Backing list shared with topAdapter in the same way; it is replaced in place when the
     * catalogs arrive.
     */
    private List<ProductCatalogBean> topList;

    /**
     * 1-based page number sent with each list request. New queries and refreshes set it to 1, and
     * load-more raises it before requesting.
     */
    private int pageIndex = 1;
    /**
     * Id of the selected tab, sent with every list request; it stays null until the catalogs load.
     */
    private String catalogId;
    /**
     * Raw text of the search box, spaces included, sent as the search parameter; it stays null
     * until the first edit.
     */
    private String searchString;
    /**
     * Incremented by every getQualityCourses call; callbacks compare their captured copy with it
     * to tell whether a newer request has replaced theirs.
     */
    private int qualityRequestId;

    @Override
    public Object getContentView() {
        return R.layout.activity_quality_courses;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        //返回上一页
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.quality_courses));
        // The back button also closes the keyboard on the search box as the screen finishes.
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                KeyBoardUtils.closeKeybord(etSearch, mContext);
            }
        });

        superRecyclerList = findViewById(R.id.superRy);
        srlList = findViewById(R.id.srl_list);
        rvTopList = findViewById(R.id.rv_top_list);
        etSearch = findViewById(R.id.et_search);
        constraintLayout_empty = findViewById(R.id.constraintLayout_empty);

        //TopList
        topList = new ArrayList<>();
        // The adapter holds topList itself, so getCatalog only needs to refill the list and
        // notify.
        topAdapter = new TopAdapter(QualityCoursesActivity.this, topList);
        layoutManagerTop = new LinearLayoutManager(QualityCoursesActivity.this);
        layoutManagerTop.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTopList.setLayoutManager(layoutManagerTop);
        rvTopList.addItemDecoration(new ColorListItemDecoration(mContext,
                1, 0, 10));
        rvTopList.setAdapter(topAdapter);

        //List
        expertLectureList = new ArrayList<>();
        superRecyclerList.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerList.setLayoutManager(manager);
        qualityAdapter = new QualityAdapter(QualityCoursesActivity.this, expertLectureList);
        superRecyclerList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.5f, 10));
        superRecyclerList.setAdapter(qualityAdapter);

        //SmartRefreshLayout
        srlList.setRefreshHeader(new ClassicsHeader(this));
        srlList.setRefreshFooter(new ClassicsFooter(this));
        // Load-more starts enabled; getQualityCourses turns it off when the first page comes back
        // empty and on again when items arrive.
        srlList.setEnableRefresh(true);
        srlList.setEnableLoadMore(true);
        srlList.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        srlList.setReboundDuration(400);//回弹动画时长（毫秒）
        srlList.setHeaderTriggerRate(1.0f);//触发刷新距离 与 HeaderHeight 的比率

        //顶部list
        topAdapter.setOnItemClickListener(new TopAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Re-tapping the selected tab only logs the event. Another tab is marked selected,
                // the strip is scrolled, and the list is emptied before page 1 of the new catalog
                // is requested, so items from the old catalog are not shown while loading.
                if (position != topAdapter.getCurrentPosition()) {
                    topAdapter.setCurrentPosition(position);
                    topAdapter.notifyDataSetChanged();
                    catalogId = topList.get(position).getId();
                    getTop(position);
                    pageIndex = 1;
                    expertLectureList.clear();
                    qualityAdapter.notifyDataSetChanged();
                    getQualityCourses();
                }

                MobclickAgent.onEvent(QualityCoursesActivity.this, "academicCircles_highQualityCourses_tab");
            }
        });

        //list点击事件
        qualityAdapter.setOnItemClickListener(new QualityAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                KeyBoardUtils.closeKeybord(etSearch, mContext);
            }
        });

        //监听搜索输入框
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored on every change, so the next request always carries the current text.
                searchString = s.toString();
                // hasInput(true) checks the untrimmed length, so text made only of spaces still
                // counts as input. The clear icon is added here, and an empty text puts back the
                // search-only icon.
                if (hasInput(true)) {
                    Drawable clear_edit = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    clear_edit.setBounds(0, 0, 45, 45);
                    Drawable search_edit = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    search_edit.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(search_edit, null, clear_edit, null);
                } else {
                    Drawable search_edit = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    search_edit.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(search_edit, null, null, null);
                }

                KeyBoardUtils.openKeybord(etSearch, mContext);
                // Every keystroke starts a fresh page-1 query; replies to earlier, still-running
                // queries are dropped by the request-id check.
                pageIndex = 1;
                expertLectureList.clear();
                qualityAdapter.notifyDataSetChanged();
                getQualityCourses();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击输入框里面的“X”，清除输入框
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable, which onTextChanged sets only while the box
                // has text. Without it the touch is passed on untouched.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                if (drawable == null) return false;
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                // Hit test for the clear icon. For example, with width 600, right padding 20 and
                // intrinsic width 45, a release at any x above 535 clears the box.
                if (event.getX() > etSearch.getWidth()
                        - etSearch.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    // setText("") fires onTextChanged, which already resets and requests page 1;
                    // the call below takes a newer request id, so only its reply is applied.
                    etSearch.setText("");
                    Drawable clear_edit = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    clear_edit.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(clear_edit, null, null, null);
                    pageIndex = 1;
                    expertLectureList.clear();
                    qualityAdapter.notifyDataSetChanged();
                    getQualityCourses();

                    MobclickAgent.onEvent(QualityCoursesActivity.this, "academicCircles_highQualityCourses_search");
                }

                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });

        //刷新
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh state is not Loading, so onSuccess replaces the list rather than
                // appending to it.
                pageIndex = 1;
                getQualityCourses();
            }
        });

        //上拉加载
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; the failure callbacks lower it again for the latest
                // request.
                pageIndex = pageIndex + 1;
                getQualityCourses();
            }
        });

        MobclickAgent.onEvent(this, "academicCircles_highQualityCourses");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        //获取分类
        getCatalog();
    }

    //顶部Top滑动
    private void getTop(int position) {
        // Scrolls the tab strip when the tapped tab is near an edge. With tabs 3 to 7 visible,
        // tapping 3 or 4 scrolls left by three times the profile_height40 dimension, tapping 6 or
        // 7 scrolls right by the same amount, and tapping 5 does not scroll.
        int firstItem = layoutManagerTop.findFirstVisibleItemPosition();
        int lastItem = layoutManagerTop.findLastVisibleItemPosition();
        if (position == firstItem || position == firstItem + 1) {
            int left = (int) getResources().getDimension(R.dimen.profile_height40) * 3;
            rvTopList.smoothScrollBy(0 - left, 0);
        } else if (position == lastItem || position == lastItem - 1) {
            int right = (int) getResources().getDimension(R.dimen.profile_height40) * 3;
            rvTopList.smoothScrollBy(right, 0);
        }
    }

    //获取分类
    private void getCatalog() {
        // The loading indicator is closed in every one of the three callbacks.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getProductCatalog(1, 6).enqueue(new XCallback<List<ProductCatalogBean>>() {
            @Override
            public void onSuccess(List<ProductCatalogBean> list) {
                ProgressDialogUtils.closeHUD();
                // On a null or empty reply no tab is selected, catalogId stays null and no lecture
                // request is made.
                if (list != null && list.size() > 0) {
                    topList.clear();
                    topList.addAll(list);
                    topAdapter.notifyDataSetChanged();
                    // The first tab is selected and its id is stored before the first page
                    // request, because getQualityCourses reads catalogId.
                    topAdapter.setCurrentPosition(0);
                    catalogId = topList.get(0).getId();
                    getQualityCourses();
                }
            }

            @Override
            public void onErrCode(String errCode, String message, List<ProductCatalogBean> failRes) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(String errMag) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMag);
            }
        });
    }

    //获取数据
    private void getQualityCourses() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The id and page are captured now because the fields change if the user triggers another
        // query or pull before this reply arrives.
        final int requestId = ++qualityRequestId;
        final int requestPage = pageIndex;
        // Requests page pageIndex with 10 items for the selected catalog and search text.
        XHttp.postNormal(ServiceAPI.class).getPageByCatalogId(pageIndex, 10, catalogId, 6, searchString,1,0).enqueue(new XCallback<List<ExpertLectureBean>>() {
            @Override
            public void onSuccess(List<ExpertLectureBean> list) {
                ProgressDialogUtils.closeHUD();
                // A superseded reply leaves the list untouched; the newer request's reply decides
                // what is shown.
                if (requestId != qualityRequestId) return;

                // Outside load-more, meaning a refresh or a new query, the reply replaces the
                // list; during load-more it is appended.
                if (srlList.getState() != RefreshState.Loading) {
                    //Loading如果是加载模式，就不需要setList，不然会出现数据覆盖现象
                    expertLectureList.clear();
                }

                // Only a null list or an empty first page shows the empty layout and disables
                // load-more. An empty page 3, for example, takes the else branch, appends nothing
                // and leaves the list as it was.
                if (list == null || (pageIndex == 1 && list.size() == 0)) {
                    //第一页为空时,显示空布局
                    constraintLayout_empty.setVisibility(View.VISIBLE);
                    srlList.setVisibility(View.GONE);
                    srlList.setEnableLoadMore(false);
                    srlList.setEnableLoadMoreWhenContentNotFull(false);
                } else {
                    srlList.setVisibility(View.VISIBLE);
                    constraintLayout_empty.setVisibility(View.GONE);
                    srlList.setEnableLoadMore(true);
                    srlList.setEnableLoadMoreWhenContentNotFull(true);
                    expertLectureList.addAll(list);
                    qualityAdapter.notifyDataSetChanged();
                }
                // Both indicators are finished because this one method serves both refresh and
                // load-more.
                if (srlList != null) {
                    srlList.finishRefresh();
                    srlList.finishLoadMore();
                }
            }

            @Override
            public void onErrCode(String errCode, String message, List<ExpertLectureBean> failRes) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
                // If load-more moved pageIndex from 2 to 3 and that request fails, pageIndex goes
                // back to 2, so the next pull asks for page 3 again. Page-1 requests and
                // superseded requests leave it alone.
                if (requestId == qualityRequestId && requestPage > 1) pageIndex = requestPage - 1;
                if (srlList != null) {
                    srlList.finishRefresh();
                    srlList.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String errMag) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMag);
                if (requestId == qualityRequestId && requestPage > 1) pageIndex = requestPage - 1;
                if (srlList != null) {
                    srlList.finishRefresh();
                    srlList.finishLoadMore();
                }
            }
        });
    }

    /**
     * hasInput
     *
     * @param trimmed true不去除两端空格   false 去除两端空格
     * @return true hasInput false !hasInput
     */
    private boolean hasInput(boolean trimmed) {
        if (trimmed) {
            return etSearch.getText().toString().length() > 0;
        } else {
            return etSearch.getText().toString().trim().length() > 0;
        }
    }

}

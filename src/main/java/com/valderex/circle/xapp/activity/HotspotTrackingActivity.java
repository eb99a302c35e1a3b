/*
 * Shows a paged list of hotspot-tracking items that the user can filter with a horizontal category
 * strip and a search box. handleData calls getTopData, and on success that selects the first
 * category and calls getHotspotList, so the first list request already has a category. Typing,
 * clearing the search, pull-to-refresh, load-more and category taps all set pageIndex and call
 * getHotspotList. That method reads the shared pageIndex, searchString and productCatalogId when
 * it sends the request. hotspotRequestSeq numbers each request, and only the reply to the newest
 * one is applied.
 */
package com.valderex.circle.xapp.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.HotspotAdapter;
import com.valderex.circle.xapp.adapter.TopAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.HotspotTrackingBean;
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

public class HotspotTrackingActivity extends XCompatActivity  {
    private TopAdapter topAdapter;
    private HotspotAdapter hotspotAdapter;
    private LayoutTitle mLayoutTitle;
    private RecyclerView superRecyclerList;
    private LinearLayoutManager layoutManagerTop;

    private RecyclerView rvTopList;
    private SmartRefreshLayout srlList;
    private AppCompatEditText etSearch;
    private ConstraintLayout constraintLayout_empty;

    /**
     * Shared with HotspotAdapter, so the list view changes only when this list is changed and
     * notifyDataSetChanged is called; topList is shared with TopAdapter in the same way.
     */
    private List<HotspotTrackingBean> hotspotTrackingList;
    private List<ProductCatalogBean> topList;
    //分页参数
    private int pageIndex=1;
    //分类id
    private String productCatalogId;
    //搜索关键字
    private String searchString;
    //最近一次列表请求的序号
    private int hotspotRequestSeq;

    @Override
    public Object getContentView() {
        return R.layout.activity_hotspot_tracking;
    }

    @Override
    public void bindViews() {
        // The back button finishes the screen and also hides the keyboard, so it does not stay
        // open over the previous screen.
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.hotspot_tracking));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                KeyBoardUtils.closeKeybord(etSearch,mContext);
            }

        });
        superRecyclerList = (RecyclerView) findViewById(R.id.superRy);//列表
        srlList = (SmartRefreshLayout) findViewById(R.id.srl_list);//列表
        constraintLayout_empty= (ConstraintLayout)findViewById(R.id.constraintLayout_empty);
        etSearch= (AppCompatEditText)findViewById(R.id.et_search);

        rvTopList = (RecyclerView) findViewById(R.id.rv_top_list);//分类
        hotspotTrackingList = new ArrayList<>();
        topList = new ArrayList<>();

        // The adapter is not attached to rvTopList here; getTopData attaches it only after
        // categories arrive.
        topAdapter = new TopAdapter(this, topList);
        // Kept as a field because getTop reads its first and last visible positions.
        layoutManagerTop = new LinearLayoutManager(this);
        layoutManagerTop.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTopList.setLayoutManager(layoutManagerTop);
        rvTopList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0, 10));


        superRecyclerList.setBackgroundColor(this.getResources().getColor(R.color.white));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        superRecyclerList.setLayoutManager(layoutManager);
        hotspotAdapter =new HotspotAdapter(this,hotspotTrackingList);
        superRecyclerList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.5f, 10));//添加分割线
        superRecyclerList.setAdapter(hotspotAdapter);

        srlList.setRefreshHeader(new ClassicsHeader(this));
        srlList.setRefreshFooter(new ClassicsFooter(this));
        srlList.setEnableRefresh(true);//启用刷新功能
        srlList.setEnableLoadMore(true);//启用加载功能
        // These two load-more flags start on here but are switched off and back on by each list
        // reply in getHotspotList.
        srlList.setEnableLoadMoreWhenContentNotFull(true);//内容不满一页时启用加载更多
        srlList.setReboundDuration(400);//回弹动画持续时间（毫秒）
        srlList.setHeaderTriggerRate(1.0f);//触发刷新距离与刷新头高度的比率

        // Tapping a list item only hides the keyboard here; the item's own handling is left to the
        // adapter.
        hotspotAdapter.setOnItemClickListener(new HotspotAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                KeyBoardUtils.closeKeybord(etSearch,mContext);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Stored on every change, because getHotspotList reads it when it sends the
                    // request.
                    searchString = s.toString();
                    // This adds the clear icon, and whitespace counts as input. The icon is taken
                    // away again when the text is emptied.
                    if (hasInput(true)) {//判断EditText 是否有值，有值显示清除按钮
                            Drawable imgRight =getResources().getDrawable(R.drawable.base_ic_clear_edit);
                            imgRight.setBounds(0, 0, 45, 45);
                        Drawable imgLeft = getResources().getDrawable(R.drawable.base_icon_search_flock);
                        imgLeft.setBounds(0, 0, 35, 35);
                            etSearch.setCompoundDrawables(imgLeft, null, imgRight, null);
                    } else {
                        Drawable imgLeft = getResources().getDrawable(R.drawable.base_icon_search_flock);
                        imgLeft.setBounds(0, 0, 35, 35);
                        etSearch.setCompoundDrawables(imgLeft, null, null, null);
                    }
                    // Each keystroke resets to page 1, clears the list and sends a new request;
                    // replies to the requests sent by earlier keystrokes are dropped by the
                    // sequence check in getHotspotList.
                    KeyBoardUtils.openKeybord(etSearch, mContext);
                    pageIndex=1;
                    hotspotTrackingList.clear();
                    hotspotAdapter.notifyDataSetChanged();
                    getHotspotList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; it is null when no
                // clear icon is shown, and then the touch is passed on untouched.
                Drawable drawableRight = etSearch.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The touch counts as a tap on the clear icon when it falls within the icon's
                // intrinsic width inside the right padding; with width 600, paddingRight 20 and an
                // icon 45 wide, that means x > 535.
                if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                    // setText("") fires onTextChanged, which already resets the list and sends a
                    // request; the getHotspotList call below raises the sequence number again, so
                    // only its reply is applied.
                    etSearch.setText("");
                    Drawable imgLeft =getResources().getDrawable(R.drawable.base_icon_search_flock);
                    imgLeft.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(imgLeft, null, null, null);
                    pageIndex=1;
                    hotspotTrackingList.clear();
                    hotspotAdapter.notifyDataSetChanged();
                    getHotspotList();
                    MobclickAgent.onEvent(HotspotTrackingActivity.this, "academicCircles_hotSpotTracking_search");
                }
                // Returns false even after a clear, so the EditText still handles the touch
                // itself, for example to take focus.
                return false;
            }
        });
        //刷新监听
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh does not clear the list here; the reply replaces it, because the layout
                // is not in the Loading state then.
                pageIndex=1;
                getHotspotList();
            }
        });
        //加载监听
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is increased before the request; the failure paths lower it again when
                // the layout is Loading.
                pageIndex++;
                getHotspotList();
            }
        });

        topAdapter.setOnItemClickListener(new TopAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // A new category updates the selection, sets the category id and scrolls the
                // strip; tapping the current category skips that but still reloads the list below.
                if (position != topAdapter.getCurrentPosition()) {
                    topAdapter.setCurrentPosition(position);
                    productCatalogId= topList.get(position).getId();
                    topAdapter.notifyDataSetChanged();
                    getTop(position);
                }
                 pageIndex=1;
                 hotspotTrackingList.clear();
                 hotspotAdapter.notifyDataSetChanged();
                 getHotspotList();
            }
        });
        MobclickAgent.onEvent(this, "academicCircles_hotSpotTracking");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 处理业务逻辑
     */
    @Override
    public void handleData() {
        super.handleData();
        // Starts the load chain: categories first, then the list.
        getTopData();
    }

    /**
     * 获取顶部分类数据
     */
    private void getTopData() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getHotspotTop()
                .enqueue(new XCallback<List<ProductCatalogBean>>() {
                    @Override
                    public void onSuccess(List<ProductCatalogBean> dataList) {
                        ProgressDialogUtils.closeHUD();
                        // A null or empty reply hides the strip and leaves productCatalogId
                        // unchanged; the list is still requested below.
                        if(dataList != null && dataList.size() > 0){
                            rvTopList.setVisibility(View.VISIBLE);
                            topList.clear();
                            topList.addAll(dataList);
                            rvTopList.setAdapter(topAdapter);
                            topAdapter.notifyDataSetChanged();
                            // The first category is selected so that the list request that follows
                            // is filtered by it.
                            topAdapter.setCurrentPosition(0);
                            productCatalogId=topList.get(0).getId();
                        }else{
                            rvTopList.setVisibility(View.GONE);
                        }
                        getHotspotList();
                    }

                    @Override
                    public void onErrCode(String errcode, String errmsg, List<ProductCatalogBean> dataList) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errmsg);
                    }

                    @Override
                    public void onFailure(String msgTip) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msgTip);
                    }
                });
    }

    /**
     * 获取List数据
     */
    private void getHotspotList() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The number is captured for this request; each callback compares it with the field so
        // that the reply to an older request returns early.
        final int requestSeq = ++hotspotRequestSeq;
        XHttp.postNormal(ServiceAPI.class)
                .getHotspotTracking( pageIndex, 10, searchString,6,2, productCatalogId)
                .enqueue(new XCallback<List<HotspotTrackingBean>>() {
                    @Override
                    public void onSuccess(List<HotspotTrackingBean> dataList) {
                        // The HUD is closed before the sequence check, so every reply closes it,
                        // whether its data is applied or not.
                        ProgressDialogUtils.closeHUD();
                        if (requestSeq != hotspotRequestSeq) {
                            return;
                        }
                        // Refresh, search and category replies replace the list; a load-more reply
                        // (state Loading) is appended.
                        if (srlList.getState() != RefreshState.Loading) {
                            hotspotTrackingList.clear();
                        }

                        // Read as dataList==null || (pageIndex==1 && empty); an empty reply for
                        // page 3 goes to the else branch, adds nothing and keeps load-more on.
                        if (dataList==null||pageIndex==1&&dataList.size()==0) {//无数据时页面显示
                            constraintLayout_empty.setVisibility(View.VISIBLE);
                            srlList.setVisibility(View.GONE);
                            srlList.setEnableLoadMore(false);//禁用加载功能
                            srlList.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时未启用加载更多
                        } else {
                            srlList.setVisibility(View.VISIBLE);
                            constraintLayout_empty.setVisibility(View.GONE);
                            srlList.setEnableLoadMore(true);//启用加载功能
                            srlList.setEnableLoadMoreWhenContentNotFull(true);//内容不满一页时启用加载更多
                            hotspotTrackingList.addAll(dataList);
                            hotspotAdapter.notifyDataSetChanged();
                        }
                        // Both are finished, so whichever gesture started the request stops its
                        // animation.
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onErrCode(String errcode, String errmsg, List<HotspotTrackingBean> dataList) {
                        ProgressDialogUtils.closeHUD();
                        if (requestSeq != hotspotRequestSeq) {
                            return;
                        }
                        ToastUtils.show(errmsg);
                        // Rolls back a failed load-more so the next try asks for the same page
                        // again, for example 2→3 fails and the page returns to 2.
                        if (srlList.getState() == RefreshState.Loading) {
                            pageIndex--;
                        }
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String msgTip) {
                        ProgressDialogUtils.closeHUD();
                        if (requestSeq != hotspotRequestSeq) {
                            return;
                        }
                        ToastUtils.show(msgTip);
                        if (srlList.getState() == RefreshState.Loading) {
                            pageIndex--;
                        }
                        if (srlList != null) {
                            srlList.finishRefresh();
                            srlList.finishLoadMore();
                        }
                    }
                });
    }

    //是否有字符串输入
    private boolean hasInput(boolean change) {
        // With change false, trimmed text decides, so "  " is no input; this file only calls it
        // with true.
        boolean result;
        if (change) {
            result = etSearch.getText().toString().length() > 0;
        } else {
            result = etSearch.getText().toString().trim().length() > 0;
        }
        return result;
    }

    /**
     * Scrolls the category strip by three times profile_height40: to the left when the tapped item
     * is the first or second visible item, to the right when it is the last or second-to-last;
     * with items 3–8 visible, tapping 4 scrolls left, 7 scrolls right and 5 does nothing.
     */
    private void getTop(int position){
        int leftIndex = layoutManagerTop.findFirstVisibleItemPosition();
        int rightIndex = layoutManagerTop.findLastVisibleItemPosition();
        if (position == leftIndex || position == leftIndex+1) {
            rvTopList.smoothScrollBy(0-(int)getResources().getDimension(R.dimen.profile_height40)*3, 0);
        } else if (position == rightIndex || position == rightIndex - 1) {
            rvTopList.smoothScrollBy((int)getResources().getDimension(R.dimen.profile_height40)*3, 0);
        }
    }
}

/*
 * Shows a searchable, paged list of academic exchange items from ServiceAPI.getAcademicExchange,
 * ten per page, inside a pull-to-refresh layout. bindViews wires the title bar, the adapter over
 * mAcademicList and the search box, and handleData triggers the first load. Each text change or
 * clear-icon tap resets pageIndex to 1, empties the list and refetches with searchString;
 * pull-down refresh reloads page 1 and pull-up load-more increments pageIndex. getAcademicExchange
 * captures the query at request time and drops a successful reply whose query no longer matches
 * the box. Replies replace the list unless the layout is in its load-more state, where they
 * append.
 */
package com.valderex.circle.xapp.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.CommunicationAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.AcademicExchangeBean;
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

/***
 * 学术交流
 */
public class AcademicExchangeActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private RecyclerView superRecyclerList, rvTopList;
    private ConstraintLayout constraintLayout_empty;
    private EditText etSearch;
    /**
     * Passed to the adapter at construction; the code changes it in place with clear and addAll,
     * then calls notifyDataSetChanged.
     */
    private List<AcademicExchangeBean> mAcademicList;
    /**
     * Latest search-box text, set on every change; null until the first change, so the first load
     * sends a null keyword.
     */
    private String searchString;
    private CommunicationAdapter communicationAdapter;
    private SmartRefreshLayout srlList;
    /**
     * One-based page number sent with a page size of 10. It is reset to 1 on a new search or
     * refresh, raised before a load-more, and lowered back if that load-more fails for the same
     * query.
     */
    private int pageIndex = 1;

    @Override
    public Object getContentView() {
        return R.layout.activity_hotspot_tracking;
    }


    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("学术交流");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).
                setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        KeyBoardUtils.closeKeybord(etSearch, mContext);
                    }
                });
        superRecyclerList = findViewById(R.id.superRy);
        srlList = findViewById(R.id.srl_list);
        rvTopList = findViewById(R.id.rv_top_list);
        // The layout also holds a top list, which this screen keeps hidden.
        rvTopList.setVisibility(View.GONE);
        constraintLayout_empty = findViewById(R.id.constraintLayout_empty);
        etSearch = findViewById(R.id.et_search);
        mAcademicList = new ArrayList<>();
        superRecyclerList.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerList.setLayoutManager(manager);
        communicationAdapter = new CommunicationAdapter(this, mAcademicList);
        superRecyclerList.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0.5f, 10));
        superRecyclerList.setAdapter(communicationAdapter);
        //刷新样式
        srlList.setRefreshHeader(new ClassicsHeader(AcademicExchangeActivity.this));
        srlList.setRefreshFooter(new ClassicsFooter(AcademicExchangeActivity.this));
        srlList.setEnableRefresh(true);
        srlList.setEnableLoadMore(true);
        // Allows paging even when the first page does not fill the screen; the empty-result branch
        // in onSuccess turns this off again.
        srlList.setEnableLoadMoreWhenContentNotFull(true);
        srlList.setReboundDuration(400);
        srlList.setHeaderTriggerRate(1);
        //列表点击
        communicationAdapter.setOnItemClickListener(new CommunicationAdapter.OnItemClickListener() {
            @Override
            public void getItem(int postion) {
                // Here an item click only hides the keyboard.
                KeyBoardUtils.closeKeybord(etSearch, mContext);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Set before the request so that the request and the staleness check in onSuccess
                // both see the new text.
                searchString = s.toString();
                // hasInput(true) uses the untrimmed length, so whitespace-only text also shows the
                // clear icon.
                if (hasInput(true)) {
                    Drawable eraser = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    // The fixed pixel bounds, 45x45 for the clear icon and 35x35 for the search
                    // icon, are what setCompoundDrawables draws, not the intrinsic sizes.
                    eraser.setBounds(0, 0, 45, 45);
                    Drawable search = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    search.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(search, null, eraser, null);
                } else {
                    Drawable search = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    search.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(search, null, null, null);
                }
                KeyBoardUtils.openKeybord(etSearch, mContext);
                // Every keystroke starts a fresh page-1 request. If "a" then "ab" is typed and the
                // reply for "a" arrives last, its query "a" no longer equals "ab", so onSuccess
                // returns without touching the list.
                pageIndex = 1;
                mAcademicList.clear();
                communicationAdapter.notifyDataSetChanged();
                getAcademicExchange();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 is the right-hand drawable (order: left, top, right, bottom). It is
                // non-null only while the clear icon is shown.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                //如果右没有叉号的话直接返回false
                if (drawable == null) {
                    return false;
                }
                // Acts only when the finger lifts, and every path returns false so the EditText
                // still handles the touch for focus and cursor.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test for the clear icon: x must fall in the rightmost band of the drawable's
                // intrinsic width plus right padding. For example, width 600, padding 20 and
                // intrinsic 48 give x > 532.
                if (motionEvent.getX() > etSearch.getWidth()
                        - etSearch.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    // Setting empty text also runs the TextWatcher above, so searchString becomes
                    // "" rather than null.
                    etSearch.setText("");
                    Drawable search = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    search.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(search, null, null, null);

                    pageIndex = 1;
                    mAcademicList.clear();
                    communicationAdapter.notifyDataSetChanged();
                    getAcademicExchange();
                }
                return false;
            }
        });
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is not cleared here. Because the layout is refreshing rather than
                // loading, onSuccess clears it when the reply arrives, so old items stay visible
                // until then.
                pageIndex = 1;
                getAcademicExchange();

            }
        });
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; the error paths lower it again if the query is
                // unchanged.
                pageIndex++;
                getAcademicExchange();

            }
        });
        MobclickAgent.onEvent(this, "academicCircles_academicCommunication");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // First load, with page 1 and a null searchString.
        getAcademicExchange();
    }

    //查询输入框有内容才能搜索
    private boolean hasInput(boolean isChecked) {
        if (isChecked) {
            return etSearch.getText().toString().length() > 0;
        } else {
            return etSearch.getText().toString().trim().length() > 0;
        }
    }

    private void getAcademicExchange() {
        List<AcademicExchangeBean> datas = new ArrayList<>();
        // Captured for the callbacks. TextUtils.equals treats two nulls as equal, so the initial
        // null query still matches until the user types.
        final String query = searchString;
        // Shown for each request; every callback path closes it.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getAcademicExchange(pageIndex, 10, searchString).enqueue(new XCallback<List<AcademicExchangeBean>>() {
            @Override
            public void onSuccess(List<AcademicExchangeBean> data) {
                ProgressDialogUtils.closeHUD();
                if (!TextUtils.equals(query, searchString)) {
                    return;
                }
                // Loading is the load-more state, so only a load-more appends. An initial load,
                // refresh or search replaces the contents.
                if (srlList.getState() != RefreshState.Loading) {
                    mAcademicList.clear();
                }
                // && binds tighter than ||, so the empty panel shows for a null reply or an empty
                // first page. An empty later page, e.g. page 3 returning [], takes the else
                // branch, adds nothing and keeps load-more enabled.
                if (data == null || pageIndex == 1 && data.size() == 0) {
                    constraintLayout_empty.setVisibility(View.VISIBLE);
                    srlList.setVisibility(View.GONE);
                    // Stops paging on an empty result; a later non-empty reply turns it back on.
                    srlList.setEnableLoadMore(false);
                    srlList.setEnableLoadMoreWhenContentNotFull(false);
                } else {
                    srlList.setVisibility(View.VISIBLE);
                    constraintLayout_empty.setVisibility(View.GONE);
                    srlList.setEnableLoadMore(true);
                    srlList.setEnableLoadMoreWhenContentNotFull(true);
                    mAcademicList.addAll(data);
                    communicationAdapter.notifyDataSetChanged();
                }
                // Both are finished because either a refresh or a load-more may be in progress.
                if (srlList != null) {
                    srlList.finishRefresh();
                    srlList.finishLoadMore();
                }
            }

            // On an error code or a failure the list is not changed; the HUD and the refresh
            // spinners are stopped, and a failed load-more steps the page back.
            @Override
            public void onErrCode(String code, String msg, List<AcademicExchangeBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                // If the search text changed meanwhile, pageIndex was already reset to 1 by the
                // watcher, so it is not lowered.
                if (srlList.getState() == RefreshState.Loading && TextUtils.equals(query, searchString)) {
                    pageIndex--;
                }
                if (srlList != null) {
                    srlList.finishRefresh();
                    srlList.finishLoadMore();
                }

            }

            @Override
            public void onFailure(String errStr) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errStr);
                if (srlList.getState() == RefreshState.Loading && TextUtils.equals(query, searchString)) {
                    pageIndex--;
                }
                if (srlList != null) {
                    srlList.finishRefresh();
                    srlList.finishLoadMore();
                }
            }
        });
    }
}

/*
 * Shows the signed-in user's work orders as a paged, searchable list. getMyOrders is the single
 * fetch path: it posts getWorkOrder with the user sign, the current searchString and pageIndex,
 * and appends the returned records to mOrderList, which the adapter reads directly. Typing in the
 * search box and pull-to-refresh both reset to page 1 and clear the list before fetching, while
 * load-more advances the page. mRequestSeq tags each request so only the newest response is
 * appended and only its failure rolls the page back. Every response, stale or not, closes the HUD
 * and stops the refresh and load-more animations.
 */
package io.nurse.account.xapp.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.AgentOrderItemViewHolder;
import io.nurse.account.xapp.bean.OrderRecordsBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */
public class AgentOrderListActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    /**
     * Page number sent with each request, starting at 1. A new search or refresh resets it to 1,
     * and load-more increases it.
     */
    private int pageIndex = 1;
    private SmartRefreshLayout srlList;
    private AppCompatEditText etSearch;
    private SuperRecyclerView srt_recycler;
    /**
     * Null until the first text change, so the first fetch from handleData sends a null search
     * term.
     */
    private String searchString;
    /**
     * The adapter was given this same instance, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    private List<OrderRecordsBean.RecordsDTO> mOrderList;
    private AgentOrderItemViewHolder agentOrderItemViewHolder;
    /**
     * Incremented on every request. A callback whose captured number no longer matches this
     * belongs to a superseded request.
     */
    private int mRequestSeq;

    @Override
    public Object getContentView() {
        return R.layout.activity_agent_order;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getString(R.string.my_orders)).setLeft_res(R.drawable.icon_back).setLeft_resOnClick((x) -> {
            finish();
        });
        srlList = (SmartRefreshLayout) findViewById(R.id.srl_list);
        etSearch = findViewById(R.id.et_search);
        srt_recycler = findViewById(R.id.superRy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        srt_recycler.setLayoutManager(linearLayoutManager);
        srt_recycler.addItemDecoration(new ColorListItemDecoration(mContext, DividerItemDecoration.VERTICAL,
                0.5f, 10));
        mOrderList = new ArrayList<>();
        agentOrderItemViewHolder = new AgentOrderItemViewHolder(this, mOrderList);
        srt_recycler.setAdapter(agentOrderItemViewHolder);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search term is stored before the fetch below, so that request uses the new
                // text.
                searchString = s.toString();
                // Shows the search and clear icons when IntentUtil.hasInput reports text. Bounds
                // must be set first because setCompoundDrawables draws each drawable with whatever
                // bounds it already has.
                if (IntentUtil.hasInput(true, etSearch)) {
                    Drawable delIcon = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    delIcon.setBounds(0, 0, 45, 45);
                    Drawable searchIcon = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    searchIcon.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(searchIcon, null, delIcon, null);
                }
                KeyBoardUtils.openKeybord(etSearch, mContext);
                // Each text change starts a fresh first-page search: the page is reset, the list
                // emptied and redrawn, then a request is sent. Fast typing sends several requests,
                // and mRequestSeq keeps only the last one's results.
                pageIndex = 1;
                mOrderList.clear();
                agentOrderItemViewHolder.notifyDataSetChanged();
                getMyOrders();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // This is a tap on the clear icon when x is past width minus right padding minus
                // icon width. For example, a width of 600, padding of 20 and icon of 45 means x >
                // 535.
                if (motionEvent.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getBounds().width()) {
                    // Clearing the text fires onTextChanged, which resets paging and refetches
                    // with an empty search term. The right icon is then dropped, leaving only the
                    // search icon.
                    etSearch.setText("");
                    Drawable searchIcon = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    searchIcon.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(searchIcon, null, null, null);
                    KeyBoardUtils.closeKeybord(etSearch, mContext);
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // touch itself, such as cursor placement and focus.
                return false;
            }
        });
        srlList.setRefreshHeader(new ClassicsHeader(this));
        srlList.setRefreshFooter(new ClassicsFooter(this));
        srlList.setEnableRefresh(true);
        srlList.setEnableLoadMore(true);
        // With this off, a first page that does not fill the screen cannot trigger a load-more
        // request by itself.
        srlList.setEnableLoadMoreWhenContentNotFull(false);
        srlList.setReboundDuration(400);
        // At a rate of 1.0 the header must be pulled its full height before release starts a
        // refresh.
        srlList.setHeaderTriggerRate(1.0f);
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and empties the list before refetching, so new
                // results are not appended to the old ones.
                pageIndex = 1;
                mOrderList.clear();
                getMyOrders();
            }
        });
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If that request fails, the failure
                // callbacks step it back.
                pageIndex++;
                getMyOrders();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        getMyOrders();
    }

    //获取我的业务单
    private void getMyOrders() {
        ProgressDialogUtils.showHUD(mContext, "请求中...");
        // Captures this request's number. For example, typing "a" then "ab" sends requests 1 and
        // 2; if request 1 answers last, its records are dropped because 1 no longer equals
        // mRequestSeq.
        final int requestSeq = ++mRequestSeq;
        XHttp.postNormal(ServiceAPI.class).getWorkOrder(UserManager.getUser().userSign, -1, 6, searchString, 0, pageIndex, 10).enqueue(new XCallback<OrderRecordsBean>() {
            @Override
            public void onSuccess(OrderRecordsBean response) {
                ProgressDialogUtils.closeHUD();
                // Records from a stale request are dropped, but the HUD and the refresh and
                // load-more animations below are still finished.
                if(response!=null && requestSeq == mRequestSeq){
                    mOrderList.addAll(response.getRecords());
                    agentOrderItemViewHolder.notifyDataSetChanged();
                }
                if (srlList != null) {
                    srlList.finishRefresh();
                    srlList.finishLoadMore();
                }
            }

            @Override
            public void onErrCode(String RET, String message, OrderRecordsBean response) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
                // Only the newest request rolls the page back, and never below 1. For example,
                // load-more moves pageIndex from 2 to 3, the request fails, pageIndex returns to
                // 2, and the next load-more asks for page 3 again.
                if (requestSeq == mRequestSeq && pageIndex > 1) {
                    pageIndex--;
                }
                if (srlList != null) {
                    srlList.finishRefresh();
                    srlList.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String message) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
                // Same rollback as in onErrCode, so both failure paths step the page back the same
                // way.
                if (requestSeq == mRequestSeq && pageIndex > 1) {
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

/*
 * Drives a SuperRecyclerView's pull-to-refresh and load-more paging for a WrapperRcAdapter, acting
 * as both listeners itself. A refresh resets the page counter to 1 and a load-more request
 * increments it. The CallBack is then asked for that page, and the caller answers with onSuccess
 * or onFail. Those two replace or append adapter data, stop the spinners and decide whether
 * load-more stays on. The chained setters (showMore, closeMore, closeRefresh) switch the features
 * on and off, and call starts the first load. mPage, minMoreNum and isLoadMoreTrue are the state
 * shared between the listener callbacks and the result handlers.
 */
package com.raldenex.superrecyclerview.ry;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.superrecyclerview.OnMoreListener;
import com.raldenex.superrecyclerview.SuperRecyclerView;

import java.util.List;

/**
 * Description  对superRecyclerViewUtils的增强版本 使一些回调更加简单
 */
public class XRecyclerViewUtils implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    //上一次刷新的时间
    private long mRefreshTime;
    private long mLoadMoreTime;
    private long minTime = 1000;
    private WrapperRcAdapter mAdapter;
    /**
     * Page-size threshold: a result shorter than this turns load-more off. It stays 0 until
     * showMore sets it, and at 0 only an empty page does so.
     */
    private int minMoreNum;
    private SuperRecyclerView mSuperRecyclerView;
    /**
     * Read in onSuccess: a full first page re-enables load-more only when this is true.
     */
    private boolean isUseLoadMore = false;
    /**
     * Checked by setAdapter, so after closeRefresh later re-attachments no longer register the
     * refresh listener.
     */
    private boolean isUseRefresh = true;
    private CallBack mCallBack;
    /**
     * Current page: 1 after a refresh, plus one per load-more request. onSuccess and onFail use it
     * to tell a refresh result from an appended page.
     */
    private int mPage;
    /**
     * False once a short, empty or failed result has removed the load-more listener; exposed
     * through isLoadMoreTrue.
     */
    private boolean isLoadMoreTrue = true;

    public XRecyclerViewUtils(SuperRecyclerView superRecyclerView, WrapperRcAdapter adapter, CallBack callBack) {
        this.mSuperRecyclerView = superRecyclerView;
        this.mAdapter = adapter;
        this.mCallBack = callBack;
        // Supplies a linear layout only when the caller has not set a layout manager, so one set
        // beforehand is kept.
        if (mSuperRecyclerView.getRecyclerView().getLayoutManager() == null) {
            mSuperRecyclerView.setLayoutManager(
                    new LinearLayoutManager(mSuperRecyclerView.getRecyclerView().getContext()));
        }
        // Attaches the adapter right away, so the list is bound before any data arrives.
        setAdapter();
    }

    public WrapperRcAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * 打开加载更多，并设置一个值，当数据条数大于等于该值时，显示"加载更多"按钮
     */
    public XRecyclerViewUtils showMore(int num) {
        // E.g. showMore(20): a first page of 15 items turns load-more off, while a page of 20
        // keeps it on.
        this.isUseLoadMore = true;
        this.minMoreNum = num;
        mSuperRecyclerView.setupMoreListener(this, 1);
        return this;
    }

    public XRecyclerViewUtils showMore() {
        return showMore(1);
    }

    /**
     * 关掉加载更多，恢复正常状态
     */
    public XRecyclerViewUtils closeMore() {
        this.isUseLoadMore = false;
        mSuperRecyclerView.removeMoreListener();
        return this;
    }

    public XRecyclerViewUtils closeRefresh() {
        this.isUseRefresh = false;
        mSuperRecyclerView.getSwipeToRefresh().setEnabled(false);
        mSuperRecyclerView.setRefreshing(false);
        return this;
    }

    public XRecyclerViewUtils hideProgress() {
        mSuperRecyclerView.hideProgress();
        return this;
    }

    public XRecyclerViewUtils hideRefresh() {
        mSuperRecyclerView.setRefreshing(false);
        return this;
    }

    public XRecyclerViewUtils call() {
        return call(true);
    }

    public XRecyclerViewUtils call(boolean b) {
        if (b) {
            // The refresh is posted on the view's queue 100 ms later rather than run at once; with
            // false only the adapter is re-attached and no data is requested.
            mSuperRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 100);
        } else {
            setAdapter();
        }
        return this;
    }

    @Override
    public void onRefresh() {
        mRefreshTime = System.currentTimeMillis();
        // Every refresh restarts paging at 1, whatever pages were loaded before.
        mPage = 1;
        if (mCallBack != null) {
            mCallBack.onRefresh(mPage);
        }
    }

    @Override
    public void onMoreAsked(int i, int i1, int i2) {
        mLoadMoreTime = System.currentTimeMillis();
        // Page 1 is the refresh, so the first load-more asks for page 2.
        mPage++;
        if (mCallBack != null) {
            mCallBack.onLoadMore(mPage);
        }
    }

    public void onFail() {
        // A failed refresh keeps the current rows; it only makes sure the adapter is attached and
        // the spinner stops.
        if (mPage == 1) {
            if (mSuperRecyclerView.getAdapter() == null)
                setAdapter();
            mSuperRecyclerView.setRefreshing(false);
        } else {
            // A failed page stops paging; only showMore or a later successful full refresh turns
            // load-more back on.
            isLoadMoreTrue = false;
            mSuperRecyclerView.hideMoreProgress(); //隐藏更多 (用于点击加载更多)
            mSuperRecyclerView.removeMoreListener(); //关掉加载更多事件
        }
    }

    public void onSuccess(List<?> list) {
        if (mPage == 1) {  //下拉刷新
            //设置是否需要加载更多
            if (list == null || list.size() == 0 || list.size() < minMoreNum) {
                isLoadMoreTrue = false;
                mSuperRecyclerView.removeMoreListener();
            } else if (isUseLoadMore) {
                isLoadMoreTrue = true;
                mSuperRecyclerView.setOnMoreListener(this);
            }
            // Re-attaching re-registers the refresh listener and fires CallBack.callAdapter on
            // every refresh result.
            setAdapter();

            if (mSuperRecyclerView.getAdapter() == null) {
                mAdapter.addAll(list);
            } else {
                // The old rows are cleared so that a refresh replaces the data rather than
                // appending to it.
                mAdapter.clear(); //去掉
                mAdapter.addAll(list);
                // A refresh result must show the list again if it had been hidden.
                if (mSuperRecyclerView.getRecyclerView().getVisibility() == View.GONE) {
                    mSuperRecyclerView.showRecycler();
                }
            }

            mAdapter.notifyDataSetChanged();
            // Besides closeRefresh, hideRefresh and onFail, this is the only place the
            // pull-to-refresh spinner is stopped.
            mSuperRecyclerView.setRefreshing(false);
        } else {       //上拉加载更多
            if (list == null || list.size() == 0) {
                isLoadMoreTrue = false;
                mSuperRecyclerView.removeMoreListener(); //关掉加载更多事件
            } else {
                // A short page is still appended, but paging stops. With minMoreNum 10, a page of
                // 4 shows those 4 and asks for nothing more.
                if (list.size() < minMoreNum) { //当数据较少时，再也不去进行加载更多
                    isLoadMoreTrue = false;
                    mSuperRecyclerView.removeMoreListener();
                }
                mAdapter.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
            // Runs for empty and non-empty pages alike, so the load-more indicator is hidden after
            // every load-more result.
            mSuperRecyclerView.hideMoreProgress(); //隐藏更多 (用于点击加载更多)
        }
    }

    /**
     * Shared re-binding step for the constructor, call(false), onFail and refresh results;
     * callAdapter runs last, after the adapter is attached.
     */
    private void setAdapter() {
        if (isUseRefresh) {
            mSuperRecyclerView.setRefreshListener(this);
        }
        mSuperRecyclerView.setAdapter(mAdapter);
        if (mCallBack != null) {
            mCallBack.callAdapter();
        }
    }

    ///回调
    public static abstract class CallBack {
        public abstract void onRefresh(int page);

        public abstract void onLoadMore(int page);

        public List<?> onConvertData(Object resultList) {
            return null;
        }

        public void callAdapter() {
        }
    }

    public int getPage() {
        return mPage;
    }

    public boolean isLoadMoreTrue() {
        return isLoadMoreTrue;
    }
}

/*
 * Wraps a RecyclerView in a SwipeRefreshLayout inside a FrameLayout, and lays two progress bars
 * over it: one centred until an adapter is set, one at the bottom for load-more. The scroll
 * listener calls checkMore on each scroll callback. Once the last visible item is near the end,
 * checkMore sets isLoadingMore, shows the bottom bar and calls the OnMoreListener. No further
 * request goes out until the caller calls hideMoreProgress, which clears the flag. Pull-to-refresh
 * stays off until setRefreshListener is called.
 */
package com.raldenex.superrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a progress view shown until an adapter is set
 * and a load-more callback fired when the list is scrolled near its end.
 */
public class SuperRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgress;
    private ProgressBar mMoreProgress;

    private OnMoreListener mOnMoreListener;
    /**
     * Load-more threshold in items: how many may remain below the last visible one before more are
     * asked for. It is 10 unless setupMoreListener changes it.
     */
    private int mItemLeftMoreNum = 10;
    /**
     * Stops repeated callbacks while a load runs. checkMore sets it and only hideMoreProgress
     * clears it, so a caller that never calls hideMoreProgress gets no further requests.
     */
    private boolean isLoadingMore;

    public SuperRecyclerView(Context context) {
        super(context);
        initView();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        mSwipeRefreshLayout = new SwipeRefreshLayout(getContext());
        // Disabled so a pull does nothing until setRefreshListener enables it together with a
        // listener.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.addView(mRecyclerView);
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added after the refresh layout, so the FrameLayout draws it above the list. setAdapter
        // hides it through showRecycler.
        mProgress = new ProgressBar(getContext());
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mMoreProgress = new ProgressBar(getContext());
        mMoreProgress.setVisibility(View.GONE);
        addView(mMoreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkMore();
            }
        });
    }

    private void checkMore() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // Nothing to check with no listener, a load already running or no layout manager set yet.
        if (mOnMoreListener == null || isLoadingMore || layoutManager == null) {
            return;
        }
        int total = layoutManager.getItemCount();
        // An empty list never asks for more.
        if (total == 0) {
            return;
        }
        int lastVisible = getLastVisiblePosition(layoutManager);
        // With 50 items and last visible position 42, 50 - 1 - 42 = 7 items remain below it. That
        // is under the threshold of 10, so more are asked for. At position 38, 11 remain and
        // nothing happens.
        if (total - 1 - lastVisible < mItemLeftMoreNum) {
            isLoadingMore = true;
            mMoreProgress.setVisibility(View.VISIBLE);
            mOnMoreListener.onMoreAsked(total, mItemLeftMoreNum, lastVisible);
        }
    }

    private int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each span reports its own last visible position, and the largest one counts. It
            // stays -1 if the array is empty.
            int max = -1;
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, p);
            }
            return max;
        }
        // Other layout managers yield -1, which counts every item as remaining. A list shorter
        // than the threshold then still asks for more.
        return -1;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mSwipeRefreshLayout;
    }

    /**
     * Sets the adapter and shows the list in place of the progress view.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        showRecycler();
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Enabling the layout here is what turns the pull gesture on, since initView left it off.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Listens for load-more, fired when fewer than max items remain below the last visible one.
     */
    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        mOnMoreListener = onMoreListener;
        // max replaces the default of 10 and is compared with the count of items below the last
        // visible one.
        mItemLeftMoreNum = max;
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        mOnMoreListener = onMoreListener;
    }

    public void removeMoreListener() {
        mOnMoreListener = null;
    }

    /**
     * Ends the current load-more, so the next scroll to the end can ask again.
     */
    public void hideMoreProgress() {
        isLoadingMore = false;
        mMoreProgress.setVisibility(View.GONE);
    }

    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    public void showRecycler() {
        hideProgress();
        mRecyclerView.setVisibility(View.VISIBLE);
    }
}

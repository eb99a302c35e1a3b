/*
 * Turns RecyclerView scroll events into page-change callbacks for a list driven by a SnapHelper.
 * Each scroll-state change asks the SnapHelper which view is snapped and maps it to an adapter
 * position. The listener is told about a new page only when scrolling settles on a position
 * different from the last one reported. Raw scroll and state events are forwarded unchanged.
 */
package io.nurse.account.xapp.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener{

    private SnapHelper snapHelper;
    private OnPageChangeListener onPageChangeListener;
    /**
     * Starts at -1, which no adapter position has, so the first idle state reports a page even
     * when that page is position 0.
     */
    private int oldPosition = -1;
    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener){
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(onPageChangeListener != null){
            onPageChangeListener.onScrolled(recyclerView,dx,dy);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = snapHelper.findSnapView(layoutManager);
        // Falls back to 0 when no snap view exists, for example in an empty list; an idle state
        // then reports page 0 if it differs from the previous page.
        int position = 0;
        if(view != null){
            position = layoutManager.getPosition(view);
        }
        if(onPageChangeListener !=null){
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            // Only the idle state counts, so flings and drags that pass through pages do not fire
            // onPageSelected. Comparing with oldPosition removes repeat reports for the same page.
            if(newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != position){
                oldPosition = position;
                onPageChangeListener.onPageSelected(position);
            }
        }
    }

    public interface OnPageChangeListener{
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }

}

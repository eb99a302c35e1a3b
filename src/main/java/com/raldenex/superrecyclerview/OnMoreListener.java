package com.raldenex.superrecyclerview;

public interface OnMoreListener {
    /**
     * Called when the list is scrolled to within the set number of items from its end.
     */
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}

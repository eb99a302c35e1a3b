/*
 * Pairs a RecyclerView row's item view with the IBaseViewHolder that built it, so the adapter can
 * reach that holder again each time the row is bound.
 */
package com.raldenex.base.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder carrying the row's IBaseViewHolder.
 */
public class BridgeRcAdapterVH extends RecyclerView.ViewHolder {

    public IBaseViewHolder viewHolder;

    public BridgeRcAdapterVH(View itemView, IBaseViewHolder viewHolder) {
        super(itemView);
        this.viewHolder = viewHolder;
    }
}

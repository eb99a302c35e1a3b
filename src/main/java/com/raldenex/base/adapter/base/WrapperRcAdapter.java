package com.raldenex.base.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; each row's views and binding come from the
 * IBaseViewHolder that bridge_createViewHolder returns for its view type.
 */
public abstract class WrapperRcAdapter<T> extends RecyclerView.Adapter<BridgeRcAdapterVH> {

    private final List<T> mItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public abstract IBaseViewHolder bridge_createViewHolder(int viewType);

    @Override
    public BridgeRcAdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        IBaseViewHolder vh = bridge_createViewHolder(viewType);
        Object content = vh.getContentView();
        View itemView;
        if (content instanceof Integer) {
            itemView = LayoutInflater.from(parent.getContext()).inflate((Integer) content, parent, false);
        } else if (content instanceof View) {
            itemView = (View) content;
        } else {
            itemView = new View(parent.getContext());
        }
        vh.bindViews(itemView);
        return new BridgeRcAdapterVH(itemView, vh);
    }

    /**
     * Binds the holder to this row's views again before handing it the data: several callers
     * return one shared holder instance for all rows.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final BridgeRcAdapterVH holder, int position) {
        holder.viewHolder.bindViews(holder.itemView);
        holder.viewHolder.handleData(getItem(position), position);
        // Without a listener here, the row keeps the click its holder set on it.
        if (mOnItemClickListener != null) holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * The live backing list: changes to it show after notifyDataSetChanged.
     */
    public List<T> getItems() {
        return mItems;
    }

    public void add(T item) {
        mItems.add(item);
    }

    public void addAll(Collection<? extends T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
    }

    public void clear() {
        mItems.clear();
    }

    public void remove(int position) {
        mItems.remove(position);
    }

    /**
     * Replaces all items with the given ones (copied into the backing list).
     */
    public void set(List<? extends T> items) {
        if (items == mItems) {
            return;
        }
        mItems.clear();
        addAll(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}

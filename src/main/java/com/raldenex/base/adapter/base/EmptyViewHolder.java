package com.raldenex.base.adapter.base;

import android.view.View;

/**
 * A row that shows nothing: no layout (the adapter gives it an empty view) and no binding.
 */
public class EmptyViewHolder<T> implements IBaseViewHolder<T> {

    public EmptyViewHolder() {
    }

    @Override
    public Object getContentView() {
        return null;
    }

    @Override
    public void bindViews(View root) {
    }

    @Override
    public void handleData(T data, int position) {
    }
}

package com.raldenex.base.adapter.base;

import android.view.View;

/**
 * One row's layout and binding. getContentView returns a layout id (or a View).
 */
public interface IBaseViewHolder<T> {

    Object getContentView();

    void bindViews(View root);

    void handleData(T data, int position);
}

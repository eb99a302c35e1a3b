/*
 * Binds an AreaBean to the shared title-row layout for the base adapter library and sets the title
 * to the bean's area text. bindViews stores the title view and context, and handleData fills the
 * title, so bindViews must run first.
 */
package com.dalmevex.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.AreaBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;

import java.util.List;

public class AreaTextViewHolder implements IBaseViewHolder<AreaBean> {
    private TextView tv_title;
    private Context mContext;
    private List<AreaBean> totalList;
    private View mCurrentView;
    private int mPos;

    public int getmPos() {
        return mPos;
    }

    public void setmPos(int mPos) {
        this.mPos = mPos;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public AreaTextViewHolder(List<AreaBean> totalList) {
        this.totalList = totalList;
    }

    @Override
    public Object getContentView() {
        return R.layout.item_line_title;
    }

    @Override
    public void bindViews(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        mContext = view.getContext();
        this.mCurrentView = view;
    }

    @Override
    public void handleData(AreaBean bean, int position) {


        // A null bean returns early, so a reused row keeps whatever title it showed before.
        if (bean == null) {
            return;
        }

        tv_title.setText(bean.area);
    }

    public void onClick(View v) {


    }
}

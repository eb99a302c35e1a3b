/*
 * Binds a DepartmentBean to the shared title-row layout and sets the title to the bean's name.
 */
package com.dalmevex.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.DepartmentBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;

public class DepartmentTextViewHolder implements IBaseViewHolder<DepartmentBean> {
    private TextView tv_title;
    private Context mContext;
    private View mCurrentView;
    private int mPos;

    @Override
    public Object getContentView() {
        return R.layout.item_line_title;
    }

    /**
     * Stores the title view and context; this must run before handleData, which writes to the
     * stored title view.
     */
    @Override
    public void bindViews(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        mContext = view.getContext();
        this.mCurrentView = view;
    }

    @Override
    public void handleData(DepartmentBean bean, int position) {


        // A null bean returns early, so a reused row keeps its previous title.
        if (bean == null) {
            return;
        }

        tv_title.setText(bean.name);
    }

    public void onClick(View v) {


    }
}

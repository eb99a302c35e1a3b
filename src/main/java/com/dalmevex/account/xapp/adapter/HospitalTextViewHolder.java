/*
 * Binds one organization into the single-line item_line_title layout by writing its
 * organizationName into the title view.
 */
package com.dalmevex.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.OrganizationBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;

/**
 * 文件描述：单文本行
 */
public class HospitalTextViewHolder implements IBaseViewHolder<OrganizationBean>{
    private TextView tv_title;
    private View mCurrentView;
    private Context mContext;
    private int mPos;

    @Override
    public Object getContentView() {
        return R.layout.item_line_title;
    }


    @Override
    public void bindViews(View view) {
        // handleData uses the title view found here, so bindViews must run before it.
        tv_title = view.findViewById(R.id.tv_title);
        mContext = view.getContext();
        mCurrentView=view;
    }

    @Override
    public void handleData(final OrganizationBean bean,final int pos) {
        // A null bean returns early and leaves the previous title in a reused row.
        if (bean==null){
            return;
        }
        tv_title.setText(bean.organizationName);
    }


    public void onClick(View v) {
    }
}

/*
 * Shows a one-based index label for each MutiacBean row. bindViews caches the context and the
 * index view and registers the whole row for clicks, and handleData fills the label from the
 * position alone.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.MutiacBean;

public class ServiceShowItemViewHolder implements IBaseViewHolder<MutiacBean>, View.OnClickListener {
    private Context mContext;

    private TextView tvName, tvIndex;
    private LinearLayout lnlParent;

    @Override
    public Object getContentView() {
        return R.layout.view_service_show_item;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        tvIndex = view.findViewById(R.id.tv_index);
        view.setOnClickListener(this);
    }

    @Override
    public void handleData(final MutiacBean bean, final int position) {
        // The adapter position starts at zero, so position 0 is shown as index 1 through the
        // index_inner format string; the bean itself is not read.
        tvIndex.setText(mContext.getString(R.string.index_inner, position + 1));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_item:

                break;
        }
    }
}

/*
 * A list row whose only behaviour is a tap on it: the name label is given a gray rounded-stroke
 * background and the completed-operation text. handleData leaves the row as inflated, so before
 * any tap the label shows what the layout provides.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.MutiacBean;

public class ServiceCompleteViewHolder implements IBaseViewHolder<MutiacBean> , View.OnClickListener {
    private TextView tvName;
    private Context mContext;
    private LinearLayout lnlParent;
    @Override
    public Object getContentView() {
        return R.layout.view_service_complete;
    }

    @Override
    public void bindViews(View root) {
        // Kept so onClick can look up the drawable resource.
        mContext = root.getContext();
        tvName = root.findViewById(R.id.tv_name);
        root.setOnClickListener(this);
    }

    @Override
    public void handleData(MutiacBean object, int position) {

    }

    @Override
    public void onClick(View v) {
        tvName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_gray_radius5));
        tvName.setText(R.string.operate_completed);
    }
}

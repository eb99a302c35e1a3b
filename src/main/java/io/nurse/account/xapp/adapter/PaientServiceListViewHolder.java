/*
 * Row binder for a patient service list. It names its layout and, when a row view is bound, looks
 * up text views for the service date, appointment time, user info, name and state, keeping the
 * row's context.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.SignBean;

/**
 * Typed on Object, so handleData accepts any item the adapter supplies. The class also implements
 * View.OnClickListener.
 */
public class PaientServiceListViewHolder implements IBaseViewHolder<Object>, View.OnClickListener {
    private TextView tvName;
    private TextView tvState;
    private TextView tvUserInfo;
    private TextView tvAppointTime;
    private TextView tvServiceDate;
    private Context mContext;
    public SignBean signBean;

    @Override
    public Object getContentView() {
        return R.layout.list_item_paient_service_list;
    }

    @Override
    public void bindViews(View float_content) {
        // The context is re-read from the row view each time bindViews runs.
        mContext = float_content.getContext();
        tvServiceDate = (TextView) float_content.findViewById(R.id.tv_service_date);
        tvAppointTime = (TextView) float_content.findViewById(R.id.tv_appoint_time);
        tvUserInfo = (TextView) float_content.findViewById(R.id.tv_user_info);
        tvName = (TextView) float_content.findViewById(R.id.tv_name);
        tvState = (TextView) float_content.findViewById(R.id.tv_state);
    }

    @Override
    public void handleData(Object paient, int position) {

    }

    @Override
    public void onClick(View v) {

    }
}

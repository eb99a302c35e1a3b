/*
 * Binds one doctor service record to a list row. bindViews caches the row's text views and hides
 * the done button, and handleData then fills the texts and colours the status badge from the
 * record's query status. Only status 2 reveals the done button, whose click passes the record and
 * its position to the listener given through setOnclickListener. bindViews must run before
 * handleData, because handleData reads the cached views and the context saved there.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.DoctorServiceRecordBean;
import io.nurse.account.xapp.callback.doneOnclickListener;

public class ServiceRecordListViewHolder implements IBaseViewHolder<DoctorServiceRecordBean>, View.OnClickListener {

    private     Context         mContext;
    private     int             mState;
    private     TextView        nameTv, status_tv, service_order_time_tv, service_time_tv, service_userinfo_tv;
    private     TextView        done_tv;
    /**
     * Receives done-button clicks; it may stay null, and then a click on the button does nothing.
     */
    private     doneOnclickListener onclickListener;

    private DoctorServiceRecordBean doctorServiceRecordBean;

    public ServiceRecordListViewHolder(int state){
        this.mState = state;
    }

    public void setOnclickListener(doneOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    @Override
    public Object getContentView() {
        return R.layout.list_item_doctor_service_record_view;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();

        nameTv = view.findViewById(R.id.name_tv);
        status_tv = view.findViewById(R.id.status_tv);
        service_order_time_tv = view.findViewById(R.id.service_order_time_tv);
        service_userinfo_tv = view.findViewById(R.id.service_userinfo_tv);
        service_time_tv = view.findViewById(R.id.service_time_tv);
        done_tv = view.findViewById(R.id.done_tv);
        // Hidden from the start so that the button appears only for records whose query status is
        // 2.
        done_tv.setVisibility(View.GONE);
    }

    @Override
    public void handleData(final DoctorServiceRecordBean bean, final int position) {
        if (bean == null) {
            return;
        }
        doctorServiceRecordBean = bean;

        nameTv.setText(bean.getServiceName());
        service_userinfo_tv.setText(bean.getUserName());
        service_order_time_tv.setText(bean.getServiceApplyDate());
        service_time_tv.setText(bean.getServiceDate());
        status_tv.setText(bean.getStatusDesc());

        // Status 1 and any value other than 2, 3 or 4 both get the orange badge; for example,
        // status 5 falls through to the final else branch.
        if(bean.getQueryStatus() == 1){
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_radius5));
        }else if(bean.getQueryStatus() == 2){
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_radius5));
            done_tv.setVisibility(View.VISIBLE);
            // The handler captures this call's bean and position, so each bind replaces the
            // previous handler with one for the record now shown.
            done_tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(null != onclickListener){
                        Log.e("eeee",""+position);
                        onclickListener.onClick(bean,position);
                    }
                }
            });
        }else if(bean.getQueryStatus() == 3){
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_radius5));
        }else if(bean.getQueryStatus() == 4){
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_radius5));
        }else{
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_radius5));
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done_tv:

                break;
        }
    }
}

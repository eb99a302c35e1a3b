/*
 * Binds one appointment record to a list row. bindViews finds the views and hides the write-off
 * and upload-report buttons. handleData then fills in the service name, user, apply date and
 * status text, and picks the status badge style and button visibility from the record's query
 * status. Tapping the row opens the appointment details screen with the record's pack order id.
 * The write-off and cancel buttons hand the record's ids to a listener the host registers.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.utils.IntentUtil;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AppointmentDetailsActivity;
import io.nurse.account.xapp.bean.AgentOrderResponseBean;

/**
 * 我的预约
 * */
public class AppointmentRecordListViewHolder implements IBaseViewHolder<AgentOrderResponseBean>,
        View.OnClickListener {
    private Context mContext;
    private TextView nameTv;
    private TextView status_tv;
    /**
     * Captured from the status view as inflated, so statuses 1 and 2 can restore it after a reused
     * row was coloured for status 3 or 4.
     */
    private ColorStateList defaultStatusColors;
    private TextView service_order_time_tv;
    private TextView service_userinfo_tv;
    private TextView writeOff;
    private View ItemView;
    private TextView uploadReport;
    private TextView cancelReservation;
    private int mState;
    private OnItemClickListener onItemClickListener;

    public AppointmentRecordListViewHolder(int state) {
        mState = state;
    }


    @Override
    public Object getContentView() {
        return R.layout.item_agent_appointment_record;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        ItemView = view;
        nameTv = view.findViewById(R.id.name_tv);
        status_tv = view.findViewById(R.id.status_tv);
        defaultStatusColors = status_tv.getTextColors();
        service_order_time_tv = view.findViewById(R.id.service_order_time_tv);
        service_userinfo_tv = view.findViewById(R.id.service_userinfo_tv);
        writeOff = view.findViewById(R.id.tv_write_off);
        uploadReport = view.findViewById(R.id.tv_upload_report);
        cancelReservation = view.findViewById(R.id.tv_cancel_reservation);



        // Both buttons start hidden; handleData shows write-off only for status 2, and
        // upload-report only for status 3 with no documents.
        writeOff.setVisibility(View.GONE);
        uploadReport.setVisibility(View.GONE);
    }


    @Override
    public void handleData(final AgentOrderResponseBean bean, int indexes) {
        if (bean == null) {
            return;
        }
        nameTv.setText(bean.getServiceName());
        service_userinfo_tv.setText(bean.getUserName());
        service_order_time_tv.setText(bean.getServiceApplyDate());
        // Concatenating with an empty string makes a null description display as the text "null"
        // rather than passing null to setText.
        status_tv.setText("" + bean.getStatusDesc());
        // Query status picks the badge. Statuses 1 and 2 share the same frame, and 2 also shows
        // write-off. A status outside 1 to 4 changes none of the badge or button settings, so they
        // keep what the reused row last showed.
        if(bean.getQueryStatus() == 1){
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_frame_feb907));
            status_tv.setTextColor(defaultStatusColors);
            writeOff.setVisibility(View.GONE);
            uploadReport.setVisibility(View.GONE);
        } else if(bean.getQueryStatus() == 2){
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_frame_feb907));
            status_tv.setTextColor(defaultStatusColors);
            uploadReport.setVisibility(View.GONE);
            writeOff.setVisibility(View.VISIBLE);
        } else if(bean.getQueryStatus() == 3){
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_frame_6dd400));
            // Statuses 3 and 4 set their own text colour; statuses 1 and 2 use the default.
            status_tv.setTextColor(mContext.getResources().getColor(R.color.color_6DD400));
            // Write-off is always hidden. Upload report changes only when no documents are
            // attached. With documents present, its visibility stays as it was.
            writeOff.setVisibility(View.GONE);
            // A null list and an empty list are treated alike; the null test must come first so
            // size is never called on null.
            if(bean.getPhysicalDocumentsArray() == null || bean.getPhysicalDocumentsArray().size() == 0){
                uploadReport.setVisibility(View.VISIBLE);
            }


        }  else if(bean.getQueryStatus() == 4){
            status_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_frame_cccccc));
            status_tv.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
            writeOff.setVisibility(View.GONE);
            uploadReport.setVisibility(View.GONE);

        }

        // Cancel is shown only when spStatus is exactly 1 and is hidden for every other value,
        // regardless of query status.
        if(bean.getSpStatus() == 1){
            cancelReservation.setVisibility(View.VISIBLE);
        } else  {
            cancelReservation.setVisibility(View.GONE);
        }
        // The details screen receives the pack order id as a string under "userServicePackOrderId"
        // in the bundle passed to IntentUtil.
        ItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userServicePackOrderId", bean.getUserServicePackOrderId());
                IntentUtil.intent(mContext, AppointmentDetailsActivity.class, bundle);
            }
        });

        writeOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(onItemClickListener != null){
                   // Write-off passes only the service serial number; what happens next is up to
                   // the host's listener.
                   onItemClickListener.itemClick(bean.getServiceSn());

               }
            }
        });

        cancelReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    // Passes the pack order id first and the order id second, matching the order
                    // of itemCancelClick's parameters.
                    onItemClickListener.itemCancelClick(bean.getUserServicePackOrderId(), bean.getOrderId());

                }
            }
        });

    }

    public void setOnItemClickListener( OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;

    }
    @Override
    public void onClick(View v) {

    }
    /**
     * Both callbacks are skipped when no listener is registered.
     */
    public interface  OnItemClickListener{
        void itemClick(String serviceSn);

        void itemCancelClick(String userServicePackOrderId, String  orderId);
    }
}

/*
 * Fills one department statistics row with a doctor name and three counts: finished, pending and
 * total service visits. A null item leaves the row as it was. The root view is registered as
 * clickable with this holder as the handler.
 */
package io.nurse.account.xapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ServiceTotalDeptBean;

public class ServiceDepartmentViewHolder implements IBaseViewHolder<ServiceTotalDeptBean.ListDTO>, View.OnClickListener {

    private TextView servedName;
    private TextView completeServed;
    private TextView stayServed;
    private TextView served;


    @Override
    public Object getContentView() {
        return R.layout.item_service_department;
    }

    @Override
    public void bindViews(View view) {
        servedName = view.findViewById(R.id.tv_served_name);
        completeServed = view.findViewById(R.id.tv_complete_served);
        stayServed = view.findViewById(R.id.tv_stay_served);
        served = view.findViewById(R.id.tv_served);
        view.setOnClickListener(this);
    }

    @Override
    public void handleData(ServiceTotalDeptBean.ListDTO object, int position) {
        if (object == null) {
            return;
        }
        // A null or empty doctor name is shown as an empty string rather than passed through.
        servedName.setText(TextUtils.isEmpty(object.getDoctorName()) ? "" : object.getDoctorName());
        // Appending "" turns each count into text, so 12 shows as "12". An int passed straight to
        // setText would be read as a string resource id instead.
        completeServed.setText(object.getFinishCount() + "");
        stayServed.setText(object.getPendingServiceCount() + "");
        served.setText(object.getAllServiceVisits() + "");
    }

    public interface OnItemClickListener {
        void onItem(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {

    }
}

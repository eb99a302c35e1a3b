/*
 * Binds one row of layout item_department_list from a ServiceTotalTwoDeptBean: bindViews looks up
 * the two text views first, then handleData shows the doctor name and total service visits,
 * skipping null items.
 */
package io.nurse.account.xapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ServiceTotalTwoDeptBean;

public class PersonnelListAdapter implements IBaseViewHolder<ServiceTotalTwoDeptBean>, View.OnClickListener {

    private TextView name;
    private TextView num;


    @Override
    public Object getContentView() {
        return R.layout.item_department_list;
    }

    @Override
    public void bindViews(View view) {
        name = view.findViewById(R.id.tv_name);
        num = view.findViewById(R.id.tv_num);

    }

    @Override
    public void handleData(ServiceTotalTwoDeptBean item, int position) {
        if (item == null) {
            return;
        }
        name.setText(item.getDoctorName());
        // Concatenating with an empty string turns the visit count into text for setText.
        num.setText(""+item.getAllServiceVisits());
    }

    @Override
    public void onClick(View view) {

    }
}

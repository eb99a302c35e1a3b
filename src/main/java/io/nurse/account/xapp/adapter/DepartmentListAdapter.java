/*
 * Binds one row of department statistics, showing the department name and its total service
 * visits. Null items are skipped. The row has no click behaviour.
 */
package io.nurse.account.xapp.adapter;

import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ServiceTotalTwoDeptBean;

public class DepartmentListAdapter implements IBaseViewHolder<ServiceTotalTwoDeptBean> ,View.OnClickListener{

    private TextView name;
    private TextView num;

    @Override
    public Object getContentView() {
        return R.layout.item_department_list;
    }

    @Override
    public void bindViews(View contentView) {
        name = contentView.findViewById(R.id.tv_name);
        num = contentView.findViewById(R.id.tv_num);
    }

    @Override
    public void handleData(ServiceTotalTwoDeptBean item, int position) {

        if (item == null) return;
        name.setText(item.getDeptName());
        // The count is turned into text first, because setText with an int would be read as a
        // string resource id.
        num.setText(""+item.getAllServiceVisits());
    }


    @Override
    public void onClick(View v) {

    }


}

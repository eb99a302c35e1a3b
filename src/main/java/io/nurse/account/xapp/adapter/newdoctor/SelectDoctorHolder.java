/*
 * Supplies the row layout and view lookups for a doctor entry through the IBaseViewHolder
 * interface, typed to ClientOrdersBean.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.photo.widget.RectImageView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class SelectDoctorHolder implements IBaseViewHolder<ClientOrdersBean> {

    private RectImageView ivAvatar;
    private TextView name,address,tvPost;

    @Override
    public Object getContentView() {
        // The layout resource id is returned boxed as an Object, as the interface's return type
        // requires.
        return R.layout.item_select_doctor;
    }

    @Override
    public void bindViews(View view) {
        // Views are looked up once and kept in fields, so handling data later needs no further
        // findViewById.
        ivAvatar = view.findViewById(R.id.iv_avatar);
        name = view.findViewById(R.id.tv_name);
        address = view.findViewById(R.id.tv_address);
        tvPost = view.findViewById(R.id.tv_post);
    }

    @Override
    public void handleData(ClientOrdersBean data, int position) {

    }
}

/*
 * Binds one order-detail row, showing the service image and name of a UserServicePackList. A
 * missing image URL sets the default order icon directly. The same icon is also passed to
 * ImageCache.display when there is a URL, so the cover is set in both branches.
 */
package io.nurse.account.xapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.m7.imkfsdk.view.RoundImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.UserServicePackList;

public class DoctorOrderDetailsAdapter implements IBaseViewHolder<UserServicePackList> {

    private TextView serviceName;
    private RoundImageView roundImageView;

    @Override
    public Object getContentView() {
        return R.layout.item_doctor_order_details;
    }

    @Override
    public void bindViews(View rootView) {
        roundImageView = rootView.findViewById(R.id.riv_image);
        serviceName = rootView.findViewById(R.id.tv_service_name);

    }

    @Override
    public void handleData(UserServicePackList userServicePackList, int position) {
        // A null item returns early and leaves the row's views as they were.
        if (userServicePackList == null){
            return;
        }

        if (!TextUtils.isEmpty( userServicePackList.getServiceImg())){
            ImageCache.display( userServicePackList.getServiceImg(),roundImageView,R.drawable.icon_order_default);
        }else {
            roundImageView.setImageResource(R.drawable.icon_order_default);
        }

        // The name is passed straight to setText, so a null name shows an empty line.
        serviceName.setText(userServicePackList.getServiceName());
    }
}

/*
 * Binds one row of a service pack list with a cover image, the pack name and a sales line built
 * from a string resource. bindViews must run before handleData, because handleData uses the
 * context and views cached there. An empty image URL sets the default cover without starting a
 * load.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ServicePack;

public class DoctorServiceListViewHolder implements IBaseViewHolder<ServicePack> {

    private Context mContext;
    private TextView tvTitle;
    private TextView tvLeftCount;
    private ImageView ivCover;

    @Override
    public Object getContentView() {
        return R.layout.list_item_doctor_service_list;
    }

    @Override
    public void bindViews(View rootView) {
        // The row's own context is kept only to read the formatted sales string.
        mContext = rootView.getContext();
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvLeftCount = rootView.findViewById(R.id.tv_left_count);
        ivCover = rootView.findViewById(R.id.iv_cover);
    }

    @Override
    public void handleData(ServicePack servicePack, int position) {
        if (servicePack == null) return;

        // An empty imgUrl skips the request, so the cover shows the default image.
        if (!TextUtils.isEmpty(servicePack.imgUrl)) {
            ImageCache.display(servicePack.imgUrl, ivCover, R.drawable.icon_order_default);
        } else {
            ivCover.setImageResource(R.drawable.icon_order_default);
        }
        tvTitle.setText(servicePack.servicePackName);
        // The sales value fills the service_pack_count format string, so the wording around the
        // number comes from the resource and not from this code.
        tvLeftCount.setText(mContext.getResources().getString(R.string.service_pack_count, servicePack.sales));

    }
}

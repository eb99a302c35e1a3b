/*
 * Binds a person row with a head image, name, doctor title and organization name, using empty text
 * for any missing field. It has no click handling: bindViews caches the four views and handleData
 * fills them.
 */
package com.valderex.circle.xapp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.bean.platform.PersonnelBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

public class PersonnelAdapter implements IBaseViewHolder<PersonnelBean> {

    private TextView name;
    private RoundedImageView head;
    private TextView personnelPosition;
    private TextView company;

    @Override
    public Object getContentView() {
        return R.layout.item_personnel;
    }

    @Override
    public void bindViews(View view) {
        head = view.findViewById(R.id.riv_head);
        name = view.findViewById(R.id.tv_personnel_name);
        personnelPosition = view.findViewById(R.id.tv_personnel_position);
        company = view.findViewById(R.id.tv_personnel_company);
    }

    @Override
    public void handleData(PersonnelBean bean, int position) {

        // A null bean returns early and leaves the recycled row's previous content.
        if (bean == null) {
            return;
        }

        // The image load is skipped for an empty URL, so the head view shows the default picture.
        if (!TextUtils.isEmpty(bean.getHeadImgUrl())) {
            ImageCache.display(bean.getHeadImgUrl(), head, R.drawable.base_default);
        } else {
            // Setting the default directly also clears a previous person's picture from the
            // recycled view.
            head.setImageResource(R.drawable.base_default);
        }

        // Each text is set even when empty, so recycled rows do not show stale values.
        name.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        personnelPosition.setText(TextUtils.isEmpty(bean.getDoctorTitle()) ? "" : bean.getDoctorTitle());
        company.setText(!TextUtils.isEmpty(bean.getDoctorOrganizationName()) ? bean.getDoctorOrganizationName() : "");

    }

}

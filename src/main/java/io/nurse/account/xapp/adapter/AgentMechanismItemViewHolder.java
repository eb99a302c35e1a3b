/*
 * Binds one organization row from a ServicePackResponseBean, showing its image, organization name
 * and city. A tap opens TeamServiceDetailActivity with the package id and type passed to the
 * constructor, plus the id of the row's item. handleData stores the item, so onClick always uses
 * the item that was bound last.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.TeamServiceDetailActivity;
import io.nurse.account.xapp.bean.ServicePackResponseBean;
import io.nurse.account.xapp.bean.UserServicePackList;

public class AgentMechanismItemViewHolder implements IBaseViewHolder<ServicePackResponseBean>, View.OnClickListener {

    private ImageView ivCity;
    private TextView tvTitle;
    private TextView tvLocation;
    private Context context;
    private long mPackageId;
    private int mType;
    //传进来的数据
    private ServicePackResponseBean servicePackResponseBean;
    private UserServicePackList userServicePackList;

    /**
     * packageId and type are fixed for every row this holder builds and are forwarded unchanged on
     * each tap.
     */
    public AgentMechanismItemViewHolder(long packageId, int type) {
        mPackageId = packageId;
        mType = type;
    }

    @Override
    public Object getContentView() {
        return R.layout.item_agent_mechanism;
    }

    @Override
    public void bindViews(@NonNull View itemView) {
        // Keeps the first context it receives. Later rebinds reuse it rather than reading it from
        // each itemView.
        context = context == null ? itemView.getContext() : context;
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvLocation = itemView.findViewById(R.id.tv_location);
        ivCity = itemView.findViewById(R.id.iv_city);
        itemView.setOnClickListener(this);
    }

    @Override
    public void handleData(ServicePackResponseBean item, int position) {
        // A null item returns before anything is stored, so the views and servicePackResponseBean
        // keep whatever was bound before.
        if (item == null) {
            return;
        }
        servicePackResponseBean = item;
        // The default drawable serves as the loading placeholder when a URL exists and is set
        // directly when the URL is empty. This way a recycled row never shows a previous row's
        // picture.
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageCache.display(item.getImg(), ivCity, R.drawable.bg_package_default);
        } else {
            ivCity.setImageResource(R.drawable.bg_package_default);
        }
        tvTitle.setText(item.getOrganizationName());
        tvLocation.setText(item.getCity());
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, TeamServiceDetailActivity.class);
        intent.putExtra("packageId", mPackageId);
        // The id comes from the item stored by the most recent handleData call.
        intent.putExtra("organizationId", servicePackResponseBean.getId());
        intent.putExtra("type", mType);
        context.startActivity(intent);
    }
}

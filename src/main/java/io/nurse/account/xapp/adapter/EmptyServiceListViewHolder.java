/*
 * Binds one insurance or service package record into list_item_empty_service: category, price with
 * a ¥ prefix, name, cover image, target group and sold count. Tapping the row opens
 * EmptyDetailsActivity for that record. bindViews runs once per view and installs the click
 * handler, and handleData stores the record it shows so the handler can read it at tap time.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.EmptyDetailsActivity;
import io.nurse.account.xapp.bean.InsuranceListResponseBean;

public class EmptyServiceListViewHolder implements IBaseViewHolder<InsuranceListResponseBean.RecordsDTO> {

    private ImageView ivCover;
    private TextView tvName;
    private TextView tvBuyNum;
    private TextView tvFit;
    private TextView tvPeriod;
    private TextView tvPrice;
    private TextView tvProductName;
    private TextView tvSee;

    private Context mContext;

    /**
     * Holds the record last passed to handleData. The click handler reads it when tapped, so a
     * recycled view always sends the record it currently shows.
     */
    private InsuranceListResponseBean.RecordsDTO userServicePackDto;

    @Override
    public Object getContentView() {
        return R.layout.list_item_empty_service;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        tvName = view.findViewById(R.id.tv_name);
        tvBuyNum = view.findViewById(R.id.tv_buy_num);
        tvFit = view.findViewById(R.id.tv_fit);
        tvPeriod = view.findViewById(R.id.tv_peroid);
        tvPrice = view.findViewById(R.id.tv_price);
        ivCover = view.findViewById(R.id.iv_cover);
        tvProductName = view.findViewById(R.id.tv_product_name);
        tvSee = view.findViewById(R.id.tv_see);

        view.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, EmptyDetailsActivity.class);
            intent.putExtra("productFeatureImg", userServicePackDto.productFeature);
            intent.putExtra("medicalImg", userServicePackDto.medicalImg);
            intent.putExtra("name", userServicePackDto.name);
            // The price is converted with String.valueOf, so the receiving activity gets a string
            // under "price" rather than a number.
            intent.putExtra("price", String.valueOf(userServicePackDto.price));
            intent.putExtra("id", userServicePackDto.id);
            mContext.startActivity(intent);
        });
    }

    @Override
    public void handleData(InsuranceListResponseBean.RecordsDTO recordsDTO, int position) {
        if (recordsDTO == null) {
            return;
        }
        userServicePackDto = recordsDTO;
        tvProductName.setText("" + recordsDTO.productCategoryName);
        tvPrice.setText("¥" + recordsDTO.price);
        tvName.setText(recordsDTO.name);
        // A null or empty image URL sets the default package drawable directly instead of starting
        // a load.
        if (!TextUtils.isEmpty(recordsDTO.medicalImg))
            ImageCache.display(recordsDTO.medicalImg, ivCover, R.drawable.bg_package_default);
        else
            ivCover.setImageResource(R.drawable.bg_package_default);
        tvFit.setText("适合人群: " + recordsDTO.vaccinateAge);
        // A null sale count shows as 0 rather than hiding the label.
        if (recordsDTO.sale == null) {
            tvBuyNum.setText("已售：0");
        } else {
            tvBuyNum.setVisibility(View.VISIBLE);
            tvBuyNum.setText("已售：" + recordsDTO.sale);
        }
    }
}

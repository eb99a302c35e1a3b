/*
 * Binds one service record card showing its cover, name, price, target group and purchase count. A
 * tap chooses its destination from the systemId passed to the constructor. A value of 6 opens
 * MechanismListActivity with the record's servicePackId. Any other value opens
 * DrugsServiceActivity with the record's id. The click lambda reads recordsDTOList when it runs,
 * so it acts on the item bound last by handleData.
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
import io.nurse.account.xapp.activity.DrugsServiceActivity;
import io.nurse.account.xapp.activity.MechanismListActivity;
import io.nurse.account.xapp.bean.InsuranceListResponseBean;

public class AgentMedicalServiceListViewHolder implements IBaseViewHolder<InsuranceListResponseBean.RecordsDTO> {
    private ImageView ivCover;
    private TextView tvName;
    private TextView tvBuyNum;
    private TextView tvFit;
    private TextView tvPeriod;
    private TextView tvPrice;
    private Context mContext;
    private InsuranceListResponseBean.RecordsDTO recordsDTOList;
    private int mSystemId;

    public AgentMedicalServiceListViewHolder(int systemId) {
        mSystemId = systemId;
    }

    @Override
    public Object getContentView() {
        return R.layout.list_item_team_service;
    }

    @Override
    public void bindViews(@NonNull View itemView) {
        this.mContext = itemView.getContext();
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvName = itemView.findViewById(R.id.tv_name);
        tvBuyNum = itemView.findViewById(R.id.tv_buy_num);
        tvFit = itemView.findViewById(R.id.tv_fit);
        tvPeriod = itemView.findViewById(R.id.tv_peroid);
        // The period field is hidden for every row in this holder and is never filled.
        tvPeriod.setVisibility(View.GONE);
        tvPrice = itemView.findViewById(R.id.tv_price);
        itemView.setOnClickListener(v -> {
            // Compares against the constructor value rather than anything in the item, so all rows
            // in one list go to the same kind of screen.
            if (mSystemId == 6) {
                Intent intent = new Intent(mContext, MechanismListActivity.class);
                intent.putExtra("servicePackId", recordsDTOList.servicePackId);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, DrugsServiceActivity.class);
                intent.putExtra("id", recordsDTOList.id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void handleData(InsuranceListResponseBean.RecordsDTO item, int position) {
        if (item == null) {
            return;
        }
        recordsDTOList = item;
        tvName.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
        tvPrice.setText("\u00A5" + item.price);
        if (!TextUtils.isEmpty(item.coverImg)) {
            ImageCache.display(item.coverImg, ivCover, R.drawable.bg_package_default);
        } else {
            ivCover.setImageResource(R.drawable.bg_package_default);
        }
        // The target-group label appears only when vaccinateAge is non-empty. Otherwise the field
        // is blanked.
        tvFit.setText(TextUtils.isEmpty(item.vaccinateAge) ? "" : "适合人群: " + item.vaccinateAge);
        // A null sale count shows a zero count without changing visibility. A non-null count also
        // forces the view visible, so a sale of 12 gives "12人已购买".
        if (item.sale == null) {
            tvBuyNum.setText("0人已购买");
        } else {
            tvBuyNum.setVisibility(View.VISIBLE);
            tvBuyNum.setText(item.sale + "人已购买");
        }
    }
}

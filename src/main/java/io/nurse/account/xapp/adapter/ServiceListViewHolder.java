/*
 * Renders one ranking row for a service: its place, name and finished count. The first three
 * positions show medal images with their own name colours. Every later position shows its 1-based
 * number as text in the default colour. bindViews must run first, because handleData needs the
 * stored context for colour lookups.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ServiceTotalTwoBean;

public class ServiceListViewHolder implements IBaseViewHolder<ServiceTotalTwoBean>, View.OnClickListener {
    private TextView tvRanking;
    private TextView tvRankingName;
    private TextView tvRankingNum;
    public ImageView ivRanking;
    private Context context;

    @Override
    public Object getContentView() {
        return R.layout.item_service_list;
    }

    @Override
    public void bindViews(View root) {
        // The context is only taken from the root when none is stored yet, so later binds on the
        // same holder keep the first one.
        this.context = context == null ? root.getContext() : context;
        ivRanking = root.findViewById(R.id.iv_ranking);
        tvRanking = root.findViewById(R.id.tv_ranking);
        tvRankingName = root.findViewById(R.id.tv_ranking_name);
        tvRankingNum = root.findViewById(R.id.tv_ranking_num);
        root.setOnClickListener(this);
    }

    @Override
    public void handleData(ServiceTotalTwoBean object, int position) {
        // Each branch sets the visibility of both the medal image and the number text, so a
        // recycled row switches cleanly between the two styles.
        if (position == 0) {
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setImageResource(R.drawable.ic_first);
            tvRankingName.setTextColor(context.getResources().getColor(R.color.color_FF3500));
        } else if (position == 1) {
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setImageResource(R.drawable.ic_second);
            tvRankingName.setTextColor(context.getResources().getColor(R.color.color_FF7E00));
        } else if (position == 2) {
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
            ivRanking.setImageResource(R.drawable.ic_third);
            tvRankingName.setTextColor(context.getResources().getColor(R.color.color_F6A623));
        } else {
            // From position 3 on, the number is position + 1, so position 3 shows "4".
            tvRanking.setVisibility(View.VISIBLE);
            ivRanking.setVisibility(View.GONE);
            tvRanking.setText((position + 1) + "");
            tvRankingName.setTextColor(context.getResources().getColor(R.color.text_color_333));
        }
        tvRankingName.setText(object.getServiceName());
        // The finished count becomes text by concatenation, so 7 shows as "7".
        tvRankingNum.setText(object.getFinishCount() + "");
    }

    @Override
    public void onClick(View v) {

    }
}

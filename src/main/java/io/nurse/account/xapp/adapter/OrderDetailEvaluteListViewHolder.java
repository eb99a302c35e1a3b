/*
 * Shows one satisfaction item of an order's evaluation as a title with a star rating.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.EvaluateBean;

public class OrderDetailEvaluteListViewHolder implements IBaseViewHolder<EvaluateBean> {
    private Context mContext;
    private TextView tvTitle;
    private RatingBar ratingBar;

    @Override
    public Object getContentView() {
        return R.layout.list_item_evalute;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        tvTitle = view.findViewById(R.id.tv_title);
        ratingBar = view.findViewById(R.id.rating);

    }

    @Override
    public void handleData(EvaluateBean data, int position) {
        if (data == null) return;
        tvTitle.setText(data.satisfactionTitle);
        // An empty score gives zero stars. Otherwise the text goes through Float.parseFloat, so
        // "4.5" gives four and a half stars, and text that isn't a number throws
        // NumberFormatException.
        ratingBar.setRating(TextUtils.isEmpty(data.satisfactionScore) ? 0 : Float.parseFloat(data.satisfactionScore));
    }


}

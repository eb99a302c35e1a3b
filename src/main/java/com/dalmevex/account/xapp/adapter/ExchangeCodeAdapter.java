/*
 * Fills one exchange-code row from ExchangeCodeBean with the cover image as avatar, the service
 * pack name, the expiry time and the code, plus a copy button tied to the code view. handleData
 * uses the views and context cached in bindViews, so bindViews must run first.
 */
package com.dalmevex.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.ExchangeCodeBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageShow;
import com.raldenex.utils.CopyButtonLibrary;
import com.raldenex.widget.spi.ShapeImageView;

public class ExchangeCodeAdapter implements IBaseViewHolder<ExchangeCodeBean> {
    private Context mContext;
    private ShapeImageView ivAvatar;
    private TextView titleName;
    private TextView time;
    private TextView code;
    private TextView copy;
    @Override
    public Object getContentView() {
        return R.layout.item_exchange_code;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        ivAvatar = (ShapeImageView) view.findViewById(R.id.iv_avatar);
        titleName = (TextView) view.findViewById(R.id.tv_title_name);
        time = (TextView) view.findViewById(R.id.tv_time);
        code = (TextView) view.findViewById(R.id.tv_code);
        copy = (TextView) view.findViewById(R.id.tv_copy);
    }

    @Override
    public void handleData(ExchangeCodeBean exchangeCodeBean, int position) {
        // Loading is skipped when the cover image is empty, so no request is made without a URL.
        if(!TextUtils.isEmpty(exchangeCodeBean.getCoverImg())){
            ImageShow.displayHead(exchangeCodeBean.getCoverImg(),ivAvatar);
        }
        titleName.setText(TextUtils.isEmpty(exchangeCodeBean.getServicePackName()) ? "" : exchangeCodeBean.getServicePackName());
        // Unlike the name and code, the expiry is concatenated directly, so a null value shows as
        // null after the label.
        time.setText("截止时间："+exchangeCodeBean.getExpireTime());
        code.setText(TextUtils.isEmpty(exchangeCodeBean.getExchargeCode()) ? "" : exchangeCodeBean.getExchargeCode());
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new CopyButtonLibrary is built on each tap with the code view, so it works on
                // the text bound at that moment.
                new CopyButtonLibrary(mContext, code).init();
            }
        });

    }


}

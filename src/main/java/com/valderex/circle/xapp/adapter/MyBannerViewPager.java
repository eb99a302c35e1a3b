/*
 * Binds banner pages for the bannerview library. Each page loads its picture with Glide into the
 * rounded image view, showing ic_banner while loading, and reports taps by position to an optional
 * listener. getLayoutId returns the same layout for every page, whatever the argument.
 */
package com.valderex.circle.xapp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.bean.BannerBean;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class MyBannerViewPager extends BaseBannerAdapter<BannerBean> {

    private OnItemClickListener onItemClickListener;

    @Override
    protected void bindData(final BaseViewHolder<BannerBean> holder, BannerBean bean, final int position, int pageSize) {
        Glide.with(holder.itemView).load(bean.getPic()).placeholder(R.drawable.ic_banner).into((ImageView) holder.findViewById(R.id.iv_rounded_image));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Without a listener a tap does nothing; the position is the one the library
                    // passed to bindData.
                    onItemClickListener.getItem(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_banner_view_pager;
    }

    public interface OnItemClickListener {
        void getItem(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

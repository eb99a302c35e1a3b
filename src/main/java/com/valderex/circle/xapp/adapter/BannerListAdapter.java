/*
 * Declares a banner adapter over BannerBean items with a bare holder; the constructor hands the
 * data list to the banner library's BannerAdapter.
 */
package com.valderex.circle.xapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerListAdapter extends BannerAdapter<BannerBean, BannerListAdapter.BannerViewHolder> {
    public BannerListAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {

    }

    /**
     * Keeps only the item view it is given and looks up no child views.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }
}

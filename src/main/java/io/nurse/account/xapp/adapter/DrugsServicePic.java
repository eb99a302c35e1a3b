/*
 * Shows one picture from a list of image URLs, loaded by Glide at its original size. Decoding
 * prefers RGB_565, which uses half the memory per pixel of ARGB_8888. A default package image is
 * shown while loading and on error. A null or empty URL starts no load.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;

public class DrugsServicePic implements IBaseViewHolder<String> {

    private ImageView mProductFeature;
    private Context mContext;

    @Override
    public Object getContentView() {
        return R.layout.item_drugs_service_pic;
    }

    @Override
    public void bindViews(View rootView) {
        // The row's context scopes the Glide request that handleData starts.
        mContext = rootView.getContext();
        mProductFeature = rootView.findViewById(R.id.iv_product_feature);
    }

    @Override
    public void handleData(String pic, int position) {
        if (!TextUtils.isEmpty(pic)) {
            // Integer.MIN_VALUE keeps the image at its original size
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.bg_package_default)
                    .error(R.drawable.bg_package_default);

            // The options are installed as defaults on the request manager for mContext, and this
            // load then uses them.
            Glide.with(mContext).setDefaultRequestOptions(options).load(pic).into(mProductFeature);
        }

    }
}

/*
 * Binds one image cell: bindViews finds the RoundImageView, then handleData loads the given image
 * string into it through ImageCache, passing R.drawable.ic_add_img along, and forwards taps on the
 * image to an optional listener with the row's position.
 */
package io.nurse.account.xapp.adapter;

import android.view.View;

import com.m7.imkfsdk.view.RoundImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;

public class PicAdapter implements IBaseViewHolder<String>, View.OnClickListener {

    private RoundImageView ivFiv;

    @Override
    public Object getContentView() {
        return R.layout.item_pic;
    }

    @Override
    public void bindViews(View view) {
        ivFiv = view.findViewById(R.id.iv_fiv);
    }

    @Override
    public void handleData(String data, final int position) {
        ImageCache.display(data, ivFiv, R.drawable.ic_add_img);
        // The listener is replaced on every bind, so a recycled cell reports the position of the
        // data it now shows; with no listener set, taps do nothing.
        ivFiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

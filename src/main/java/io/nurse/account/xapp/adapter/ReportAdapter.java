/*
 * Binds one image string per item in a list built on IBaseViewHolder. getContentView names the
 * item_pic layout, and bindViews looks up the ImageView once. handleData then hands the string,
 * that ImageView and the ic_add_img drawable to ImageCache.display. Taps on the image report the
 * item's position to the listener set with setOnItemClickListener.
 */
package io.nurse.account.xapp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;

public class ReportAdapter implements IBaseViewHolder<String>, View.OnClickListener {
    private ImageView ivFiv;
    private OnItemClickListener onItemClickListener;

    public ReportAdapter() {
    }

    @Override
    public Object getContentView() {
        return R.layout.item_pic;
    }

    @Override
    public void bindViews(View view) {
        ivFiv = (ImageView) view.findViewById(R.id.iv_fiv);
    }

    @Override
    public void handleData(String data, int pos) {
        ImageCache.display(data, ivFiv, R.drawable.ic_add_img);
        // A new handler is set on each handleData call, so it carries that call's pos.
        ivFiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(pos);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {

    }
}

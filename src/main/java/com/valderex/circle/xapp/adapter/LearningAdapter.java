/*
 * Binds an academic exchange row with its title, memo, read and comment counts and an image, and
 * opens HotspotDetailsActivity with type 2 and the item's id, title and image when the row is
 * tapped. bindViews caches the views, the Context and the row itself, and hides the comment count
 * once. handleData therefore still sets the comment text, but that view stays hidden. handleData
 * reads the cached fields, so it must run after bindViews.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.HotspotDetailsActivity;
import com.valderex.circle.xapp.bean.AcademicExchangeBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;

public class LearningAdapter implements IBaseViewHolder<AcademicExchangeBean> {

    private TextView titleName;
    private TextView content;
    private TextView read;
    private TextView comment;
    /**
     * The row's root view is kept so handleData can attach the click handler to the whole row.
     */
    private View item;
    private RoundedImageView ivDefault;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    @Override
    public Object getContentView() {
        return R.layout.item_learning;
    }

    @Override
    public void bindViews(View item) {
        mContext = item.getContext();
        titleName = item.findViewById(R.id.tv_title_name);
        content = item.findViewById(R.id.tv_content);
        read = item.findViewById(R.id.tv_read);
        comment = item.findViewById(R.id.tv_comment);
        ivDefault = item.findViewById(R.id.iv_default);
        this.item = item;
        // The comment count is hidden once per holder, not on each bind.
        comment.setVisibility(View.GONE);
    }

    @Override
    public void handleData(AcademicExchangeBean academicExchangeBean, int position) {
        titleName.setText(TextUtils.isEmpty(academicExchangeBean.getName()) ? "" : academicExchangeBean.getName());
        content.setText(!TextUtils.isEmpty(academicExchangeBean.getMemo()) ? academicExchangeBean.getMemo() : "");
        // The counts are concatenated directly with a label and have no empty check; a read count
        // of 12 is shown as 12 followed by the label.
        read.setText(academicExchangeBean.getLookNumber() + " 阅读");
        comment.setText(academicExchangeBean.getCommentNumber() + " 评论");

        ImageCache.display(academicExchangeBean.getImg(), ivDefault, R.drawable.ic_learning);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The listener is notified first, and the detail screen is started whether or
                    // not a listener is set.
                    onItemClickListener.getItem(position);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", academicExchangeBean.getId());
                bundle.putString("title", academicExchangeBean.getName());
                bundle.putString("img", academicExchangeBean.getImg());
                bundle.putInt("type", 2);
                IntentUtil.intent(mContext, HotspotDetailsActivity.class, bundle);
            }
        });
    }

    public interface OnItemClickListener {
        void getItem(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

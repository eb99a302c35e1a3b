/*
 * Binds one education material item into a list row: getContentView names the row layout,
 * bindViews looks up and keeps the row's views, and handleData fills them for a given bean and
 * position. bindViews must run before handleData, because handleData uses the context, image view,
 * text view and root view that bindViews stores. A click on the row reports the bound position to
 * the listener set through setOnItemClickListener, if one is set.
 */
package io.nurse.account.xapp.fragment.newfragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.EducationMaterialsListBean;

public class EducationAdapter implements IBaseViewHolder<EducationMaterialsListBean> {
    private ImageView ivactivity;
    private TextView activityContent;
    private OnItemClickListener onItemClickListener;
    private View mView;
    private Context mContext;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    @Override
    public Object getContentView() {
        return R.layout.item_education_list;
    }

    @Override
    public void bindViews(View view) {
        this.mView = view;
        mContext = view.getContext();
        activityContent = view.findViewById(R.id.tv_activity_content);
        ivactivity = view.findViewById(R.id.iv_activity);
    }

    @Override
    public void handleData(EducationMaterialsListBean bean, int position) {
        // A null bean leaves the row as it was, including any click listener from an earlier bind.
        if (null == bean) {
            return;
        }
        // Placeholder and error both use the default education drawable, so the image view shows
        // it while the image loads and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_education)
                .error(R.drawable.ic_default_education);
        Glide.with(mContext).load(bean.getImg()).apply(options).into(ivactivity);
        activityContent.setText(TextUtils.isEmpty(bean.getName()) ? "" :
                bean.getName());
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

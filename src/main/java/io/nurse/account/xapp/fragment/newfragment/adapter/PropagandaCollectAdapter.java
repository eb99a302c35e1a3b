/*
 * Binds one PropagandaBean into a list row that shows the nested content's name, collect time and
 * image. getContentView names the layout, bindViews stores the row's views, and handleData fills
 * them, so bindViews has to run first. A click on the row passes the bound position to the
 * listener registered with setOnItemClickListener, when one is set.
 */
package io.nurse.account.xapp.fragment.newfragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.fragment.newfragment.entity.PropagandaBean;

public class PropagandaCollectAdapter implements IBaseViewHolder<PropagandaBean> {

    private TextView title;
    private TextView time;
    private RoundedImageView roundedImageView;
    private ImageView playVideo;
    private OnItemClickListener onItemClickListener;
    /**
     * Root view of the row, kept from bindViews so that handleData can attach the click listener
     * to the whole row.
     */
    private View mView;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    @Override
    public Object getContentView() {
        return R.layout.item_propaganda_collect;
    }

    @Override
    public void bindViews(View view) {
        mView = view;
        title = view.findViewById(R.id.tv_title);
        time = view.findViewById(R.id.tv_time);
        roundedImageView = view.findViewById(R.id.iv_default);
        playVideo = view.findViewById(R.id.iv_play_video);
    }

    @Override
    public void handleData(PropagandaBean bean, int position) {
        if (null == bean) {
            return;
        }
        // Every read here goes through getMessageContent(), so a bean with null content throws;
        // only a null bean itself is skipped.
        title.setText(bean.getMessageContent().getName());
        time.setText(bean.getMessageContent().getCollectTime());
        // With an empty image URL the image view shows the default image.
        if (!TextUtils.isEmpty(bean.getMessageContent().getImg())) {
            ImageCache.display(bean.getMessageContent().getImg(),
                    roundedImageView, R.drawable.ic_default);
        } else {
            roundedImageView.setImageResource(R.drawable.ic_default);
        }
        // Each bind replaces the previous listener, so a recycled row reports the position of its
        // latest bean.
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

/*
 * Binds one row of an activity list. bindViews caches the row's views once, and handleData fills
 * them from a MyActivitiesBean and installs click handlers tied to the bound position. Numeric
 * status fields choose labels and actions: myActivityStatus 2 greys out the code label and hides
 * the exit button, and type-2 entries with activity status 3 or 4 turn the exit button into a link
 * to a web page. Code and exit taps go out through OnItemClickListener, while row taps and link
 * taps start activities directly from the row's context.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.platform.PlatformDetailActivity;
import com.valderex.circle.xapp.bean.platform.MyActivitiesBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.activity.AWebActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;

/**
 * 活动列表
 */
public class ActivitiesAdapter implements IBaseViewHolder<MyActivitiesBean> {

    private View mView;
    private Context mContext;
    private RoundedImageView rivPlatform;
    private TextView title;
    private TextView time;
    private TextView address;
    private TextView exit;
    private TextView lookCode;
    private TextView state;
    private ImageView ivAddress;

    @Override
    public Object getContentView() {
        return R.layout.item_activities;
    }

    @Override
    public void bindViews(View mView) {
        this.mView = mView;
        // The row's context supplies drawables and starts the detail and web activities.
        this.mContext = mView.getContext();
        lookCode = mView.findViewById(R.id.tv_look_code);
        exit = mView.findViewById(R.id.tv_exit_activity);
        rivPlatform = mView.findViewById(R.id.riv_platform);
        state = mView.findViewById(R.id.tv_state);
        title = mView.findViewById(R.id.tv_platform_title);
        time = mView.findViewById(R.id.tv_platform_time);
        address = mView.findViewById(R.id.tv_platform_address);
        ivAddress = mView.findViewById(R.id.iv_address);
    }

    @Override
    public void handleData(MyActivitiesBean activitiesBean, final int position) {
        // With an empty image url nothing is loaded, so the image view shows the default picture.
        if (!TextUtils.isEmpty(activitiesBean.getImgUrl())) {
            ImageCache.display(activitiesBean.getImgUrl(),
                    rivPlatform, R.drawable.base_default);
        } else {
            rivPlatform.setImageResource(R.drawable.base_default);
        }
        state.setText(TextUtils.isEmpty(activitiesBean.getActivityStatusDesc()) ? "" :
                activitiesBean.getActivityStatusDesc());
        title.setText(TextUtils.isEmpty(activitiesBean.getName()) ? "" : activitiesBean.getName());
        time.setText(activitiesBean.getExpiryStartDate() + "~" + activitiesBean.getExpiryEndDate());
        address.setText(!TextUtils.isEmpty(activitiesBean.getDetailAddress())
                ? activitiesBean.getDetailAddress() : "");
        if (TextUtils.isEmpty(activitiesBean.getDetailAddress())) {
            ivAddress.setVisibility(View.INVISIBLE);
        } else {
            ivAddress.setVisibility(View.VISIBLE);
        }
        // myActivityStatus 2 sets the code label to 已取消 on a grey background and hides the exit
        // button. Any other value restores the label, its colour and the button, which a recycled
        // row needs.
        if (activitiesBean.getMyActivityStatus() == 2) {
            lookCode.setText("已取消");
            lookCode.setBackground(mContext.getResources().getDrawable(R.drawable.shape_platform4_bbbb));
            exit.setVisibility(View.GONE);
        } else {
            lookCode.setText("预约码");
            lookCode.setBackground(mContext.getResources().getDrawable(R.drawable.shape_recruit_1cc8c9));
            exit.setVisibility(View.VISIBLE);
        }

        // Uses the same test as the exit click handler below. Example: type 2 with status 4 reads
        // 立即查看; type 1 with status 4 reads 退出活动.
        if (activitiesBean.getType() == 2 && (activitiesBean.getActivityStatus() == 3 ||
                activitiesBean.getActivityStatus() == 4)) {
            exit.setText("立即查看");
        } else {
            exit.setText("退出活动");
        }

        // The code label reports itemClick even for a cancelled entry, using the position captured
        // at this bind.
        lookCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });

        // Type-2 entries with status 3 or 4 open AWebActivity with the redirect url under the "h5"
        // extra. Every other case reports exitClick to the listener.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activitiesBean.getType() == 2) {
                    if (activitiesBean.getActivityStatus() == 3 || activitiesBean.getActivityStatus() == 4) {
                        // 打开跳转链接
                        Intent intent = new Intent(mContext, AWebActivity.class);
                        intent.putExtra("h5", activitiesBean.getRedirectUrl());
                        mContext.startActivity(intent);
                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.exitClick(position);
                        }
                    }
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.exitClick(position);
                    }
                }
            }
        });

        // Opens the detail screen with the id as an int under "id". A null id makes the tap do
        // nothing.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activitiesBean.getId() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", activitiesBean.getId());
                    IntentUtil.intent(mContext, PlatformDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Read at click time, so it may be set after rows are bound. With none set, code and exit taps
     * do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * itemClick comes from the code label, and exitClick from the exit button when it is not
     * acting as a link.
     */
    public interface OnItemClickListener {
        void itemClick(int position);

        void exitClick(int position);
    }
}

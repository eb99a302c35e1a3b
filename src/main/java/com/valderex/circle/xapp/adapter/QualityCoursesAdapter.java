/*
 * Fills the item_quality_courses row in the IBaseViewHolder form. getContentView supplies the
 * layout, bindViews caches the child views and context, and handleData fills them from one
 * ExpertLectureBean. handleData shows the name, speaker, formatted publish time and cover, and
 * shows the play icon for types other than 1. It also wires a click that notifies the optional
 * listener and then opens QualityDetailsActivity with the bean's id, name, image and type 1.
 * bindViews must be called before handleData.
 */
package com.valderex.circle.xapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.QualityDetailsActivity;
import com.valderex.circle.xapp.bean.ExpertLectureBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.TimeDateUtils;

public class QualityCoursesAdapter implements IBaseViewHolder<ExpertLectureBean> {

    private TextView title;
    private TextView speaker;
    private TextView time;
    private RoundedImageView iv_default;
    private ImageView playCircle;
    private View item;
    /**
     * Taken from the bound view and used to start the detail screen on click.
     */
    private Context mContext;

    @Override
    public Object getContentView() {
        return R.layout.item_quality_courses;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        title = view.findViewById(R.id.tv_title);
        speaker = view.findViewById(R.id.tv_speaker);
        time = view.findViewById(R.id.tv_time);
        iv_default = view.findViewById(R.id.iv_default);
        playCircle = view.findViewById(R.id.iv_play_circle);
        item = view;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void handleData(ExpertLectureBean bean, int position) {
        title.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // The speaker prefix appears only with a non-empty speaker name; otherwise the line is
        // blank.
        speaker.setText(TextUtils.isEmpty(bean.getSpeakerName()) ? "" : "主讲: " + bean.getSpeakerName());

        // The publish time must be non-null because its length is read. Values over 10 characters
        // are reformatted through TimeDateUtils.transferFormat, falling back to blank if that
        // yields nothing. Shorter values are shown unchanged.
        if (bean.getPublishTime().length() > 10)
            time.setText(!TextUtils.isEmpty(TimeDateUtils.transferFormat(bean.getPublishTime())) ? TimeDateUtils.transferFormat(bean.getPublishTime()) : "");
        else
            time.setText(!TextUtils.isEmpty(bean.getPublishTime()) ? bean.getPublishTime() : "");

        // Only type 1 hides the play icon; the cover and its default image are the same for every
        // type.
        if (bean.getType() == 1) {
            playCircle.setVisibility(View.GONE);
            ImageCache.display(bean.getImg(), iv_default, R.drawable.ic_expert_lecture_default);
        } else {
            playCircle.setVisibility(View.VISIBLE);
            ImageCache.display(bean.getImg(), iv_default, R.drawable.ic_expert_lecture_default);
        }

        // The click handler captures this bean, so it opens the details of the bean last bound to
        // this view, while the listener gets only the position.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }

                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("title", bean.getName());
                bundle.putString("img", bean.getImg());
                bundle.putInt("type", 1);
                IntentUtil.intent(mContext, QualityDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Optional; when unset, a click still opens the detail screen.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int i);
    }
}

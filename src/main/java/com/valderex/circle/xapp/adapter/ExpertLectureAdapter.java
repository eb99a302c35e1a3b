/*
 * Binds one ExpertLectureBean into a row built from the item_quality_courses layout, for a list
 * that drives rows through IBaseViewHolder. getContentView supplies the layout id, bindViews looks
 * up and caches the child views and the context once, and handleData fills them for each item, so
 * bindViews must run before handleData. A tap first tells the optional listener the position, then
 * opens the detail screen with the item's id, name and image.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.HotspotDetailsActivity;
import com.valderex.circle.xapp.bean.ExpertLectureBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.TimeDateUtils;

/**
 * Expert lecture row through IBaseViewHolder, twin of QualityCoursesAdapter; a tap opens
 * HotspotDetailsActivity type 4 (lecture).
 */
public class ExpertLectureAdapter implements IBaseViewHolder<ExpertLectureBean> {

    private TextView title;
    private TextView speaker;
    private TextView time;
    private RoundedImageView ivDefault;
    private ImageView playCircle;
    private View item;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    @Override
    public Object getContentView() {
        return R.layout.item_quality_courses;
    }

    @Override
    public void bindViews(View view) {
        // The context comes from the row view itself; the click handler later uses it to start the
        // detail screen.
        mContext = view.getContext();
        title = view.findViewById(R.id.tv_title);
        speaker = view.findViewById(R.id.tv_speaker);
        time = view.findViewById(R.id.tv_time);
        ivDefault = view.findViewById(R.id.iv_default);
        playCircle = view.findViewById(R.id.iv_play_circle);
        item = view;
    }

    @Override
    public void handleData(ExpertLectureBean bean, int position) {
        // A null or empty name shows empty text, so a reused row never keeps the previous title.
        title.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // The fixed prefix is added only when a speaker name exists; otherwise the view is
        // cleared.
        speaker.setText(TextUtils.isEmpty(bean.getSpeakerName()) ? "" : "主讲: " + bean.getSpeakerName());
        // Values longer than ten characters go through TimeDateUtils.transferFormat, and an empty
        // result falls back to empty text; a value of ten characters or fewer is shown unchanged.
        if (bean.getPublishTime().length() > 10) {
            time.setText(!TextUtils.isEmpty(TimeDateUtils.transferFormat(bean.getPublishTime())) ? TimeDateUtils.transferFormat(bean.getPublishTime()) : "");
        } else {
            time.setText(bean.getPublishTime());
        }
        // Type 1 hides the play icon; every other type value, including 0, shows it.
        playCircle.setVisibility(bean.getType() == 1 ? View.GONE : View.VISIBLE);
        // The default lecture drawable is the placeholder when the image is missing or still
        // loading.
        ImageCache.display(bean.getImg(), ivDefault, R.drawable.ic_expert_lecture_default);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets the position handed to handleData for this bind, and
                    // navigation happens whether or not a listener is set.
                    onItemClickListener.getItem(position);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("title", bean.getName());
                bundle.putString("img", bean.getImg());
                bundle.putInt("type", 4);
                IntentUtil.intent(mContext, HotspotDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Optional; without a listener, taps still open the detail screen.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void getItem(int position);
    }
}

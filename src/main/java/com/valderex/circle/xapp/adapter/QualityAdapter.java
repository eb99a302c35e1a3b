/*
 * A RecyclerView adapter for a list of ExpertLectureBean courses. Each row shows the name, a
 * speaker line, the publish time and a cover image, with a play icon for any type other than 1.
 * Tapping a row first notifies the optional listener with its position. It then always opens
 * QualityDetailsActivity with the course id, name, image and a fixed type of 1 in a Bundle. Uses
 * the item_quality_courses layout, also used by QualityCoursesAdapter, and fills it the same way.
 */
package com.valderex.circle.xapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.QualityDetailsActivity;
import com.valderex.circle.xapp.bean.ExpertLectureBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.TimeDateUtils;

import java.util.List;

public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityHolderView> {
    private Context mContext;
    /**
     * Held by reference; the displayed rows come straight from this list.
     */
    private List<ExpertLectureBean> mList;

    public QualityAdapter(Context mContext, List<ExpertLectureBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public QualityHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_quality_courses, parent, false);
        return new QualityHolderView(view);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull QualityHolderView holder, int position) {
        // A null or empty name shows blank.
        holder.title.setText(TextUtils.isEmpty(mList.get(position).getName()) ? "" : mList.get(position).getName());
        // The speaker prefix is added only when a name exists, so a missing speaker gives an empty
        // line rather than the prefix alone.
        holder.speaker.setText(TextUtils.isEmpty(mList.get(position).getSpeakerName()) ? "" : "主讲: " + mList.get(position).getSpeakerName());

        // The length is read straight from getPublishTime, so it must be non-null. Times longer
        // than 10 characters go through TimeDateUtils.transferFormat and are shown only if that
        // returns non-empty text. Shorter ones, such as a bare 10-character date, are shown as
        // they are.
        if (mList.get(position).getPublishTime().length() > 10)
            holder.time.setText(!TextUtils.isEmpty(TimeDateUtils.transferFormat(mList.get(position).getPublishTime())) ?
                    TimeDateUtils.transferFormat(mList.get(position).getPublishTime()) : "");
        else
            holder.time.setText(!TextUtils.isEmpty(mList.get(position).getPublishTime()) ? mList.get(position).getPublishTime() : "");

        // Type 1 hides the play icon and every other type shows it. The image load is the same in
        // both branches.
        if (mList.get(position).getType() == 1) {
            holder.playCircle.setVisibility(View.GONE);
            ImageCache.display(mList.get(position).getImg(), holder.iv_default, R.drawable.ic_expert_lecture_default);
        } else {
            holder.playCircle.setVisibility(View.VISIBLE);
            ImageCache.display(mList.get(position).getImg(), holder.iv_default, R.drawable.ic_expert_lecture_default);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }

                // The detail screen opens whether or not a listener is set. It reads the id, name
                // and image from the bean at the bind-time position.
                Bundle bundle = new Bundle();
                bundle.putString("id", mList.get(position).getId());
                bundle.putString("title", mList.get(position).getName());
                bundle.putString("img", mList.get(position).getImg());
                bundle.putInt("type", 1);
                IntentUtil.intent(mContext, QualityDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list passed to the constructor must be non-null.
        return mList.size();
    }

    /**
     * Caches the child view lookups once per holder, so binding does not search the view tree
     * again.
     */
    public class QualityHolderView extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView speaker;
        private TextView time;
        private RoundedImageView iv_default;
        private ImageView playCircle;

        public QualityHolderView(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            speaker = itemView.findViewById(R.id.tv_speaker);
            time = itemView.findViewById(R.id.tv_time);
            iv_default = itemView.findViewById(R.id.iv_default);
            playCircle = itemView.findViewById(R.id.iv_play_circle);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int i);
    }
}

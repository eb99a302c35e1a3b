/*
 * Binds expert lecture entries into item_quality_courses rows: title, speaker, a publish date cut
 * to its day, a play icon shown by type, and a cover image with a fallback drawable. A tap tells
 * the optional listener the position, then starts HotspotDetailsActivity with id, title, img and
 * type 4 in a Bundle. The list is the caller's own, read at bind time, so changes to it need a
 * notify call on the adapter.
 */
package com.valderex.circle.xapp.adapter;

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
import com.valderex.circle.xapp.activity.HotspotDetailsActivity;
import com.valderex.circle.xapp.bean.ExpertLectureBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.TimeDateUtils;

import java.util.List;

/**
 * Expert lecture list, twin of QualityAdapter; a tap opens HotspotDetailsActivity type 4 (lecture).
 */
public class ExpertAdapter extends RecyclerView.Adapter<ExpertAdapter.ExpertHolder> {
    private Context mContext;
    /**
     * Held as given, not copied; binding and getItemCount read it directly.
     */
    private List<ExpertLectureBean> mList;
    /**
     * Optional; navigation happens whether or not it is set.
     */
    private OnItemClickListener onItemClickListener;

    public ExpertAdapter(Context mContext, List<ExpertLectureBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ExpertHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here because RecyclerView attaches the row itself.
        return new ExpertHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quality_courses, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExpertHolder holder, int position) {
        ExpertLectureBean bean = mList.get(position);
        holder.title.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // The "主讲: " prefix is added only when a speaker name exists, so an entry without one
        // shows an empty line rather than a bare label.
        holder.speaker.setText(TextUtils.isEmpty(bean.getSpeakerName()) ? "" : "主讲: " + bean.getSpeakerName());
        // A value longer than ten characters is taken as a date-time and cut to its day, e.g.
        // "2021-05-03 12:30:00" becomes "2021-05-03". One transferFormat cannot parse shows as
        // empty, and ten characters or fewer are shown unchanged.
        if (bean.getPublishTime().length() > 10) {
            holder.time.setText(!TextUtils.isEmpty(TimeDateUtils.transferFormat(bean.getPublishTime())) ? TimeDateUtils.transferFormat(bean.getPublishTime()) : "");
        } else {
            holder.time.setText(bean.getPublishTime());
        }
        // The play icon is hidden for type 1 and shown for every other type.
        holder.playCircle.setVisibility(bean.getType() == 1 ? View.GONE : View.VISIBLE);
        // ic_expert_lecture_default is the drawable passed for when the lecture has no usable
        // image.
        ImageCache.display(bean.getImg(), holder.ivDefault, R.drawable.ic_expert_lecture_default);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.getItem(position);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("title", bean.getName());
                bundle.putString("img", bean.getImg());
                // Type 4 together with id, title and img is what HotspotDetailsActivity receives
                // for a lecture.
                bundle.putInt("type", 4);
                IntentUtil.intent(mContext, HotspotDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView speaker;
        private TextView time;
        private RoundedImageView ivDefault;
        private ImageView playCircle;

        ExpertHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            speaker = itemView.findViewById(R.id.tv_speaker);
            time = itemView.findViewById(R.id.tv_time);
            ivDefault = itemView.findViewById(R.id.iv_default);
            // The play icon view whose visibility onBindViewHolder sets from the entry type.
            playCircle = itemView.findViewById(R.id.iv_play_circle);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void getItem(int position);
    }
}

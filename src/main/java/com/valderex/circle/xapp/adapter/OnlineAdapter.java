/*
 * Binds one online course row: a cover chosen by type, the course name, a speaker line, an exam
 * button styled by answer and survey status, a result button, and a date range with status text
 * and icon. bindViews caches the views and the Context before handleData reads them. Three click
 * targets report the position to one listener through separate methods: the exam button, the
 * result button and the whole row. No navigation happens here; the host decides what each tap
 * does.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.bean.ExaminationBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

public class OnlineAdapter implements IBaseViewHolder<ExaminationBean> {

    private TextView title;
    private RoundedImageView titleHead;
    private TextView speaker;
    private TextView startEnd;
    private TextView examination;
    private TextView examinationResult;
    private ImageView playCircle;
    private ImageView ivHave;
    private LinearLayout llItem;
    private Context context;
    private OnItemClickListener onItemClickListener;

    @Override
    public Object getContentView() {
        return R.layout.item_online_list;
    }

    @Override
    public void bindViews(View item) {
        context = item.getContext();
        title = item.findViewById(R.id.tv_title);
        speaker = item.findViewById(R.id.tv_speaker);
        examination = item.findViewById(R.id.tv_examination);
        examinationResult = item.findViewById(R.id.tv_examination_result);
        startEnd = item.findViewById(R.id.tv_start_end);
        playCircle = item.findViewById(R.id.iv_play_circle);
        ivHave = item.findViewById(R.id.iv_have);
        titleHead = item.findViewById(R.id.iv_title_head);
        llItem = item.findViewById(R.id.ll_item);
    }

    @Override
    public void handleData(ExaminationBean bean, int position) {

        // A null bean returns early, so the recycled row keeps whatever the previous bind wrote.
        if (bean == null) {
            return;
        }
        // Type 1 loads getImg() and hides the play icon. Any other type shows the icon and loads
        // getUrl() into the same view.
        if (bean.getType() == 1) {
            playCircle.setVisibility(View.GONE);
            ImageCache.display(bean.getImg(), titleHead, R.drawable.ic_online_default);
        } else {
            playCircle.setVisibility(View.VISIBLE);
            ImageCache.display(bean.getUrl(), titleHead, R.drawable.ic_online_default);
        }

        title.setText(TextUtils.isEmpty(bean.getCurriculumName()) ? "" : bean.getCurriculumName());
        String speakerName = TextUtils.isEmpty(bean.getSpeakerName()) ? "" : bean.getSpeakerName();
        String speakerTitle = !TextUtils.isEmpty(bean.getSpeakerTitle()) ? bean.getSpeakerTitle() : "";
        // The name and title are joined with no separator, so when both are present they appear
        // back to back after the label.
        speaker.setText("主讲：" + speakerName + speakerTitle);

        // The text and visibility are reset on each bind, because the branches below may hide the
        // button on a recycled row.
        examination.setText("考试");
        examination.setVisibility(View.VISIBLE);

        // Answer status 1 shows the result button and gives the exam button the e5 shape, whatever
        // the survey status. Otherwise a null survey id hides the exam button. Survey statuses 2
        // and 3 use the e5 shape and status 1 uses shape_rectangle3. Any other status keeps the
        // background from the previous bind.
        if (bean.getAnswerStatus() == 1) {
            examinationResult.setVisibility(View.VISIBLE);
            examinationResult.setText("考试结果");
            examination.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle3_e5));
        } else {
            if (bean.getSurveyId() == null) {
                examination.setVisibility(View.GONE);
            } else {
                if (bean.getSurveyStatus() == 2) {
                    examination.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle3_e5));
                } else if (bean.getSurveyStatus() == 1) {
                    examination.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle3));
                } else if (bean.getSurveyStatus() == 3) {
                    examination.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle3_e5));
                }
            }
            // The result button is hidden on every path where answer status is not 1.
            examinationResult.setVisibility(View.GONE);
        }

        // Survey status sets the icon, text color and wording. Status 1 uses ic_have and
        // color_1CC8C9, while statuses 2 and 3 use ic_have_invalid and color_E5E5E5 with different
        // wording. When both the start and end times are empty, a fixed text replaces the range.
        // Any status other than 1, 2 or 3 leaves these three views as the previous bind set them.
        if (bean.getSurveyStatus() == 1) {
            ivHave.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_have));
            startEnd.setTextColor(context.getResources().getColor(R.color.color_1CC8C9));
            if (TextUtils.isEmpty(bean.getSurveyStartTime()) && TextUtils.isEmpty(bean.getSurveyEndTime())) {
                startEnd.setText("长期有效" + "  " + "进行中");
            } else {
                startEnd.setText(bean.getSurveyStartTime() + "-" + bean.getSurveyEndTime() + " 进行中");
            }
        } else if (bean.getSurveyStatus() == 2) {
            startEnd.setTextColor(context.getResources().getColor(R.color.color_E5E5E5));
            ivHave.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_have_invalid));
            if (TextUtils.isEmpty(bean.getSurveyStartTime()) && TextUtils.isEmpty(bean.getSurveyEndTime())) {
                startEnd.setText("长期有效" + "  " + "已过期");
            } else {
                startEnd.setText(bean.getSurveyStartTime() + "-" + bean.getSurveyEndTime() + " 已过期");
            }
        } else if (bean.getSurveyStatus() == 3) {
            ivHave.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_have_invalid));
            startEnd.setTextColor(context.getResources().getColor(R.color.color_E5E5E5));
            if (TextUtils.isEmpty(bean.getSurveyStartTime()) && TextUtils.isEmpty(bean.getSurveyEndTime())) {
                startEnd.setText("长期有效" + "  " + "未开始");
            } else {
                startEnd.setText(bean.getSurveyStartTime() + "-" + bean.getSurveyEndTime() + " 未开始");
            }
        }
        // The listeners are replaced on each bind so they capture the current position.
        examination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
        examinationResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickResult(position);
                }
            }
        });

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickDetails(position);
                }
            }
        });
    }

    /**
     * A host must implement all three methods, since none has a default.
     */
    public interface OnItemClickListener {
        void itemClick(int position);

        void itemClickResult(int position);

        void itemClickDetails(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

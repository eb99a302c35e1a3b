/*
 * Draws one answer-sheet cell of an exam result, showing the question's serial number and then
 * either the unanswered marker or a right or wrong icon. handleData uses the views that bindViews
 * caches, so bindViews must run on the inflated layout before any data is bound. A tap on the cell
 * reports the bound position to the listener given to setOnItemClickListener.
 */
package com.valderex.circle.xapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.bean.SheetBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;

/**
 * Description:考试结果的答题卡适配器
 */
public class ReportChoiceAdapter implements IBaseViewHolder<SheetBean> {
    private TextView tvSerialNumber;
    private ImageView ivSerialNumber;
    private TextView unanswered;//未作答
    /**
     * Root view of the cell, kept so that handleData can attach the click handler to the whole
     * cell.
     */
    private View item;
    private ReportChoiceAdapter.OnItemClickListener onItemClickListener;

    @Override
    public Object getContentView() {
        return R.layout.item_report_choice;
    }

    @Override
    public void bindViews(View view) {
        tvSerialNumber = view.findViewById(R.id.tv_serial_number);
        ivSerialNumber = view.findViewById(R.id.iv_serial_number);
        this.unanswered=view.findViewById(R.id.tv_unanswered);
        item = view;
    }

    @Override
    public void handleData(SheetBean bean, int pos) {
        tvSerialNumber.setText(bean.getSerialNum()+"");
        // An answer flag of 0 means unanswered; any other value counts as answered.
        if (bean.getAnswerNot() == 0){
            //未作答
            unanswered.setVisibility(View.VISIBLE);
            ivSerialNumber.setVisibility(View.GONE);
        }else {
            unanswered.setVisibility(View.GONE);
            ivSerialNumber.setVisibility(View.VISIBLE);
            // Only the status string "1" shows the correct icon, and any other string shows the
            // wrong one. The status must be non-null for answered questions, since equals is
            // called on it.
            if (bean.getUserAnswerQuestionStatus().equals("1")){
                //做对题
                ivSerialNumber.setImageResource(R.drawable.ic_answer);
            }else {
                //做错
                ivSerialNumber.setImageResource(R.drawable.ic_wrong);

            }

        }
        // The listener field is read when the tap happens, so a listener set after binding still
        // gets clicks. The position passed on is the one captured at bind time.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.itemClick(pos);
                }
            }
        });
    }
    public interface OnItemClickListener {
        void itemClick(int pos);
    }
    public void setOnItemClickListener(ReportChoiceAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}

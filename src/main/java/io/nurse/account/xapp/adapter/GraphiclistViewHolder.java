/*
 * Binds one graphic consultation record to layout_graphic_item: patient name, gender and age,
 * organization and department, the first question and the creation time. One listener serves both
 * the delete label and the whole row. The delete label shows a confirmation dialog, and any other
 * click opens GraphicConsultationDetailActivity for the bound record. The state given to the
 * constructor is forwarded unchanged to that activity.
 */
package io.nurse.account.xapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.GraphicConsultationDetailActivity;
import io.nurse.account.xapp.bean.GraphicBean;

public class GraphiclistViewHolder implements IBaseViewHolder<GraphicBean>, View.OnClickListener {

    private TextView nameTv;
    private TextView sexTv;
    private ImageView rightTv;
    private TextView addressTv;
    private TextView contentTv;
    private TextView timeTv;
    private TextView deleteTv;
    private Context mContext;

    /**
     * Holds the record last bound; the row click reads its graphicInformationId.
     */
    private GraphicBean currentGraphic;
    private int mState;

    public GraphiclistViewHolder(int state) {
        mState = state;
    }

    @Override
    public Object getContentView() {
        return R.layout.layout_graphic_item;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        sexTv = (TextView) view.findViewById(R.id.sex_tv);
        rightTv = (ImageView) view.findViewById(R.id.right_tv);
        addressTv = (TextView) view.findViewById(R.id.address_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        timeTv = (TextView) view.findViewById(R.id.time_tv);
        deleteTv = (TextView) view.findViewById(R.id.delete_tv);
        deleteTv.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void handleData(GraphicBean graphicBean, int position) {
        if (graphicBean == null) return;
        currentGraphic = graphicBean;
        nameTv.setText(graphicBean.patientName);
        // An empty gender gives empty text. Otherwise the text is the gender, a space, the age and
        // then 岁: gender "男" with age "30" gives "男 30岁", and with an empty age it gives "男 岁".
        sexTv.setText(TextUtils.isEmpty(graphicBean.patientGender) ? "" : graphicBean.patientGender + " " + (TextUtils.isEmpty(graphicBean.patientAge) ? "" : graphicBean.patientAge) + "岁");
        // The department is appended only when an organization is present, with no separator, so
        // "A" and "B" give "AB". An empty organization hides both.
        addressTv.setText(TextUtils.isEmpty(graphicBean.organizationName) ? "" : graphicBean.organizationName + (TextUtils.isEmpty(graphicBean.deptName) ? "" : graphicBean.deptName));
        // Only the first detail entry's question is shown. A null or empty detail list clears the
        // text, so a recycled view shows no stale question.
        if (graphicBean.detail != null && graphicBean.detail.size() > 0) {
            contentTv.setText(graphicBean.detail.get(0).question);
        } else {
            contentTv.setText("");
        }
        timeTv.setText(graphicBean.createTime);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.delete_tv) {
            AlertDialog.Builder ab = new AlertDialog.Builder(mContext)
                    .setMessage(mContext.getResources().getString(R.string.delete_ask_confirm))
                    .setTitle("提示")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton("取消", null);
            ab.create().show();
            // Returning here keeps a delete tap from also opening the detail screen.
            return;
        }
        Intent intent = new Intent(mContext, GraphicConsultationDetailActivity.class);
        intent.putExtra("state", mState);
        intent.putExtra("askId", currentGraphic.graphicInformationId);
        mContext.startActivity(intent);
    }

}

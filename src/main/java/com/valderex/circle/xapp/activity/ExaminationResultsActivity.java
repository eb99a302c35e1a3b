/*
 * handleIntent reads the exam id, bindViews sets up the title bar and a list adapter that reads
 * mList, and handleData sends one request for that id. The success callback replaces mList and
 * refreshes the adapter, so it depends on bindViews having set rvResults. Each of the three
 * callbacks closes the loading HUD; the error and failure callbacks only show the message and
 * leave the list as it was.
 */
package com.valderex.circle.xapp.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.ExaminationResultsBean;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试成绩: the user's attempts at one exam (bundle "data", int "surveyId"), score and hand-in time.
 */
public class ExaminationResultsActivity extends XCompatActivity {
    /**
     * Id of the exam whose results are listed; sent with the request.
     */
    private int surveyId;
    private RecyclerView rvResults;
    /**
     * The rows the inline adapter reads; it is changed only in onSuccess.
     */
    private final List<ExaminationResultsBean.RecordsDTO> mList = new ArrayList<>();

    @Override
    public void handleIntent() {
        // A Bundle must be under "data", as IntentUtil.intent with a Bundle puts it, holding the
        // int surveyId.
        surveyId = getIntent().getBundleExtra("data").getInt("surveyId");
    }

    @Override
    public Object getContentView() {
        return R.layout.circle_activity_examination_results;
    }

    @Override
    public void bindViews() {
        LayoutTitle mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("考试成绩");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvResults = findViewById(R.id.rv_examination_results);
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        // An anonymous adapter over mList with the platform two-line row layout; nothing else
        // keeps a reference to it.
        rvResults.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // text1 gets the exam name and score and text2 the hand-in time string as the
                // server sent it.
                ExaminationResultsBean.RecordsDTO record = mList.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(record.getSurveyName() + "  得分：" + record.getUserScore());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(record.getCreateTime());
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume so the white bar comes back after returning from another screen.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Sent with the fixed arguments 1 and 50 and this screen's surveyId each time handleData
        // runs.
        XHttp.postNormal(ServiceAPI.class)
                .getExaminationResults(1, 50, surveyId)
                .enqueue(new XCallback<ExaminationResultsBean>() {
                    @Override
                    public void onSuccess(ExaminationResultsBean bean) {
                        ProgressDialogUtils.closeHUD();
                        // Clearing first makes a repeated load replace the rows rather than
                        // append; a null bean or null records leaves the list empty.
                        mList.clear();
                        if (bean != null && bean.getRecords() != null) {
                            mList.addAll(bean.getRecords());
                        }
                        // The adapter was set in bindViews, so a full refresh redraws every row
                        // from mList.
                        rvResults.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onErrCode(String code, String msg, ExaminationResultsBean bean) {
                        ProgressDialogUtils.closeHUD();
                        // The server's message is shown; mList keeps its previous rows.
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }
}

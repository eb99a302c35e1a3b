/*
 * Shows one team's sales figures over a date range and lets the user change either the team or the
 * range. handleData reads the team id, the team list and the team name from the intent's "data"
 * bundle, runs a first fetch, then builds the team picker from that list. beginTime, finishTime
 * and teamId are shared state: the date dialog's submit callback and the picker's selection both
 * rewrite them and then call getTotalProxyUser. That method posts the three values and refills the
 * rows and the two total labels. The team picker is built only when the bundle supplied a
 * non-empty team list.
 */
package com.dalmevex.account.xapp.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalmevex.account.R;
import io.nurse.account.xapp.adapter.TimeSlotDetailsViewHolder;
import com.dalmevex.account.xapp.bean.AgentTeamBean;
import io.nurse.account.xapp.bean.TotalProxyUserBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import io.nurse.account.xapp.custom.TimeSlotDialog;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc： 销量统计
 */
public class StatisticsTeamActivity extends XCompatActivity {
    private static final String TAG = StatisticsTeamActivity.class.getSimpleName();
    private RecyclerView rvTimeSlot;
    private TextView time_slot, saleMoney, totalSaleMoney, tvTitle;
    private OptionsPickerView pvDepartmentOptions;
    private SimpleRcAdapter mTimeSlotAdapter;
    private LayoutTitle mLayoutTitle;
    /**
     * Stays null until handleData finds a "data" bundle or the picker sets it; getTotalProxyUser
     * passes whatever it holds.
     */
    private Integer teamId;
    /**
     * Both are kept in yyyy-MM-dd, the form sent in the request; the label shows the same range in
     * yyyy.MM.dd.
     */
    private String beginTime, finishTime;
    /**
     * Filled from mAgentTeamBean in the same order, so a picker index is also an index into
     * mAgentTeamBean.
     */
    private List<String> optionsItems;
    private ArrayList<AgentTeamBean> mAgentTeamBean; //所属团队

    @Override
    public Object getContentView() {
        return R.layout.activity_statistics_team;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("销量统计");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvTimeSlot = (RecyclerView) findViewById(R.id.rv_time_slot);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        time_slot = (TextView) findViewById(R.id.tv_time_slot);
        saleMoney = (TextView) findViewById(R.id.tv_sale_money);
        totalSaleMoney = (TextView) findViewById(R.id.tv_total_sale_money);
        // The default range runs from 30 days back up to today, and the label on the next lines is
        // built from the same two calls in dot format.
        beginTime = TimeDateUtils.getOldDate(-30, "yyyy-MM-dd");
        finishTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
        time_slot.setText(TimeDateUtils.getOldDate(-30, "yyyy.MM.dd") + "-" + TimeDateUtils.getCurrentTime("yyyy.MM.dd"));
        optionsItems = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // One holder instance is returned for every view type.
        final TimeSlotDetailsViewHolder statisticsTeamViewHolder = new TimeSlotDetailsViewHolder();
        mTimeSlotAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return statisticsTeamViewHolder;
            }
        };
        // The adapter is not attached here; onSuccess attaches it only once a non-empty list
        // arrives.
        rvTimeSlot.setLayoutManager(linearLayoutManager);

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvDepartmentOptions is built only when optionsItems is non-empty, so this guard
                // keeps show() from being called on a null picker.
                if (optionsItems == null || optionsItems.size() == 0) {
                    return;
                }
                pvDepartmentOptions.show();
            }
        });
        time_slot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first, and getTimeSlot then registers the submit listener
                // that applies the picked range.
                TimeSlotDialog.newInstance().show(getSupportFragmentManager(), "timeSlotDialog");
                getTimeSlot();
            }
        });
        MobclickAgent.onEvent(this,"workbench_SalesStatistics");
    }

    private void getTimeSlot() {
        TimeSlotDialog.newInstance().setOnDialogListener(new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String beginTimeDate, String finishTimeDate) {
                // The dash-format values are stored for the request before the local copies are
                // reformatted to dot format for the label.
                beginTime = beginTimeDate;
                finishTime = finishTimeDate;
                beginTimeDate = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", beginTimeDate);
                finishTimeDate = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", finishTimeDate);
                time_slot.setText(beginTimeDate + "-" + finishTimeDate);
                getTotalProxyUser();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // teamId falls back to 0 when the bundle has no "teamId" key.
        if (getIntent().getBundleExtra("data") != null) {
            teamId = getIntent().getBundleExtra("data").getInt("teamId", 0);
            mAgentTeamBean = getIntent().getBundleExtra("data").getParcelableArrayList("listName");
            String teamName = getIntent().getBundleExtra("data").getString("teamName");
            tvTitle.setText(TextUtils.isEmpty(teamName) ? "" : teamName);
        }
        // The first fetch runs whether or not a bundle was present, and before the picker exists.
        getTotalProxyUser();
        getDepartmentOptionPicker();
    }

    /**
     * 获取部门Options
     */
    private void getDepartmentOptionPicker() {
        // With a null list optionsItems stays empty, so inDepartmentOptionPicker returns without
        // building a picker.
        if (mAgentTeamBean != null) {
            for (int i = 0; i < mAgentTeamBean.size(); i++) {
                optionsItems.add(mAgentTeamBean.get(i).getTeamName());
            }
        }
        inDepartmentOptionPicker();
    }


    private void getTotalProxyUser() {
        // Each of the three callbacks below closes this HUD.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(AccountAPI.class).getProxyUserForTeamById(beginTime, finishTime, teamId).enqueue(new XCallback<TotalProxyUserBean>() {
            @Override
            public void onSuccess(TotalProxyUserBean bean) {
                ProgressDialogUtils.closeHUD();
                // The list is cleared on every success. The two totals are rewritten whenever a
                // response body arrives, even when the new list is empty.
                mTimeSlotAdapter.clear();
                if (bean != null) {
                    saleMoney.setText(bean.getAllTotal() + "");
                    totalSaleMoney.setText(bean.getAllAmount() + "");
                }
                // The adapter is attached only in this branch, so it stays detached until the
                // first response with at least one row.
                if (bean != null && bean.getList().size() > 0) {
                    Log.d(TAG, "onSuccess: getTotalProxyUser" + bean);
                    mTimeSlotAdapter.addAll(bean.getList());
                    rvTimeSlot.setAdapter(mTimeSlotAdapter);
                }
                // Runs even when nothing was added, so rows cleared above disappear once the
                // adapter is attached.
                mTimeSlotAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrCode(String code, String msg, TotalProxyUserBean bean) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 团队Picker
     */
    private void inDepartmentOptionPicker() {
        if (optionsItems == null || optionsItems.size() == 0) {
            return;
        }
        pvDepartmentOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                teamId = mAgentTeamBean.get(options1).getId();
                String teamName = mAgentTeamBean.get(options1).getTeamName();
                tvTitle.setText(teamName);
                getTotalProxyUser();
            }
        })
                //修改完成选项
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel buttons.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current selection,
                                // which updates teamId and refetches; dismiss then closes the
                                // picker.
                                pvDepartmentOptions.returnData();
                                pvDepartmentOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvDepartmentOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvDepartmentOptions.setPicker(optionsItems);//一级选择器


    }
}

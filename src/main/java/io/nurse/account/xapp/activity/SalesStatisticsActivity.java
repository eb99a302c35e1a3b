package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.TimeSlotViewHolder;
import io.nurse.account.xapp.bean.TotalDeptBean;
import io.nurse.account.xapp.bean.TotalTeamBean;
import io.nurse.account.xapp.custom.TimeSlotDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows team-wide totals plus per-department sales for a date range. The range defaults to the
 * last 30 days up to today, and the user can change it through TimeSlotDialog.
 */
public class SalesStatisticsActivity extends XCompatActivity {
    private static final String TAG = SalesStatisticsActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private RecyclerView rvTimeSlot;
    private SimpleRcAdapter mTimeSlotAdapter;
    private TextView departmentQuantity;// 部门数量
    private TextView personnelNumber;// 人员数量
    private TextView salesNumber;// 销售数量
    private TextView salesAmount;// 销售金额
    private TextView tvBranchOffice;// 所在门店
    private TextView timeSlot;// 时间段
    private TextView totalSaleMoney;// 总销售消费
    private TextView saleMoney;
    private List<TotalDeptBean.ListDTO> mTotalDeptList;
    private OptionsPickerView pvBranchOfficeOptions;
    /**
     * Both values are kept as yyyy-MM-dd. They are sent to getTotalDept and passed to the detail
     * screen, while the on-screen label uses yyyy.MM.dd, so the two formats must change together.
     */
    private String beginTime, finishTime;

    @Override
    public Object getContentView() {
        return R.layout.activity_sales_statistics;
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
        rvTimeSlot = findViewById(R.id.rv_time_slot);
        departmentQuantity = findViewById(R.id.tv_department_quantity);
        personnelNumber = findViewById(R.id.tv_personnel_number);
        salesNumber = findViewById(R.id.tv_sales_number);
        salesAmount = findViewById(R.id.tv_sales_amount);
        tvBranchOffice = findViewById(R.id.tv_branch_office);
        timeSlot = findViewById(R.id.tv_time_slot);
        saleMoney = findViewById(R.id.tv_sale_money);
        totalSaleMoney = findViewById(R.id.tv_total_sale_money);
        // The label and the request fields come from the same two dates in different patterns.
        // Changing the -30 offset here also requires changing it in beginTime.
        timeSlot.setText(TimeDateUtils.getOldDate(-30, "yyyy.MM.dd") + "-" + TimeDateUtils.getCurrentTime("yyyy.MM.dd"));
        beginTime = TimeDateUtils.getOldDate(-30, "yyyy-MM-dd");
        finishTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
        mTotalDeptList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // This one holder instance is returned for every view type. The click listener set on it
        // below is therefore the only one every row uses.
        TimeSlotViewHolder timeSlotViewHolder = new TimeSlotViewHolder();
        mTimeSlotAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return timeSlotViewHolder;
            }
        };
        // The adapter is not attached here. getTotalDept attaches it after the first response that
        // has rows.
        rvTimeSlot.setLayoutManager(layoutManager);
        tvBranchOffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        timeSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first, and getTimeSlot then registers the submit callback
                // that updates the range.
                TimeSlotDialog.newInstance().show(getSupportFragmentManager(), "timeSlotDialog");
                getTimeSlot();
            }
        });
        timeSlotViewHolder.setOnItemClickListener(new TimeSlotViewHolder.OnItemClickListener() {
            @Override
            public void onItem(int deptId, String name) {
                Intent intent = new Intent();
                intent.setClass(SalesStatisticsActivity.this, StatisticsDetailsActivity.class);
                intent.putExtra("id", deptId);
                intent.putExtra("name", name);
                // The list is sent as a Serializable extra. This works only while it stays an
                // ArrayList whose ListDTO elements are serializable, and it carries whatever the
                // last successful getTotalDept left in it.
                intent.putExtra("totalDeptBean", (Serializable) mTotalDeptList);
                // The detail screen receives the same yyyy-MM-dd range that produced this list, so
                // both screens describe the same period.
                intent.putExtra("startTime", beginTime);
                intent.putExtra("endTime", finishTime);
                startActivity(intent);
            }
        });
    }

    /**
     * On submit, the new dates are stored as yyyy-MM-dd for requests, shown reformatted to
     * yyyy.MM.dd, and the department totals are reloaded for that range. Team totals are not
     * reloaded.
     */
    private void getTimeSlot() {
        TimeSlotDialog.newInstance().setOnDialogListener(new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String beginTimes, String finishTimes) {
                beginTime = beginTimes;
                finishTime = finishTimes;
                String beginT = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", beginTimes);
                String finishT = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", finishTimes);
                timeSlot.setText(beginT + "-" + finishT);
                getTotalDept();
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
        // The two requests are independent and each one opens and closes the loading HUD. Only
        // getTotalDept depends on the selected range, because getTotalTeam sends empty strings for
        // its first three parameters.
        getTotalTeam();
        getTotalDept();
    }

    private void getTotalTeam() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getTotalTeam("", "", "", UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<List<TotalTeamBean>>() {
                    @Override
                    public void onSuccess(List<TotalTeamBean> jsonBean) {
                        ProgressDialogUtils.closeHUD();
                        // A null or empty response leaves the previous text in place. Only the
                        // first element is read.
                        if (jsonBean != null && jsonBean.size() > 0) {
                            Log.d(TAG, "onSuccess: getTotalTeam" + jsonBean);
                            departmentQuantity.setText(jsonBean.get(0).getDeptTotal() + "");
                            personnelNumber.setText(jsonBean.get(0).getUserTotal() + "");
                            salesNumber.setText(jsonBean.get(0).getMonthTotal() + "");
                            salesAmount.setText(jsonBean.get(0).getMonthAmount() + "");
                            tvBranchOffice.setText(jsonBean.get(0).getOrganizationName() + "");
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<TotalTeamBean> jsonBean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    private void getTotalDept() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getTotalDept(beginTime, finishTime, UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<TotalDeptBean>() {
                    @Override
                    public void onSuccess(TotalDeptBean jsonBean) {
                        ProgressDialogUtils.closeHUD();
                        // The lists are cleared before the emptiness check, so a range with no
                        // departments leaves no old rows for the detail screen. The totals and rows
                        // are replaced by the new result, even when its list is empty.
                        mTotalDeptList.clear();
                        mTimeSlotAdapter.clear();
                        if (jsonBean != null) {
                            saleMoney.setText(jsonBean.getAllTotal() + "");
                            totalSaleMoney.setText(jsonBean.getAllAmount() + "");// 总消费
                        }
                        if (jsonBean != null && jsonBean.getList().size() > 0) {
                            Log.d(TAG, "onSuccess: getTotalProxyUser" + jsonBean);
                            mTotalDeptList.addAll(jsonBean.getList());
                            mTimeSlotAdapter.addAll(jsonBean.getList());
                            // The adapter is set on every non-empty result. Attaching it again is
                            // harmless after the first time.
                            rvTimeSlot.setAdapter(mTimeSlotAdapter);
                        }
                        mTimeSlotAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, TotalDeptBean jsonBean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    private void inBranchOfficeOptionPicker() {
        pvBranchOfficeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvBranchOfficeOptions.returnData();
                        pvBranchOfficeOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvBranchOfficeOptions.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvBranchOfficeOptions.setPicker(null);
    }
}

/*
 * Shows the doctor's service summary and a per-department list for a date range, and opens a
 * department's detail screen on tap. bindViews sets the default range of the last 30 days and
 * wires the time picker and row clicks. handleData then fetches the team totals and the department
 * list. Choosing a new range refreshes only the department list. mTotalDeptList mirrors the
 * adapter rows so it can be passed to ServiceDepartmentActivity with the current range.
 */
package io.nurse.account.xapp.activity.dataBoard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.DoctorTimeViewHolder;
import io.nurse.account.xapp.bean.ServiceTotalBean;
import io.nurse.account.xapp.bean.ServiceTotalDeptBean;
import io.nurse.account.xapp.custom.TimeSlotDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceStatisticsActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private TextView timeSlot;
    private TextView servicePerson;
    private TextView completeService;
    private TextView cumulativeSigning;
    private TextView mechanism;
    private LinearLayout llTime;
    private RecyclerView rvTimeSlot;
    private SimpleRcAdapter mTimeSlotAdapter;
    private List<ServiceTotalDeptBean.ListDTO> mTotalDeptList;
    /**
     * The range sent to getServiceTotalDept, in yyyy-MM-dd form; the label shows the same dates in
     * dot form.
     */
    private String beginTime, finishTime;

    @Override
    public Object getContentView() {
        return R.layout.activity_service_statistics;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("服务统计");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(v -> finish());
        servicePerson = findViewById(R.id.tv_service_person);
        completeService = findViewById(R.id.tv_complete_service);
        cumulativeSigning = findViewById(R.id.tv_cumulative_signing);
        mechanism = findViewById(R.id.tv_mechanism);
        timeSlot = findViewById(R.id.tv_time);
        llTime = findViewById(R.id.ll_time);
        rvTimeSlot = findViewById(R.id.rv_time_list);

        // The label and the request range come from the same 30-day offset and current date,
        // formatted two ways.
        timeSlot.setText(TimeDateUtils.getOldDate(-30, "yyyy.MM.dd") + "-" + TimeDateUtils.getCurrentTime("yyyy.MM.dd"));
        beginTime = TimeDateUtils.getOldDate(-30, "yyyy-MM-dd");
        finishTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");

        mTotalDeptList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // bridge_createViewHolder returns this single instance for every view type, and the click
        // listener set on it below is the one row clicks reach.
        final DoctorTimeViewHolder doctorTimeViewHolder = new DoctorTimeViewHolder();
        mTimeSlotAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return doctorTimeViewHolder;
            }
        };
        rvTimeSlot.setLayoutManager(linearLayoutManager);

        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeSlotDialog.newInstance().show(getSupportFragmentManager(), "timeSlotDialog");
                getTimeSlot();
            }
        });
        // The keys id, name, serviceTotalBean, startTime and endTime are the ones
        // ServiceDepartmentActivity reads from its "data" bundle.
        doctorTimeViewHolder.setOnItemClickListener((id, name) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", id);
            bundle.putString("name", name);
            // The cast works because mTotalDeptList is an ArrayList. Its order becomes the
            // department picker's row order on the next screen.
            bundle.putSerializable("serviceTotalBean", (Serializable) mTotalDeptList);
            // The current range is passed along so the department screen opens on the same dates.
            bundle.putString("startTime", beginTime);
            bundle.putString("endTime", finishTime);
            IntentUtil.intent(ServiceStatisticsActivity.this, ServiceDepartmentActivity.class, bundle);
        });
    }

    private void getTimeSlot() {
        // A submitted range replaces beginTime and finishTime, is shown in dot form, and refreshes
        // only the department list.
        TimeSlotDialog.newInstance().setOnDialogListener(new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String start, String end) {
                beginTime = start;
                finishTime = end;

                String begin = TimeDateUtils.formatDate("yyyy-MM-dd","yyyy.MM.dd",start);
                String finish = TimeDateUtils.formatDate("yyyy-MM-dd","yyyy.MM.dd",end);
                timeSlot.setText(begin + "-" + finish);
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
        // Both requests start together, and each shows and closes the same loading HUD.
        getTotalTeam();
        getTotalDept();
    }

    private void getTotalTeam() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The team totals are requested with two empty range strings, so they do not follow
        // beginTime and finishTime and are not fetched again when the range changes.
        XHttp.postNormal(ServiceAPI.class).getServiceTotalTeam("","", UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<List<ServiceTotalBean>>() {
                    @Override
                    public void onSuccess(List<ServiceTotalBean> serviceTotalBeans) {
                        ProgressDialogUtils.closeHUD();
                        // Only the first element is used; an empty or null list leaves the four
                        // labels as they were.
                        if (serviceTotalBeans != null && serviceTotalBeans.size() > 0) {
                            servicePerson.setText("" + serviceTotalBeans.get(0).getAllServiceVisits());
                            completeService.setText("" + serviceTotalBeans.get(0).getFinishCount());
                            cumulativeSigning.setText("" + serviceTotalBeans.get(0).getSignsCount());
                            mechanism.setText("" + serviceTotalBeans.get(0).getOrganizationName());
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<ServiceTotalBean> serviceTotalBeans) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String s) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(s);
                    }
                });
    }


    private void getTotalDept(){
        ProgressDialogUtils.showHUD(mContext,"加载中");
        // This overload takes no department id, so it returns rows for all departments in the
        // range.
        XHttp.postNormal(ServiceAPI.class).getServiceTotalDept(beginTime,finishTime,UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<ServiceTotalDeptBean>() {
                    @Override
                    public void onSuccess(ServiceTotalDeptBean serviceTotalDeptBean) {
                        ProgressDialogUtils.closeHUD();
                        // Both lists are cleared before the check, so an empty response empties
                        // the list. mTotalDeptList stays in step with the adapter rows.
                        mTotalDeptList.clear();
                        mTimeSlotAdapter.clear();
                        if(serviceTotalDeptBean!= null && serviceTotalDeptBean.getList().size()>0){
                            mTotalDeptList.addAll(serviceTotalDeptBean.getList());
                            mTimeSlotAdapter.addAll(serviceTotalDeptBean.getList());
                            rvTimeSlot.setAdapter(mTimeSlotAdapter);
                        }
                        // Called even when nothing was added, so the rows that were cleared
                        // disappear.
                        mTimeSlotAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrCode(String code, String msg, ServiceTotalDeptBean serviceTotalDeptBean) {
                        // On an error code or a failure, only a toast is shown; the list keeps its
                        // previous rows.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String s) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(s);
                    }
                });
    }

}

/*
 * Shows service totals for one department over a date range and lets the user switch department or
 * range. handleData reads the id, name, dates and department list from the "data" bundle. It sets
 * the range, falling back to the last 30 days, then calls getTotalProxyUser and builds the
 * department picker. The current query lives in departmentId, beginTime and finishTime. The picker
 * and the time dialog both change these fields and call getTotalProxyUser again. Dates are sent as
 * yyyy-MM-dd and shown as yyyy.MM.dd.
 */
package io.nurse.account.xapp.activity.dataBoard;

import android.text.TextUtils;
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
import io.nurse.account.xapp.adapter.ServiceDepartmentViewHolder;
import io.nurse.account.xapp.bean.ServiceTotalDeptBean;
import io.nurse.account.xapp.custom.TimeSlotDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

public class ServiceDepartmentActivity extends XCompatActivity {
    private RecyclerView rvDepartment;
    private LayoutTitle mLayoutTitle;
    private TextView departmentTime,departmentTitle;
    private SimpleRcAdapter mDepartmentAdapter;
    private TextView serviceTimes;
    private TextView servicePerson;
    private int departmentId;
    private String name;
    /**
     * The range sent with each request, in yyyy-MM-dd form. startTime and endTime below only hold
     * the values that came in with the intent.
     */
    private String beginTime,finishTime;
    private String startTime,endTime;
    /**
     * The department list passed in by the caller; its order sets the index of each picker row.
     */
    private List<ServiceTotalDeptBean.ListDTO> serviceTotalBean;
    private List<String> optionsItems;
    private OptionsPickerView pvDepartmentOptions;

    @Override
    public Object getContentView() {
        return R.layout.activity_service_department;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("服务统计");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(v -> finish());

        rvDepartment = findViewById(R.id.rv_department);
        departmentTitle = findViewById(R.id.tv_department_title);
        departmentTime = findViewById(R.id.tv_department_time);
        serviceTimes = findViewById(R.id.tv_service_times);
        servicePerson = findViewById(R.id.tv_service_person);

        optionsItems = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mDepartmentAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new ServiceDepartmentViewHolder();
            }
        };
        rvDepartment.setLayoutManager(linearLayoutManager);

        // The listener that applies a chosen range is attached in getTimeSlot, right after the
        // dialog is shown.
        departmentTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeSlotDialog.newInstance().show(getSupportFragmentManager(), "timeSlotDialog");
                getTimeSlot();
            }
        });
        departmentTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pvDepartmentOptions is only built when there are department names, so this check
                // keeps show() from running on a null picker.
                if (optionsItems != null && optionsItems.size() != 0) {
                    pvDepartmentOptions.show();
                }
            }
        });
    }


    /**
     * Submitting a range updates beginTime/finishTime and the label, and fetches the data again.
     */
    private void getTimeSlot() {
        // The submitted start and end are stored unchanged for the request. They are then
        // rewritten from yyyy-MM-dd to yyyy.MM.dd for the label, so the label reads begin-finish
        // in dot form. The data is fetched again for the current departmentId.
        TimeSlotDialog.newInstance().setOnDialogListener(new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String start, String end) {
                beginTime = start;
                finishTime = end;
                 String begin = TimeDateUtils.formatDate("yyyy-MM-dd","yyyy.MM.dd",start);
                 String finish = TimeDateUtils.formatDate("yyyy-MM-dd","yyyy.MM.dd",end);
                departmentTime.setText(begin + "-" + finish);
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
        // If the "data" bundle is missing, departmentId stays 0, the dates stay null and
        // serviceTotalBean stays null, so the default range is used and no picker is built.
        if(getIntent().getBundleExtra("data") != null){
            departmentId = getIntent().getBundleExtra("data").getInt("id");
            name= getIntent().getBundleExtra("data").getString("name");
            startTime = getIntent().getBundleExtra("data").getString("startTime");
            endTime= getIntent().getBundleExtra("data").getString("endTime");
            // Unchecked cast of the serialized list. A wrong element type would only fail later,
            // when elements are read.
            serviceTotalBean= (List<ServiceTotalDeptBean.ListDTO>) getIntent().getBundleExtra("data").getSerializable("serviceTotalBean");
            departmentTitle.setText(name);
        }
        // Both incoming dates must be non-empty to be used; if either one is missing, both fall
        // back to the default.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            beginTime = startTime;
            finishTime = endTime;
            String start = TimeDateUtils.formatDate("yyyy-MM-dd","yyyy.MM.dd",startTime);
            String finish = TimeDateUtils.formatDate("yyyy-MM-dd","yyyy.MM.dd",endTime);
            departmentTime.setText(start + "-" + finish);
        } else {
            // Default range: the last 30 days
            beginTime = TimeDateUtils.getOldDate(-30, "yyyy-MM-dd");
            finishTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
            // The label is built from the same 30-day offset and current date, in dot format.
            departmentTime.setText(TimeDateUtils.getOldDate(-30, "yyyy.MM.dd") + "-" + TimeDateUtils.getCurrentTime("yyyy.MM.dd"));
        }
        // The picker is filled from the list passed in, not from this response, so the two calls
        // do not depend on each other.
        getTotalProxyUser();
        getDepartmentOptionPicker();
    }

    private void getDepartmentOptionPicker(){
        // Names are appended in list order, so picker row i maps to serviceTotalBean.get(i) in
        // onOptionsSelect.
        if (serviceTotalBean != null) {
            for(ServiceTotalDeptBean.ListDTO dto :serviceTotalBean){
                optionsItems.add(dto.getDeptName());
            }
        }
        inDepartmentOptionPicker();
    }


    /**
     * Shows a loading HUD and requests totals for the current range and department, plus the
     * logged-in doctor's type. Every callback closes the HUD.
     */
    private void getTotalProxyUser(){
        ProgressDialogUtils.showHUD(mContext,"加载中");
        XHttp.postNormal(ServiceAPI.class).getServiceTotalDept(beginTime,finishTime,departmentId,UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<ServiceTotalDeptBean>() {
                    @Override
                    public void onSuccess(ServiceTotalDeptBean serviceTotalDeptBean) {
                        ProgressDialogUtils.closeHUD();
                        // The rows are cleared before the null check, so a null body leaves the
                        // list empty and the two counters unchanged.
                        mDepartmentAdapter.clear();
                        if(serviceTotalDeptBean != null){
                            // Concatenating with an empty string turns each total into label text.
                            serviceTimes.setText(""+serviceTotalDeptBean.getAllFinishCount());
                            servicePerson.setText(""+serviceTotalDeptBean.getAllServiceVisits());
                            mDepartmentAdapter.addAll(serviceTotalDeptBean.getList());
                            // The adapter is attached here rather than in bindViews, so the list
                            // has no adapter until the first non-null response.
                            rvDepartment.setAdapter(mDepartmentAdapter);
                            mDepartmentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, ServiceTotalDeptBean serviceTotalDeptBean) {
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

    /**
     * When there are no names, pvDepartmentOptions stays null, which the click check in bindViews
     * relies on.
     */
    private void inDepartmentOptionPicker() {
        if (optionsItems != null && optionsItems.size() != 0) {
            pvDepartmentOptions = new OptionsPickerBuilder(ServiceDepartmentActivity.this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the selected row. It indexes serviceTotalBean directly because
                    // optionsItems was filled in the same order. The department's id and name
                    // replace the current ones before the refetch.
                    departmentId = serviceTotalBean.get(options1).getDeptId();
                    String department = serviceTotalBean.get(options1).getDeptName();
                    departmentTitle.setText(department);
                    getTotalProxyUser();
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvFinish = v.findViewById(R.id.tv_finish);
                            final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData passes the current selection to onOptionsSelect,
                                    // and only then is the picker closed. Cancel closes it without
                                    // a selection.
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
            // A single-level list is set, so only options1 in the select callback has meaning.
            pvDepartmentOptions.setPicker(optionsItems);
        }
    }
}

/*
 * Shows sales totals and detail rows for one department over a date range, and lets the user
 * change the department or the range. handleData takes the department id, title, range and
 * department list from the launching Intent, fetches once and then builds the department picker.
 * The fields beginTime, finishTime and deptId are the request inputs. The picker and the
 * time-range listener each overwrite their part and call getTotalProxyUser again, which replaces
 * the shown totals and rows. Dates are sent as yyyy-MM-dd and shown as yyyy.MM.dd.
 */
package io.nurse.account.xapp.activity;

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
import io.nurse.account.xapp.adapter.TimeSlotDetailsViewHolder;
import io.nurse.account.xapp.bean.TotalDeptBean;
import io.nurse.account.xapp.bean.TotalProxyUserBean;
import io.nurse.account.xapp.custom.TimeSlotDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 销量统计详情
 */

public class StatisticsDetailsActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private RecyclerView rvTimeSlot;
    /**
     * Every row uses the one TimeSlotDetailsViewHolder created in bindViews, and the list gets
     * this adapter only after a non-empty result.
     */
    private SimpleRcAdapter mTimeSlotAdapter;
    private TextView saleMoney;
    private TextView totalSaleMoney;
    private TextView tvTitle;
    /**
     * Built only when the department list is non-empty, so it stays null otherwise; the click
     * handler checks optionsItems before using it.
     */
    private OptionsPickerView pvDepartmentOptions;
    /**
     * Department names in the same order as totalDeptBean, so one picker index selects the
     * matching entry in both lists.
     */
    private List<String> optionsItems;
    /**
     * Department sent with each request: 0 when the Intent has no "id" extra, and replaced when a
     * department is picked.
     */
    private Integer deptId;
    private TextView time_slot;
    /**
     * Range start in yyyy-MM-dd, the form sent to the server; the on-screen label uses the dotted
     * form instead.
     */
    private String beginTime;
    private String finishTime;
    private static final String TAG = StatisticsDetailsActivity.class.getSimpleName();
    private List<TotalDeptBean.ListDTO> totalDeptBean;

    @Override
    public Object getContentView() {
        return R.layout.activity_statistics_details;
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
        tvTitle = findViewById(R.id.tv_title);
        time_slot = findViewById(R.id.tv_time_slot);
        saleMoney = findViewById(R.id.tv_sale_money);
        totalSaleMoney = findViewById(R.id.tv_total_sale_money);
        optionsItems = new ArrayList<>();

        final LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        final TimeSlotDetailsViewHolder timeSlotViewHolder = new TimeSlotDetailsViewHolder();
        mTimeSlotAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return timeSlotViewHolder;
            }
        };
        rvTimeSlot.setLayoutManager(manager);

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without any department names the picker was never built, so this guard also
                // keeps show() from running on a null field.
                if (optionsItems == null || optionsItems.size() == 0)
                    return;
                pvDepartmentOptions.show();
            }
        });

        time_slot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeSlotDialog.newInstance().show(getSupportFragmentManager(), "timeSlotDialog");
                getTimeSlot();
            }
        });
    }

    /**
     * Registers a submit listener on the TimeSlotDialog.newInstance() result; on submit it stores
     * both raw dates, shows them reformatted and fetches again.
     */
    private void getTimeSlot() {
        TimeSlotDialog.newInstance().setOnDialogListener(new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String time1, String time2) {
                beginTime = time1;
                finishTime = time2;
                // The locals below shadow the fields just set: the fields keep the yyyy-MM-dd
                // request form, while the locals hold the dotted text joined with "-" for the
                // label.
                String f = "yyyy-MM-dd";
                String f2 = "yyyy.MM.dd";
                String beginTime = TimeDateUtils.formatDate(f, f2, time1);
                String finishTime = TimeDateUtils.formatDate(f, f2, time2);
                time_slot.setText(beginTime + "-" + finishTime);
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
        // Relies on bindViews having found the views and created optionsItems, since all of them
        // are used below.
        deptId = getIntent().getIntExtra("id", 0);
        String name = getIntent().getStringExtra("name");
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        totalDeptBean = (List<TotalDeptBean.ListDTO>) getIntent().getSerializableExtra("totalDeptBean");
        tvTitle.setText(TextUtils.isEmpty(name) ? "" : name);
        // The Intent's range is used only when both ends are present; if either end is missing,
        // both fall back to the default.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            beginTime = startTime;
            finishTime = endTime;
            String f = "yyyy-MM-dd";
            String f2 = "yyyy.MM.dd";
            String beginTime = TimeDateUtils.formatDate(f, f2, startTime);
            String finishTime = TimeDateUtils.formatDate(f, f2, endTime);
            time_slot.setText(beginTime + "-" + finishTime);
        } else {
            // default range: the last 30 days
            beginTime = TimeDateUtils.getOldDate(-30, "yyyy-MM-dd");
            // The label is built on its own in dotted form, not reformatted from the fields.
            finishTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
            time_slot.setText(TimeDateUtils.getOldDate(-30, "yyyy.MM.dd") + "-" + TimeDateUtils.getCurrentTime("yyyy.MM.dd"));
        }

        // The fetch starts before the picker is built; it reads only deptId and the range, so the
        // picker does not have to exist yet.
        getTotalProxyUser();
        getDepartmentOptionPicker();
    }

    private void getDepartmentOptionPicker() {
        // Names are appended to the list made in bindViews; nothing here clears it first.
        for (TotalDeptBean.ListDTO item : totalDeptBean) {
            optionsItems.add(item.getDeptName());
        }
        inDepartmentOptionPicker();
    }

    private void getTotalProxyUser() {
        // The HUD opened here is closed in each of the three callbacks below.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The request takes the shared range fields, deptId and the current doctor's doctorType.
        XHttp.postNormal(ServiceAPI.class).getTotalProxyUser(beginTime, finishTime, deptId, UserManager.getDoctor().doctorType).enqueue(new XCallback<TotalProxyUserBean>() {

            @Override
            public void onSuccess(TotalProxyUserBean totalProxyUserBean) {
                ProgressDialogUtils.closeHUD();
                // The totals and rows are replaced by the new result, even when its list is empty.
                if (totalProxyUserBean != null) {
                    Log.d(TAG, "onSuccess: getTotalProxyUser" + totalProxyUserBean);
                    // Appending "" turns the numbers into text: saleMoney gets allTotal and
                    // totalSaleMoney gets allAmount.
                    saleMoney.setText(totalProxyUserBean.getAllTotal() + "");
                    totalSaleMoney.setText(totalProxyUserBean.getAllAmount() + "");
                    mTimeSlotAdapter.clear();
                    if (totalProxyUserBean.getList().size() > 0) {
                        mTimeSlotAdapter.addAll(totalProxyUserBean.getList());
                        // The adapter is attached only here, so until a non-empty result arrives
                        // the list has no adapter, although clear and notify still run.
                        rvTimeSlot.setAdapter(mTimeSlotAdapter);
                    }
                    mTimeSlotAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String code, String message, TotalProxyUserBean data) {
                // On an error code or a failure, the earlier totals and rows stay as they were and
                // only the message is shown.
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errorMsg);
            }
        });
    }

    private void inDepartmentOptionPicker() {
        if (optionsItems == null || optionsItems.size() == 0)
            return;

        // The picker has one column, and options1 indexes both optionsItems and totalDeptBean:
        // picking the third name sets deptId from totalDeptBean.get(2) and fetches for that
        // department.
        pvDepartmentOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                deptId = totalDeptBean.get(options1).getDeptId();
                String deptName = totalDeptBean.get(options1).getDeptName();
                tvTitle.setText(deptName);
                getTotalProxyUser();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvAdd = v.findViewById(R.id.tv_add);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to the select
                                // listener above, which updates the department and fetches again;
                                // Cancel only dismisses, so it changes nothing.
                                pvDepartmentOptions.returnData();
                                pvDepartmentOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvDepartmentOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        // Loads the names as the single column; their order must stay aligned with totalDeptBean
        // for the index lookup in the listener.
        pvDepartmentOptions.setPicker(optionsItems);
    }
}

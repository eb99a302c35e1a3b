/*
 * Shows the current doctor's sign-in records for a date range as a list. bindViews sets a default
 * range and handleData loads it through getSignRecord. Tapping the date row opens the shared
 * TimePickerDialog, and its callback stores the new bounds, shows them and reloads. getSignRecord
 * sends the doctor id, doctorType, team id, both bounds and the fixed type, then replaces the
 * adapter contents with the reply.
 */
package io.nurse.account.xapp.activity.visit;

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
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.AttendanceRecordAdapter;
import io.nurse.account.xapp.bean.visit.AttendanceRecordBean;
import io.nurse.account.xapp.custom.TimeSlotDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.TimePickerDialog;

import java.util.List;

/**
 * 签到记录
 */
public class AttendanceRecordActivity extends XCompatActivity  {

    private LayoutTitle mLayoutTitle;
    private RecyclerView signRecord;
    private LinearLayout llDate;
    /**
     * Created in bindViews but attached to the RecyclerView only when a load returns a non-null
     * list.
     */
    private SimpleRcAdapter mSignAdapter;
    private int page = 1;
    private TextView tvdate;
    /**
     * Range bounds, set by default from getOldDate offsets -30 and 0 in yyyy-MM-dd and later
     * replaced by whatever the picker returns.
     */
    private String beginTime = "";
    private String finishTime = "";
    private Doctor doctor;
    /**
     * Sent unchanged as the last argument of getSignRecord.
     */
    private String type = "week";

    @Override
    public Object getContentView() {
        return R.layout.activity_attendance_record;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("签到记录");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        signRecord = (RecyclerView) findViewById(R.id.rv_sign_record);
        llDate = (LinearLayout) findViewById(R.id.ll_date);
        tvdate = (TextView) findViewById(R.id.tv_date);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        signRecord.setLayoutManager(mLayoutManager);
        signRecord.addItemDecoration(new ColorListItemDecoration(mContext, RecyclerView.VERTICAL, 0.0f, 10));
        mSignAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int type) {
                return new AttendanceRecordAdapter();
            }
        };

        beginTime = TimeDateUtils.getOldDate(-30, "yyyy-MM-dd");
        finishTime = TimeDateUtils.getOldDate(0, "yyyy-MM-dd");


        // This cached doctor supplies id and doctorType, while teamId is read again from
        // UserManager at request time.
        doctor = UserManager.getDoctor();
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker first, then getTimePicker attaches the callback that receives
                // the chosen start and end.
                TimePickerDialog.getInstance(AttendanceRecordActivity.this).getSelectTimeToday(0,0);
                getTimePicker();
            }
        });
    }

    /**
     * 时间选择
     */
    private void getTimePicker() {
        TimePickerDialog.getInstance(AttendanceRecordActivity.this).setSignClickListener(new TimePickerDialog.SignTimeClickListener() {
            @Override
            public void SetSignClickListener(String startTime,String eedTime) {
                // Both bounds are replaced before the reload, so the request uses the pair just
                // picked.
                beginTime = startTime;
                finishTime = eedTime;
                tvdate.setText(startTime + "-" + eedTime);
                getSignRecord();
            }
        });
    }
    /**
     * 时间选择
     */
    private void getTimeSlot() {
        TimeSlotDialog.newInstance().setOnDialogListener(new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String beginDate, String endDate) {
                beginTime = beginDate;
                finishTime = endDate;
                // Converts yyyy-MM-dd to yyyy.MM.dd for display only, while the request keeps the
                // original yyyy-MM-dd values.
                String s = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", beginDate);
                String s2 = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", endDate);
                tvdate.setText(s + "-" + s2);
                getSignRecord();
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
        // Loads the default range set in bindViews.
        getSignRecord();
    }

    /**
     * 请求数据，请求列表数据
     */
    private void getSignRecord() {
        XHttp.postNormal(ServiceAPI.class).
                getSignRecord(doctor.id,
                        doctor.doctorType,
                        String.valueOf(UserManager.getDoctor().teamId),
                        beginTime,
                        finishTime,
                        type).enqueue(new XCallback<List<AttendanceRecordBean>>() {
            @Override
            public void onSuccess(List<AttendanceRecordBean> model) {
                ProgressDialogUtils.closeHUD();
                // A null reply leaves the previous list in place. Otherwise the contents are
                // replaced as a whole and the adapter is attached again, which also covers the
                // first load.
                if (model != null) {
                    mSignAdapter.clear();
                    mSignAdapter.addAll(model);
                    signRecord.setAdapter(mSignAdapter);
                    mSignAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<AttendanceRecordBean> model) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String desc) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(desc);
            }
        });
    }

}

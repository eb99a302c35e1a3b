/*
 * Lets the user set, for each calendar day, a morning count and an afternoon count (the
 * sourceNumber of entries whose noon is "01" or "03") and post the changed entries to the server.
 * The month request in getScheduleRecord marks days on the calendar and fills mAddSchedule.
 * Picking a day either restores unsaved values from mAddSchedule or calls getScheduleDate, which
 * fills both fields and creates zero-count entries for any missing half-day. Text watchers write
 * typed counts into the matching mAddSchedule entry, queue it in mSchedule and record the day in
 * mTimeList. Saving sends mSchedule, then clears all three lists and reloads the month.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.PlusSettingBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PlusSettingActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private TextView mDate;
    /**
     * Days whose counts changed since the last save. Each day appears at most once, because the
     * watchers remove it before adding it. getScheduleTime checks this list to choose between
     * restoring local values and fetching from the server.
     */
    private List<String> mTimeList;
    /**
     * Selected day as returned by TimeDateUtils.dateConvertion. It is compared with equals against
     * entry scheduleDate values, so both must share one format.
     */
    private String mTime;
    /**
     * Month key "year-month" sent by getScheduleRecord. The month number is joined as is, so month
     * 3 gives a key ending in "-3", not "-03".
     */
    private String sTime;
    /**
     * 默认当前日期
     */
    private CalendarView mCalendarView;
    /**
     * Rebuilt on every month fetch and keyed by the yyyyMMdd day string; setSchemeDate uses it to
     * mark days that have records.
     */
    private Map<String, Calendar> mapCalendar;
    private EditText etMorning;
    private EditText etAfternoon;
    /**
     * Entries posted on save. Each keystroke removes and re-adds its entry, so an entry appears
     * once and moves to the end.
     */
    private List<PlusSettingBean.ScheduleRecordDetailVosDTO> mSchedule;
    /**
     * Every known half-day entry: month records plus placeholders created in getScheduleDate. The
     * watchers and getScheduleTime search it by date and noon. It grows across month fetches until
     * a successful save clears it.
     */
    private List<PlusSettingBean.ScheduleRecordDetailVosDTO> mAddSchedule;
    private static final String TAG = "PlusSettingActivity";
    /**
     * When false, both watchers ignore text changes. setText fires afterTextChanged synchronously,
     * so getScheduleTime sets this false while it writes restored values, and they are not
     * recorded as new edits.
     */
    private boolean type = true;

    @Override
    public Object getContentView() {
        return R.layout.activity_plus_setting;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(PlusSettingActivity.this);
        mLayoutTitle.setCenter_txt("加号设置");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLayoutTitle.setRight_txt("保存");
        mDate = findViewById(R.id.tv_date);
        mCalendarView = findViewById(R.id.calendarView);
        etMorning = findViewById(R.id.et_morning);
        etAfternoon = findViewById(R.id.et_afternoon);
        mTimeList = new ArrayList<>();
        mSchedule = new ArrayList<>();
        mAddSchedule = new ArrayList<>();
        // The right title text acts as the save button and posts whatever is queued in mSchedule.
        mLayoutTitle.getRight_txt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getArrangePlan();
            }
        });
        // Initial day and month are taken from the calendar's selected day here, before any
        // listener runs; handleData needs both mTime and sTime to be set.
        Calendar mealendar = mCalendarView.getSelectedCalendar();
        mDate.setText(mealendar.getYear() + "年" + mealendar.getMonth() + "月" + mealendar.getDay() + "日");
        sTime = mealendar.getYear() + "-" + mealendar.getMonth();
        mTime = TimeDateUtils.dateConvertion(mealendar.toString());
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean b) {
                // mTime must change before getScheduleTime, which decides from it whether to
                // restore or fetch.
                mTime = TimeDateUtils.dateConvertion(calendar.toString());
                mDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                getScheduleTime();
            }
        });

//监听月份切换
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int i, int i1) {
                // Only the month records are reloaded here. mTime and the fields keep the last
                // selected day until a day is picked.
                sTime = i + "-" + i1;
                getScheduleRecord();
            }
        });

        etMorning.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                if (type) {
                    String temp = edt.toString().trim();
                    // Empty text and "0" are skipped, so clearing the field or typing 0 leaves the
                    // stored count unchanged. Typing "5" stores 5 on the selected day's "01" entry
                    // in mAddSchedule.
                    if (!TextUtils.isEmpty(temp)&&!"0".equals(temp)) {
                        for (int i = 0; i < mAddSchedule.size(); i++) {
                            if (mTime.equals(mAddSchedule.get(i).getScheduleDate()) && "01".equals(mAddSchedule.get(i).getNoon())) {
                                mAddSchedule.get(i).setSourceNumber(Integer.valueOf(temp));
                                // Removing before adding keeps one copy of the entry in mSchedule
                                // and one copy of the day in mTimeList. Both end up last in their
                                // lists.
                                mSchedule.remove(mAddSchedule.get(i));
                                mSchedule.add(mAddSchedule.get(i));
                                mTimeList.remove(mAddSchedule.get(i).getScheduleDate());
                                mTimeList.add(mAddSchedule.get(i).getScheduleDate());
                            }
                        }

                    }
                }
            }
        });
        etAfternoon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                if (type) {
                    String temp = edt.toString().trim();
                    if (!TextUtils.isEmpty(temp)&&!"0".equals(temp)) {
                        for (int i = 0; i < mAddSchedule.size(); i++) {
                            // Same as the morning watcher, but it targets the selected day's "03"
                            // entry.
                            if (mTime.equals(mAddSchedule.get(i).getScheduleDate()) && "03".equals(mAddSchedule.get(i).getNoon())) {
                                mAddSchedule.get(i).setSourceNumber(Integer.valueOf(temp));
                                mSchedule.remove(mAddSchedule.get(i));
                                mSchedule.add(mAddSchedule.get(i));
                                mTimeList.remove(mAddSchedule.get(i).getScheduleDate());
                                mTimeList.add(mAddSchedule.get(i).getScheduleDate());
                            }
                        }

                    }
                }
            }
        });

    }

    private void getScheduleTime() {
        // A date already in mTimeList has been edited and not yet saved, so its fields are
        // restored from mAddSchedule instead of being fetched again, which would show the server
        // values.
        if (mTimeList.contains(mTime)) {
            for (int i = 0; i < mAddSchedule.size(); i++) {
                if (mAddSchedule.get(i).getScheduleDate().equals(mTime)) {
                    // Cleared before setText so the watchers skip the restored count; it is set
                    // back to true after the loop.
                    type = false;
                    if (mAddSchedule.get(i).getNoon().equals("01")) {
                        etMorning.setText(mAddSchedule.get(i).getSourceNumber() + "");
                    } else {
                        etAfternoon.setText(mAddSchedule.get(i).getSourceNumber() + "");
                    }
                }
            }
            type = true;


        } else if (!mTimeList.contains(mTime)) {
            // The request is asynchronous, so type is already true when its callback sets the
            // fields. A non-zero server count can then reach the watchers.
            getScheduleDate();
            type = true;
            Log.d("111", mTime + "-----");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //状态栏字体颜色改成黑色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();

        // Both requests start together. The month request marks the calendar and fills
        // mAddSchedule; the day request fills the fields for the initial mTime.
        getScheduleRecord();
        getScheduleDate();

    }

    private void getScheduleRecord() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getScheduleRecord(sTime).enqueue(new XCallback<List<PlusSettingBean>>() {
            @Override
            public void onSuccess(List<PlusSettingBean> plusSettingBeans) {
                Log.d(TAG, "onSuccess: getSignDetail" + plusSettingBeans);
                ProgressDialogUtils.closeHUD();
                // A null list leaves the calendar and mAddSchedule as they were.
                if (plusSettingBeans != null) {
                    getTimeData(plusSettingBeans);

                    for (int i = 0; i < plusSettingBeans.size(); i++) {
                        for (int j = 0; j < plusSettingBeans.get(i).getScheduleRecordDetailVos().size(); j++) {

                            // Each detail gets its parent's scheduleDate, so the watchers can
                            // match it against mTime.
                            plusSettingBeans.get(i).getScheduleRecordDetailVos().get(j).setScheduleDate(plusSettingBeans.get(i).getScheduleDate());
                        }

                        // Appended without clearing. Revisiting a month adds its entries again.
                        mAddSchedule.addAll(plusSettingBeans.get(i).getScheduleRecordDetailVos());
                    }

                }


            }

            @Override
            public void onErrCode(String errCode, String errMsg, List<PlusSettingBean> plusSettingBeans) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }
        });

    }

    private void getScheduleDate() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getScheduleDate(mTime).enqueue(new XCallback<List<PlusSettingBean>>() {
            @Override
            public void onSuccess(List<PlusSettingBean> plusSettingBeans) {
                Log.d(TAG, "onSuccess: 1111111" + plusSettingBeans);
                ProgressDialogUtils.closeHUD();
                // Only the first returned bean's details are read.
                if (plusSettingBeans.size() > 0) {
                    List<PlusSettingBean.ScheduleRecordDetailVosDTO> details = plusSettingBeans.get(0).getScheduleRecordDetailVos();
                    // Both half-days exist, so each field shows its server count. These detail
                    // objects are not added to mAddSchedule here.
                    if (details.size() == 2) {
                        for (int i = 0; i < details.size(); i++) {
                            if (details.get(i).getNoon().equals("01")) {
                                details.get(i).setScheduleDate(mTime);
                                etMorning.setText(details.get(i).getSourceNumber() + "");
                            } else if (details.get(i).getNoon().equals("03")) {
                                details.get(i).setScheduleDate(mTime);
                                etAfternoon.setText(details.get(i).getSourceNumber() + "");
                            }
                        }
                    } else if (details.size() == 1) {
                        // Only the morning exists: show its count and add a zero-count afternoon
                        // placeholder with an empty doctorScheduleId. The placeholder goes into
                        // mAddSchedule so the afternoon watcher can find it.
                        if (details.get(0).getNoon().equals("01")) {
                            details.get(0).setScheduleDate(mTime);
                            etMorning.setText(details.get(0).getSourceNumber() + "");
                            PlusSettingBean.ScheduleRecordDetailVosDTO s = new PlusSettingBean.ScheduleRecordDetailVosDTO();
                            s.setScheduleDate(mTime);
                            s.setDoctorScheduleId("");
                            s.setSourceNumber(0);
                            s.setNoon("03");

                            details.add(s);
                            mAddSchedule.add(s);
                        } else if (details.get(0).getNoon().equals("03")) {
                            details.get(0).setScheduleDate(mTime);
                            etAfternoon.setText(details.get(0).getSourceNumber() + "");
                            PlusSettingBean.ScheduleRecordDetailVosDTO s = new PlusSettingBean.ScheduleRecordDetailVosDTO();
                            s.setScheduleDate(mTime);
                            s.setDoctorScheduleId("");
                            s.setSourceNumber(0);
                            s.setNoon("01");

                            details.add(s);
                            mAddSchedule.add(s);
                            // The placeholder morning was appended at index 1; the swap puts
                            // morning first and afternoon second.
                            Collections.swap(details, 1, 0);
                        }
                    }
                } else {
                    // The day has no records, so zero-count placeholders for both half-days go
                    // into mAddSchedule. Both fields are set to "0", which the watchers skip.
                    PlusSettingBean.ScheduleRecordDetailVosDTO s = new PlusSettingBean.ScheduleRecordDetailVosDTO();
                    s.setScheduleDate(mTime);
                    s.setDoctorScheduleId("");
                    s.setSourceNumber(0);
                    s.setNoon("01");

                    mAddSchedule.add(s);

                    PlusSettingBean.ScheduleRecordDetailVosDTO a = new PlusSettingBean.ScheduleRecordDetailVosDTO();
                    a.setScheduleDate(mTime);
                    a.setDoctorScheduleId("");
                    a.setSourceNumber(0);
                    a.setNoon("03");
                    mAddSchedule.add(a);

                    etMorning.setText("0");
                    etAfternoon.setText("0");
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, List<PlusSettingBean> plusSettingBeans) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }
        });

    }


    private void getArrangePlan() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The JSON body holds systemId and the queued entries. Only entries in mSchedule are sent,
        // so days that were viewed but not edited are left out.
        HashMap<String, Object> map = new HashMap<>();
        map.put("systemId", 17);
        map.put("arrangeDoctorScheduleMesDtos", mSchedule);
        XHttp.postNormal(ServiceAPI.class).getArrangePlan(RequestBody.create(MediaType.parse("application/json"),
                GsonUtils.toString(map))).enqueue(new XCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show("保存成功");
                // All local edit state is dropped and the month is fetched again to rebuild
                // mAddSchedule. The fields keep their current text.
                mSchedule.clear();
                mAddSchedule.clear();
                mTimeList.clear();
                getScheduleRecord();
            }

            @Override
            public void onErrCode(String errCode, String errMsg, Object o) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }
        });
    }

    private void getTimeData(List<PlusSettingBean> plusSettingBeans) {

        mapCalendar = new HashMap<>();
        for (int i = 0; i < plusSettingBeans.size(); i++) {
            Calendar calendar = new Calendar();
            // Server dates in yyyy-MM-dd form become yyyyMMdd strings, used both as the scheme
            // text and as the map key.
            String date = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyyMMdd", plusSettingBeans.get(i).getScheduleDate());
            calendar.setScheme(date);
            mapCalendar.put(date, calendar);
        }
        // Replaces the marked days with this month's set.
        mCalendarView.setSchemeDate(mapCalendar);

    }


}

/*
 * Shows a calendar with marks on days that have schedule entries, and below it the entries for the
 * selected day. onResume starts two requests. getSign fetches the days with entries in a window
 * around today and turns the keys of the reply's "times" object into calendar schemes.
 * getSubmittedList fetches the entries for mTime, the selected day. mTime is set from the
 * calendar's initial selection in bindViews and then by the select listener, which refetches when
 * needed. Tapping an entry opens VisitDetailsActivity with its id, a picture opens the photo
 * dialog, and the add button opens AddScheduleActivity.
 */
package io.nurse.account.xapp.activity.visit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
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
import io.nurse.account.xapp.adapter.ScheduleAdapter;
import io.nurse.account.xapp.bean.visit.RecordListBean;
import io.nurse.account.xapp.bean.visit.VisitScheduleBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.ShowPhotoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleActivity extends XCompatActivity {
    private ImageView back;
    private CalendarView mCalendarView;
    private CalendarLayout mCalendarLayout;
    private NestedScrollView nestedScrollView;
    private TextView mDate;
    private ImageView ivPutAway;
    private ImageView ivOpen;
    private TextView add;
    private RecyclerView rvSchedule;
    /**
     * Shared with ScheduleAdapter, so it is cleared and refilled in place; item clicks read ids
     * from it by adapter position.
     */
    private List<RecordListBean> submittedListBeanList;
    private ScheduleAdapter scheduleAdapter;
    private ShowPhotoDialog mShowPhotoDialog;
    private LayoutTitle mLayoutTitle;
    /**
     * Date keys from the last getSign reply, in yyyy-MM-dd form.
     */
    private List<String> mCalendarList;
    /**
     * Selected day as TimeDateUtils.dateConvertion returns it; it is sent as the date argument of
     * getVisitSchedule.
     */
    private String mTime;
    private Map<String, Calendar> mapCalendar;
    @Override
    public Object getContentView() {
        return R.layout.activity_schedule;
    }

    @Override
    public void bindViews() {
        back = findViewById(R.id.iv_back);
        mCalendarView = findViewById(R.id.calendarView);
        mCalendarLayout = findViewById(R.id.calendarLayout);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        mDate = findViewById(R.id.tv_date);
        ivPutAway = findViewById(R.id.iv_put_away);
        ivOpen = findViewById(R.id.iv_open);
        add = findViewById(R.id.tv_add);
        rvSchedule = findViewById(R.id.rv_schedule);
        mCalendarList = new ArrayList<>();
        submittedListBeanList = new ArrayList<>();
        scheduleAdapter = new ScheduleAdapter(this, submittedListBeanList);
        rvSchedule.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvSchedule.setAdapter(scheduleAdapter);
        mShowPhotoDialog = new ShowPhotoDialog();
        // The calendar's initial selection seeds both the header and mTime, so the first list
        // request in onResume has a day to send.
        Calendar calendar = mCalendarView.getSelectedCalendar();
        // Month and day are concatenated without padding, so a month of 3 and a day of 5 read as
        // 3月5日.
        mDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTime = TimeDateUtils.dateConvertion(calendar.toString());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                //用于按照时间获取日程列表
                String time = TimeDateUtils.dateConvertion(calendar.toString());
                // A click always reloads, even on the already selected day. A selection that is
                // not a click, such as one made by paging, reloads only when the day differs from
                // mTime.
                if (isClick || !time.equals(mTime)) {
                    mTime = time;
                    getSubmittedList();
                }
                // The header follows every selection, even one that made no request.
                mDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
            }
        });
        ivPutAway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two arrow icons swap visibility, so only the one for the opposite action is
                // shown at any time.
                mCalendarLayout.expand();
                ivPutAway.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
            }
        });
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCalendarLayout.shrink();
                ivPutAway.setVisibility(View.VISIBLE);
                ivOpen.setVisibility(View.GONE);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is awaited here; a new entry shows up because onResume reruns both
                // requests on return.
                IntentUtil.intent(ScheduleActivity.this, AddScheduleActivity.class);
            }
        });
        //适配器中图片点击
        scheduleAdapter.setOnItemClickListener(new ScheduleAdapter.OnItemClickListener() {
            //图片点击调用
            @Override
            public void onItem(String msg) {
                // Same guard as elsewhere: a second picture tap while the dialog is showing does
                // nothing.
                if (!mShowPhotoDialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pic", msg);
                    mShowPhotoDialog.setArguments(bundle);
                    mShowPhotoDialog.show(getSupportFragmentManager(), "mShowPhotoDialog");
                }
            }
            //Item点击跳转
            @Override
            public void onItemClick(int pos) {
                Bundle bundle = new Bundle();
                // Position pos indexes the list the adapter shares, so the id is that of the
                // tapped row.
                bundle.putLong("id", submittedListBeanList.get(pos).getId());
                IntentUtil.intent(ScheduleActivity.this, VisitDetailsActivity.class, bundle);
            }
        });
        // Logs an analytics event each time the screen is created, since bindViews runs once per
        // creation.
        MobclickAgent.onEvent(this, "workbench_schedule");
    }
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
        // Range from 40 days back to 40 days ahead, as yyyy-MM-dd strings. The marked days and the
        // day list are two separate requests, made again on return from AddScheduleActivity.
        getSign(TimeDateUtils.getOldDate(-40, "yyyy-MM-dd"), TimeDateUtils.getOldDate(40, "yyyy-MM-dd"));
        getSubmittedList();
    }
    //查询前后40天内有日程的日期
    private void getSign(String startDate, String endDate) {
        //加载中
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The fourth argument, which getSubmittedList fills with mTime, is null here, and the
        // start and end dates are passed instead. The reply is untyped and is parsed by hand in
        // initData.
        XHttp.postNormal(ServiceAPI.class).getVisitScheduleSpot(6, startDate, endDate, null, UserManager.getDoctor().teamId).enqueue(new XCallback<Object>() {
            @Override
            public void onSuccess(Object resp) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                //显示解析数据
                initData(resp);
            }

            @Override
            public void onErrCode(String code, String msg, Object errResp) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }
    /**
     * The untyped reply is turned back into JSON text with Gson so org.json can walk its "times"
     * keys. If "times" is missing, getJSONObject throws, the exception is logged, and the existing
     * marks stay.
     */
    private void initData(Object dataBean) {
        String actionListStr = new Gson().toJson(dataBean);
        try {
            JSONObject jsonObject = new JSONObject(actionListStr);
            JSONObject jsonObject1 = jsonObject.getJSONObject("times");
            Iterator<String> it = jsonObject1.keys();
            mCalendarList.clear();
            while (it.hasNext()) {
                String key = it.next();
                // Keys replace those of the previous reply. A repeat key ends up as one entry in
                // the map below.
                mCalendarList.add(key);
            }
            // Marks are rebuilt only after a full parse succeeds.
            getTimeData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getTimeData() {
        // A new map each time means days absent from this reply lose their mark when setSchemeDate
        // swaps in the map.
        mapCalendar = new HashMap<>();
        for (int i = 0; i < mCalendarList.size(); i++) {
            Calendar calendar = new Calendar();
            // Each yyyy-MM-dd key is rewritten as the same digits without dashes, and that string
            // is both the scheme text and the map key.
            String timeStr = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyyMMdd", mCalendarList.get(i));
            calendar.setScheme(timeStr);
            mapCalendar.put(timeStr, calendar);
        }
        mCalendarView.setSchemeDate(mapCalendar);
    }

    private void getSubmittedList() {
        //加载中
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Only the single day mTime is sent, with the two range slots null, the reverse of
        // getSign.
        XHttp.postNormal(ServiceAPI.class).getVisitSchedule(6, null, null, mTime, UserManager.getDoctor().teamId).enqueue(new XCallback<VisitScheduleBean>() {
            @Override
            public void onSuccess(VisitScheduleBean resp) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                //显示解析数据
                if (resp != null) {
                    // Clearing before addAll makes the list show only the newly selected day; a
                    // null reply leaves the previous day's rows in place.
                    submittedListBeanList.clear();
                    submittedListBeanList.addAll(resp.getData());
                    scheduleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String code, String msg, VisitScheduleBean errResp) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }
}

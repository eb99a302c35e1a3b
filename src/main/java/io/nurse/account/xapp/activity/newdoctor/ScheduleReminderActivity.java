/*
 * Schedule-management list. bindViews sets up the header with a back arrow and an 添加 action that
 * opens AddScheduleReminderActivity. It attaches a vertical RecyclerView whose adapter is built on
 * mList and configures the SmartRefreshLayout with both refresh and load-more switched off.
 * handleData fills that same list with day labels and notifies the adapter.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.ScheduleReminderAdapter;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

//日程提醒-日程管理
public class ScheduleReminderActivity extends XCompatActivity{

    private LayoutTitle mLayoutTitle;
    private SmartRefreshLayout srlScheduleReminder;
    private RecyclerView rvSchedule;
    /**
     * The same list object is passed to the adapter; handleData adds to it in place and then calls
     * notifyDataSetChanged.
     */
    private List<String> mList;
    private ScheduleReminderAdapter scheduleReminderAdapter;



    @Override
    public Object getContentView() {
        return R.layout.activity_schedule_reminder;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("日程提醒");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlScheduleReminder=findViewById(R.id.srl_schedule_reminder);
        rvSchedule=findViewById(R.id.rv_schedule_reminder);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false); //竖直
        rvSchedule.setLayoutManager(manager);
        rvSchedule.addItemDecoration(new ColorListItemDecoration(mContext, RecyclerView.VERTICAL, 0.5f, 10));
        mList = new ArrayList<>();
        scheduleReminderAdapter = new ScheduleReminderAdapter(this,mList);
        rvSchedule.setAdapter(scheduleReminderAdapter);

        mLayoutTitle.setRight_txt("添加").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9)).setRight_txtOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtil.intent(ScheduleReminderActivity.this,AddScheduleReminderActivity.class);
            }
        });

        // Header and footer are attached even though the next lines disable both pull-to-refresh
        // and load-more, so neither gesture starts any loading.
        srlScheduleReminder.setRefreshHeader(new ClassicsHeader(this));
        srlScheduleReminder.setRefreshFooter(new ClassicsFooter(this));
        srlScheduleReminder.setEnableRefresh(false);//关闭下拉刷新
        srlScheduleReminder.setEnableLoadMore(false);//关闭上拉加载更多
        srlScheduleReminder.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时是否可以上拉加载更多
        srlScheduleReminder.setReboundDuration(400);//弹回动画时长
        srlScheduleReminder.setHeaderTriggerRate(1f);//触发刷新距离 与 HeaderHeight 的比率 1.0
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Appends five labels, "0日" through "4日". Nothing clears the list first, so a second call
        // would leave ten entries.
        for (int i = 0;i<5;i++){
            mList.add(i +"日");
        }
        scheduleReminderAdapter.notifyDataSetChanged();
    }

}

/*
 * Shows a ranking list of personnel for a date range that defaults to the 30 days up to today.
 * bindViews sets the labels and default range, then hands a SimpleRcAdapter built on
 * SalesRankingViewHolder to XRecyclerViewUtils, whose refresh callback calls getPersonnelRanking.
 * The range lives in beginTime and finishTime: the request reads them, and the time-slot dialog
 * listener overwrites them before it reloads. Load-more is closed at once, so the whole ranking
 * comes from one request, and a non-empty response replaces the adapter rows.
 */
package io.nurse.account.xapp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.SalesRankingViewHolder;
import io.nurse.account.xapp.bean.ServicePackageBean;
import io.nurse.account.xapp.custom.TimeSlotDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.List;

public class PersonnelRankingFragment extends XFragment {
    private static final String TAG = PersonnelRankingFragment.class.getSimpleName();
    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;
    private TextView mServiceTitle, time, name;
    /**
     * Both dates use yyyy-MM-dd, the form the server receives as-is; the visible label uses
     * yyyy.MM.dd instead.
     */
    private String beginTime, finishTime;


    public static PersonnelRankingFragment getInstance() {
        return new PersonnelRankingFragment();
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_sales_ranking;
    }

    @Override
    public void bindViews() {
        StatusBarUtil.statusBarLightMode(getActivity());
        mServiceTitle = mRootView.findViewById(R.id.tv_service_title);
        time = mRootView.findViewById(R.id.tv_time);
        name = mRootView.findViewById(R.id.tv_name);

        superRecyclerView = (SuperRecyclerView) mRootView.findViewById(R.id.superRy);
        mServiceTitle.setText("人员");
        name.setText("姓名");
        //统计时间
        beginTime = TimeDateUtils.getOldDate(-30, "yyyy-MM-dd");
        finishTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
        time.setText(TimeDateUtils.getOldDate(-30, "yyyy.MM.dd") + "-" + TimeDateUtils.getCurrentTime("yyyy.MM.dd"));

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(manager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0, 10));
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new SalesRankingViewHolder();
            }
        };



        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int pageIndex) {
                // pageIndex is ignored because every refresh reloads the whole date range in one
                // call.
                getPersonnelRanking();
            }

            @Override
            public void onLoadMore(int pageIndex) {
                // Closing the footer straight away keeps the list to one page, since the ranking
                // is never fetched in pages.
                utils.closeMore();
            }
        });
        // showMore(10) sets the page size, and call() starts the first refresh, which is the only
        // initial load because handleData adds nothing.
        utils.showMore(10).call();

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeSlotDialog.newInstance().show(getChildFragmentManager(), "timeSlotDialog");
                getTimeSlot();
            }
        });

    }

    private void getTimeSlot() {
        TimeSlotDialog.newInstance().setOnDialogListener(new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String beginTime, String finishTime) {
                PersonnelRankingFragment.this.beginTime = beginTime;
                PersonnelRankingFragment.this.finishTime = finishTime;
                String begin = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", beginTime);
                String finish = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", finishTime);
                time.setText(begin + "-" + finish);
                getPersonnelRanking();
            }
        });
    }


    @Override
    public void handleData() {
        super.handleData();
    }

    //获取人员排名
    private void getPersonnelRanking() {

        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The request sends the current date window together with the logged-in doctor's
        // doctorType from UserManager.
        XHttp.postNormal(ServiceAPI.class).getTotalProxyUser(
                beginTime,
                finishTime,
                UserManager.getDoctor().doctorType
        ).enqueue(new XCallback<List<ServicePackageBean>>() {

            @Override
            public void onSuccess(List<ServicePackageBean> data) {
                ProgressDialogUtils.closeHUD();
                // A null or empty list leaves the previous rows on screen, but utils.onSuccess is
                // still told about the result so it can end its refresh state.
                if (data != null) {
                    if (data.size() > 0) {
                        Log.d(TAG, "onSuccess: getTotalServicePack" + data.toString());
                        adapter.clear();
                        adapter.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
                utils.onSuccess(data);
                utils.closeMore();
            }

            @Override
            public void onErrCode(String code, String msg, List<ServicePackageBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                utils.closeMore();
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                utils.closeMore();
            }
        });
    }


}

/*
 * Shows a ranking per department for a user-chosen date range, with each row built by
 * SalesRankingViewHolder. bindViews sets the header texts, defaults the range to the last 30 days
 * through today and starts the first load. Tapping the date label opens TimeSlotDialog, and a
 * submitted range updates beginTime, finishTime and the label before reloading.
 * getDepartmentRanking sends the range and the current doctor's doctorType to getTotalTwoDept and
 * replaces the rows with the reply. Load-more only closes the footer, so the list is a single
 * page.
 */
package io.nurse.account.xapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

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

/**
 * 科室销售排名
 */
public class DepartmentRankingFragment extends XFragment {
    private final static String TAG = "DepartmentRankingFragment";
    private TextView time;
    private TextView name;
    private SuperRecyclerView superRecyclerView;
    private XRecyclerViewUtils utils;
    private WrapperRcAdapter adapter;
    private TextView mServiceTitle;
    /**
     * Range bounds sent with the request, formatted yyyy-MM-dd. The label shows the same two days
     * formatted yyyy.MM.dd.
     */
    private String beginTime;
    private String finishTime;

    public static DepartmentRankingFragment getInstance() {
        return new DepartmentRankingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_sales_ranking;
    }

    @Override
    public void bindViews() {
        StatusBarUtil.statusBarLightMode(getActivity());
        mServiceTitle = (TextView) mRootView.findViewById(R.id.tv_service_title);
        time = (TextView) mRootView.findViewById(R.id.tv_time);
        name = (TextView) mRootView.findViewById(R.id.tv_name);
        superRecyclerView = (SuperRecyclerView) mRootView.findViewById(R.id.superRy);
        mServiceTitle.setText("部门");
        name.setText("部门名称");
        // Default range runs from 30 days ago to today. Each bound is formatted with dashes for
        // the request and with dots for the label.
        beginTime = TimeDateUtils.getOldDate(-30, "yyyy-MM-dd");
        finishTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
        time.setText(TimeDateUtils.getOldDate(-30, "yyyy.MM.dd") + "-" + TimeDateUtils.getCurrentTime("yyyy.MM.dd"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, OrientationHelper.VERTICAL, 0, 10));
        SimpleRcAdapter simpleAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return new SalesRankingViewHolder();
            }
        };
        adapter = simpleAdapter;
        // Pull refresh reloads the ranking. Load-more only closes the footer, because the request
        // has no page argument.
        utils = new XRecyclerViewUtils(superRecyclerView, simpleAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int currentPage) {
                getDepartmentRanking();
            }

            @Override
            public void onLoadMore(int currentPage) {
                utils.closeMore();
            }
        }).showMore(10);
        // Starts the initial load through the helper as soon as the views are bound.
        utils.call();

        // Here the date label itself takes the tap, and the dialog's listener is attached
        // afterwards in getTimeSlot.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeSlotDialog.newInstance().show(getChildFragmentManager(), "timeSlotDialog");
                getTimeSlot();
            }
        });
    }

    /**
     * On submit, stores the chosen yyyy-MM-dd bounds, reformats them with dots for the label and
     * reloads, so the next request uses the new range.
     */
    private void getTimeSlot() {
        TimeSlotDialog.newInstance().setOnDialogListener(new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String begin, String last) {
                beginTime = begin;
                finishTime = last;
                String one = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", begin);
                String two = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", last);
                time.setText(one + "-" + two);
                getDepartmentRanking();
            }
        });
    }

    @Override
    public void handleData() {
        super.handleData();
    }

    /**
     * Requests the ranking for beginTime through finishTime and the logged-in doctor's doctorType,
     * so UserManager.getDoctor() must return a doctor here. On an error code or a failure, the
     * message is toasted and the old rows stay. Every path closes the HUD and the footer.
     */
    private void getDepartmentRanking() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getTotalTwoDept(beginTime, finishTime, UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<List<ServicePackageBean>>() {
            @Override
            public void onSuccess(List<ServicePackageBean> servicePackageBeans) {
                ProgressDialogUtils.closeHUD();
                // A null or empty list clears the current rows.
                adapter.clear();
                if (servicePackageBeans != null && servicePackageBeans.size() > 0) {
                    Log.d(TAG, "onSuccess: getTotalServicePack" + servicePackageBeans);
                    adapter.addAll(servicePackageBeans);
                }
                adapter.notifyDataSetChanged();
                utils.closeMore();
            }

            @Override
            public void onErrCode(String code, String message, List<ServicePackageBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
                utils.closeMore();
            }

            @Override
            public void onFailure(String e) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(e);
                utils.closeMore();
            }
        });
    }
}

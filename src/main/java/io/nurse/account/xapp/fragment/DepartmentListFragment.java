/*
 * Lists per-department service counts for a date range the user picks. bindViews sets the header
 * labels, defaults the range to the last 30 days through today and starts the first load. Tapping
 * the time row opens TimeSlotDialog, and a submitted range updates beginTime, finishTime and the
 * shown label before reloading. getDepartmentRanking sends both dates and the current doctor's
 * doctorType, then replaces all rows with the reply. Only one page is ever shown, since load-more
 * just closes the footer.
 */
package io.nurse.account.xapp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import io.nurse.account.xapp.adapter.DepartmentListAdapter;
import io.nurse.account.xapp.bean.ServiceTotalTwoDeptBean;
import io.nurse.account.xapp.custom.TimeSlotDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.List;

public class DepartmentListFragment extends XFragment {
    private final static String TAG = DepartmentRankingFragment.class.getSimpleName();
    private SuperRecyclerView superRecyclerView;
    private XRecyclerViewUtils utils;
    private WrapperRcAdapter adapter;
    private LinearLayout llTime;
    private TextView titleName;
    private TextView num;
    private TextView name;
    private TextView time;

    /**
     * Range bounds sent with the request, formatted yyyy-MM-dd. The label shows the same two days
     * formatted yyyy.MM.dd.
     */
    private String beginTime;
    private String finishTime;

    public static DepartmentListFragment getInstance() {
        return new DepartmentListFragment();
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_service_list;
    }

    @Override
    public void bindViews() {
        StatusBarUtil.statusBarLightMode(getActivity());
        llTime = mRootView.findViewById(R.id.ll_time);
        titleName = mRootView.findViewById(R.id.tv_title_name);
        num = mRootView.findViewById(R.id.tv_num);
        time = mRootView.findViewById(R.id.tv_time);
        name = mRootView.findViewById(R.id.tv_name);
        superRecyclerView = mRootView.findViewById(R.id.superRy);
        titleName.setText("科室");
        name.setText("科室名称");
        num.setText("服务次数");
        // Default range runs from 30 days ago to today. Each bound is formatted twice: once with
        // dashes for the request, and once with dots for the label.
        beginTime = TimeDateUtils.getOldDate(-30, "yyyy-MM-dd");
        finishTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
        time.setText(TimeDateUtils.getOldDate(-30, "yyyy.MM.dd") + "-" + TimeDateUtils.getCurrentTime("yyyy.MM.dd"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, OrientationHelper.VERTICAL, 0, 10));
        SimpleRcAdapter simpleAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return new DepartmentListAdapter();
            }
        };
        adapter = simpleAdapter;
        // Pull refresh reloads the counts. Load-more only closes the footer, because the request
        // carries no page argument.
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

        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit listener is attached afterwards in getTimeSlot, on the instance that
                // TimeSlotDialog.newInstance returns there.
                TimeSlotDialog.newInstance().show(getChildFragmentManager(), "timeSlotDialog");
                getTimeSlot();
            }
        });

    }

    /**
     * On submit, stores the chosen yyyy-MM-dd bounds, reformats them with dots for the label and
     * reloads, so the request that follows uses the new range.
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
     * Requests counts for beginTime through finishTime and the logged-in doctor's doctorType, so
     * UserManager.getDoctor() must return a doctor here. On an error code or a failure, the
     * message is toasted and the old rows stay. Every path closes the HUD and the footer.
     */
    private void getDepartmentRanking() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getServiceTotalTwoDept(beginTime, finishTime, UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<List<ServiceTotalTwoDeptBean>>() {
                    @Override
                    public void onSuccess(List<ServiceTotalTwoDeptBean> servicePackageBeans) {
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
                    public void onErrCode(String code, String message, List<ServiceTotalTwoDeptBean> data) {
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

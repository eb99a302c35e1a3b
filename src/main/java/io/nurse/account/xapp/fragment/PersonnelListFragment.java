/*
 * Shows a ranking of staff members by number of services for a date range, which defaults to the
 * last 30 days up to today. Requests use the range as "yyyy-MM-dd" strings and the header shows it
 * as "yyyy.MM.dd". getPersonnelRanking sends beginTime, finishTime and the logged-in doctor's
 * doctorType, and fills the list. Picking a new range in the time slot dialog updates both fields
 * and the header, then fetches again.
 */
package io.nurse.account.xapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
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
import io.nurse.account.xapp.adapter.PersonnelListAdapter;
import io.nurse.account.xapp.bean.ServiceTotalTwoDeptBean;
import io.nurse.account.xapp.custom.TimeSlotDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.List;

public class PersonnelListFragment extends XFragment {

    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;
    private LinearLayout llTime;
    private TextView titleName, num, time, name;
    /**
     * Request dates in "yyyy-MM-dd" form; they are set in bindViews and replaced when the time
     * dialog is submitted.
     */
    private String beginTime, finishTime;

    public static PersonnelListFragment getInstance() {
        return new PersonnelListFragment();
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

        // The shared service-list layout gets its title and column headings here.
        titleName.setText("人员");
        name.setText("人员名称");
        num.setText("服务次数");
        // The default range is built twice with the same offset: once in request format for the
        // fields and once in display format for the header.
        beginTime = TimeDateUtils.getOldDate(-30,"yyyy-MM-dd");
        finishTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
        time.setText(TimeDateUtils.getOldDate(-30,"yyyy.MM.dd") +"-"+ TimeDateUtils.getCurrentTime("yyyy.MM.dd"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.addItemDecoration(
                new ColorListItemDecoration(mContext, 1, 0, 10));
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return new PersonnelListAdapter();
            }
        };
        superRecyclerView.setAdapter(adapter);
        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int pageNum) {
                getPersonnelRanking();
            }

            // The ranking is not paged, so a load-more request is closed at once.
            @Override
            public void onLoadMore(int pageNum) {
                utils.closeMore();
            }
        }).showMore(10);
        // Starts the first load once the adapter and the callbacks are in place.
        utils.call();
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeSlotDialog newInstance = TimeSlotDialog.newInstance();
                newInstance.show(getChildFragmentManager(), "timeSlotDialog");
                getTimeSlot();
            }
        });
    }

    /**
     * Registers the submit callback that applies the chosen range.
     */
    private void getTimeSlot() {
        TimeSlotDialog.newInstance().setOnDialogListener(new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String beginTimeS, String endTimeS) {
                beginTime = beginTimeS;
                finishTime = endTimeS;
                // Converts the dialog's "yyyy-MM-dd" values to the header's "yyyy.MM.dd" form; the
                // unconverted values go to the request.
                String beginTimeN = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", beginTimeS);
                String endTimeN = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", endTimeS);
                time.setText(beginTimeN + "-" + endTimeN);
                getPersonnelRanking();
            }
        });
    }

    @Override
    public void handleData() {
        super.handleData();
    }

    /**
     * Fetches the ranking for the current beginTime to finishTime range, filtered by the logged-in
     * doctor's doctorType.
     */
    private void getPersonnelRanking() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getServiceTotalTwoProxyUser(beginTime, finishTime, UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<List<ServiceTotalTwoDeptBean>>() {
                    @Override
                    public void onSuccess(List<ServiceTotalTwoDeptBean> result) {
                        ProgressDialogUtils.closeHUD();
                        // A null or empty result keeps the previous rows on screen; only a
                        // non-empty result replaces them.
                        if (result != null && result.size() > 0) {
                            adapter.clear();
                            adapter.addAll(result);
                            adapter.notifyDataSetChanged();
                        }
                        // The result is also passed to utils, which gets it even when it is empty
                        // or null.
                        utils.onSuccess(result);
                        utils.closeMore();
                    }

                    @Override
                    public void onErrCode(String code, String message, List<ServiceTotalTwoDeptBean> result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                        utils.closeMore();
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                        utils.closeMore();
                    }
                });
    }

}

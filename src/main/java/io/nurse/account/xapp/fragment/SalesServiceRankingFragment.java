/*
 * Shows a ranking of service package sales over a date range, with one request per range.
 * bindViews sets the header labels and defaults the range using getOldDate(-30) and the current
 * date. It also wires XRecyclerViewUtils so that a refresh calls getDepartmentRanking while load
 * more only closes paging. Tapping the date label opens a TimeSlotDialog, whose submit callback
 * stores the new range, updates the label and reloads. beginTime and finishTime, kept as
 * yyyy-MM-dd strings, are the state shared between that callback and every request.
 */
package io.nurse.account.xapp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * 服务包销售排行
 */

public class SalesServiceRankingFragment extends XFragment {
    private TextView mServiceTitle,time,name;
    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;

    /**
     * These are the range bounds in yyyy-MM-dd form, as sent to getTotalServicePack; the visible
     * label uses yyyy.MM.dd instead.
     */
    private String beginTime,finishTime;
    private static final String TAG = SalesServiceRankingFragment.class.getSimpleName();

    public static SalesServiceRankingFragment getInstance() {
        return new SalesServiceRankingFragment();
    }
    @Override
    public Object getContentView() {
        return R.layout.fragment_sales_ranking;
    }
    @Override
    public void bindViews() {
        //修改状态栏字体
        StatusBarUtil.statusBarLightMode(getActivity());
        mServiceTitle = (TextView) mRootView.findViewById(R.id.tv_service_title);
        time = (TextView) mRootView.findViewById(R.id.tv_time);
        name = (TextView) mRootView.findViewById(R.id.tv_name);
        superRecyclerView = (SuperRecyclerView) mRootView.findViewById(R.id.superRy);
        mServiceTitle.setText("服务包");
        name.setText("服务包名称");
        //默认设置一个月
        beginTime = TimeDateUtils.getOldDate(-30, "yyyy-MM-dd");
        // The request range and the label come from separate calls with two formats: yyyy-MM-dd
        // for the request and yyyy.MM.dd for the label, whose two parts are joined by a hyphen.
        finishTime = TimeDateUtils.getCurrentTime("yyyy-MM-dd");
        time.setText(TimeDateUtils.getOldDate(-30, "yyyy.MM.dd")+"-"+ TimeDateUtils.getCurrentTime("yyyy.MM.dd"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        //设置分割线
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext,LinearLayoutManager.VERTICAL,0,10));
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new SalesRankingViewHolder();
            }
        };
        utils = new XRecyclerViewUtils(superRecyclerView, (SimpleRcAdapter) adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getDepartmentRanking();
            }

            @Override
            public void onLoadMore(int page) {
                // The ranking comes back whole, so load more only ends the load-more state without
                // any request.
                utils.closeMore();
            }
        }).showMore(10);
        utils.call();
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a TimeSlotDialog, and getTimeSlot then registers the submit handler that
                // applies a chosen range.
                TimeSlotDialog.newInstance().show(getChildFragmentManager(),"timeSlotDialog");
                getTimeSlot();
            }
        });

    }
    private void getTimeSlot() {

        TimeSlotDialog.newInstance().setOnDialogListener(new TimeSlotDialog.OnDialogListener() {
            @Override
            public void submit(String beginDate, String finishData) {

                // On submit, both raw dates are kept for the request, and each is reformatted from
                // yyyy-MM-dd to yyyy.MM.dd for the label. The ranking is then fetched again with
                // the new range.
                beginTime = beginDate;
                finishTime = finishData;
                String begin = TimeDateUtils.formatDate("yyyy-MM-dd", "yyyy.MM.dd", beginDate);
                String first =   TimeDateUtils.formatDate( "yyyy-MM-dd", "yyyy.MM.dd", finishData);

                    time.setText(begin+"-"+ first);
                getDepartmentRanking();
            }
        });
    }
    @Override
    public void handleData() {
        super.handleData();
    }

    /**
     * 获取服务包统计
     */
    private void getDepartmentRanking() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Sends the stored range and the doctorType from UserManager.getDoctor(); there is no page
        // parameter.
        XHttp.postNormal(ServiceAPI.class)
                .getTotalServicePack(beginTime, finishTime,UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<List<ServicePackageBean>>() {
                    @Override
                    public void onSuccess(List<ServicePackageBean> dataBeans) {
                        ProgressDialogUtils.closeHUD();
                        // Rows are cleared and refilled here only when the response has items, so
                        // a null or empty list skips this step. The same list is then passed to
                        // utils.onSuccess whatever its size, followed by closeMore.
                        if (dataBeans != null && dataBeans.size() > 0) {
                            Log.d(TAG, "onSuccess: getTotalServicePack" + dataBeans);
                            adapter.clear();
                            adapter.addAll(dataBeans);
                            adapter.notifyDataSetChanged();
                        }
                        utils.onSuccess(dataBeans);
                        utils.closeMore();

                    }

                    @Override
                    public void onErrCode(String code, String msg, List<ServicePackageBean> dataBeans) {
                        ProgressDialogUtils.closeHUD();
                        // Errors show the message and close paging, and the selected range is kept
                        // for the next refresh.
                        ToastUtils.show(msg);
                        utils.closeMore();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        utils.closeMore();
                    }

                });
    }




}

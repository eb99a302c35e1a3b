/*
 * Lists every service record of one patient in a paged, pull-to-refresh list, and lets the user
 * mark a record done or open its details. handleData takes the Paient passed by
 * PaientDetailActivity, and getServiceList sends its ids and name with each page request.
 * XRecyclerViewUtils drives paging: its refresh callback asks for page 1 and its load-more
 * callback for the page it names. Each response goes back through srt_utils.onSuccess or onFail. A
 * refresh event from EventBus or a successful done request reloads page 1.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ServiceRecordListViewHolder;
import io.nurse.account.xapp.bean.DoctorRecordRefreshListEvent;
import io.nurse.account.xapp.bean.DoctorServiceRecordBean;
import io.nurse.account.xapp.bean.DoctorServiceResponseBean;
import io.nurse.account.xapp.bean.Paient;
import io.nurse.account.xapp.callback.doneOnclickListener;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 患者服务列表的详情
 */
public class PaientServiceListActivity extends XCompatActivity {
    private static final String TAG = PaientServiceListActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    public SuperRecyclerView serviceListView; //服务记录列表
    private WrapperRcAdapter mAdapter;
    private ServiceRecordListViewHolder serviceRecordListViewHolder;
    public XRecyclerViewUtils srt_utils;
    /**
     * Set in handleData from the "paient" serializable extra; getServiceList dereferences it, so
     * it must be present before any page is requested.
     */
    public Paient paient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.base_default_title_ry;
    }

    /**
     * Reloads from page 1 whenever a record refresh event is posted, matching what a
     * pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DoctorRecordRefreshListEvent event) {
        if (event != null) {
            getServiceList(1);
        }
    }


    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.paient_service_list));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        serviceListView = (SuperRecyclerView) findViewById(R.id.superRy);
        serviceListView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        serviceListView.setLayoutManager(linearLayout);
        // The adapter returns this same instance on every create call, whatever the view type, so
        // the done listener attached to it is the only one the adapter can supply.
        serviceRecordListViewHolder = new ServiceRecordListViewHolder(0);
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return serviceRecordListViewHolder;
            }
        };
        serviceRecordListViewHolder.setOnclickListener(new doneOnclickListener() {
            @Override
            public void onClick(Object itemBean, int position) {
                // The tapped item is cast to DoctorServiceRecordBean, the type of rows that
                // getServiceList hands to the paging utility.
                DoctorServiceRecordBean serviceRecordBean = (DoctorServiceRecordBean) itemBean;
                submitDone(serviceRecordBean.getServicePackOrderId());
            }
        });
        serviceListView.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0f, 10));
        serviceListView.setAdapter(mAdapter);
        // Refresh always requests page 1, whatever page the utility reports, while load more
        // passes its page number straight through to getServiceList.
        srt_utils = new XRecyclerViewUtils(serviceListView, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                PaientServiceListActivity.this.getServiceList(1);
            }

            @Override
            public void onLoadMore(int page) {
                PaientServiceListActivity.this.getServiceList(page);
            }
        }).showMore(10);
        srt_utils.call();
        mAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View caller, int index) {
                // Reads the status and order id of the bean at the tapped index and opens that
                // record's detail screen with them.
                Intent intent = new Intent(PaientServiceListActivity.this, WaitingAcceptDetailActivity.class);
                intent.putExtra("state",
                        ((DoctorServiceRecordBean) mAdapter.getItem(index)).getStatus());
                intent.putExtra("orderId",
                        ((DoctorServiceRecordBean) mAdapter.getItem(index)).getServicePackOrderId());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private void getServiceList(int page) {
        ServiceAPI serviceAPI = XHttp.postNormal(ServiceAPI.class);
        String dataTime = "";
        String userId = String.valueOf(paient.userId);
        String memberId = String.valueOf(paient.patientId);
        String patientName = paient.patientName;
        int pageNo = page;
        // Ten records per page, the same number given to showMore when the paging utility was set
        // up.
        int pageSize = 10;
        serviceAPI.serviceRecordList(dataTime, userId, memberId, pageNo, pageSize, patientName).enqueue(new XCallback<DoctorServiceResponseBean>() {
            @Override
            public void onSuccess(DoctorServiceResponseBean data) {
                Log.d(TAG, "onSuccess: serviceRecordList" + data);
                ProgressDialogUtils.closeHUD();
                // Pages go to srt_utils instead of directly to the adapter, so the utility
                // receives every loaded page, from a refresh or a load more alike.
                if (data != null) {
                    if (data.getDatas() != null)
                        srt_utils.onSuccess(data.getDatas());
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, DoctorServiceResponseBean data) {
                // Both error paths report onFail to srt_utils after the toast, just as the success
                // path reports onSuccess.
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
                srt_utils.onFail();
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
                srt_utils.onFail();
            }
        });
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }


    @Override
    public void handleData() {
        super.handleData();
        // The detail screen puts the whole Paient under the "paient" key; if the extra is absent,
        // getSerializableExtra returns null and the field stays null.
        paient = (Paient) getIntent().getSerializableExtra("paient");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 完成
     *
     * @param orderId
     */
    private void submitDone(String orderId) {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // Gson serialises this map into the JSON body {"orderId": orderId}, the same done request
        // that the detail screen sends.
        map.put("orderId", orderId);
        ProgressDialogUtils.showHUD(mContext, "提交中");
        XHttp.postJson(ServiceAPI.class)
                .serviceDone(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<DoctorServiceResponseBean>() {
                    @Override
                    public void onSuccess(DoctorServiceResponseBean data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("已完成");
                        // After success the list restarts at page 1 by calling getServiceList
                        // directly, the same call that srt_utils' refresh callback makes.
                        getServiceList(1);
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, DoctorServiceResponseBean data) {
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
}

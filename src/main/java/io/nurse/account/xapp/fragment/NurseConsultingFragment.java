/*
 * Lists client orders for one query type and lets the user end the service behind an order.
 * getSignDetail reloads the whole list, and it runs on every onResume, on pull-to-refresh, on each
 * EndServiceEven event and after a successful end request. Tapping a row stores its order id in
 * mOrderId. For some servicePackageId values a confirm dialog then leads to getEndServicePackOrder
 * with that id; for the rest, EndServiceActivity opens with the package name and the order id. No
 * paging is used: every load and every load-more attempt ends with utils.closeMore().
 */
package io.nurse.account.xapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.EndServiceActivity;
import io.nurse.account.xapp.adapter.NurseConsultingAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.bean.newdoctor.EndServiceEven;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.DoctorTipDialog;
import com.raldenex.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NurseConsultingFragment extends XFragment {
    private static final String TAG = NurseConsultingFragment.class.getSimpleName();

    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;
    private DoctorTipDialog doctorTipDialog;
    /**
     * Holds the order of the last tapped row; getEndServicePackOrder reads it when the dialog is
     * confirmed, so it must be set before the dialog is shown.
     */
    private String mOrderId;

    public static NurseConsultingFragment getInstance(){
        NurseConsultingFragment fragment = new NurseConsultingFragment();
        return fragment;
    }

    /**
     * Runs on the main thread because getSignDetail shows a dialog and updates the list;
     * subscription is requested through isUseEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EndServiceEven event) {
        getSignDetail();
    }

    @Override
    public Object getContentView() {
        return R.layout.base_default_ry;
    }


    @Override
    public void bindViews() {
        //白底黑字
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = (SuperRecyclerView) mRootView.findViewById(R.id.superRy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 2f, 10));
        // One NurseConsultingAdapter instance serves every view type, so the single click listener
        // set below covers all rows.
        NurseConsultingAdapter itemAdapter = new NurseConsultingAdapter();
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return itemAdapter;
            }
        };
        // One dialog instance is reused for every confirmation, and its "content" argument is set
        // again before each show.
        doctorTipDialog = new DoctorTipDialog();
        itemAdapter.setOnItemClickListener(new NurseConsultingAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int servicePackageId, String serviceOrTeamPackageName, String orderId, int position) {
                mOrderId = orderId;
                // Package ids 1, 4, 5, 6, 8 and 10 are ended here after a confirm dialog; any
                // other id, for example 2, opens EndServiceActivity instead.
                if (servicePackageId == 1 || servicePackageId == 4 || servicePackageId == 5 || servicePackageId == 6||servicePackageId==8||servicePackageId == 10) {
                    if (doctorTipDialog != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", "确认结束服务？");
                        doctorTipDialog.setArguments(bundle);
                        doctorTipDialog.show(getChildFragmentManager(), "doctorTipDialog");
                        //点击事件回调
                        getTipDialog();
                    }
                } else {
                    Intent intent = new Intent(mContext, EndServiceActivity.class);
                    intent.putExtra("type", serviceOrTeamPackageName);
                    intent.putExtra("orderId", orderId);
                    mContext.startActivity(intent);
                }
            }
        });
        // Refresh reloads the full list whatever the page is, and load-more is closed at once
        // because the request takes no page.
        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getSignDetail();
            }

            @Override
            public void onLoadMore(int page) {
                utils.closeMore();
            }
        }).showMore(10);
    }

    /**
     * Sets the confirm listener again on each qualifying tap; confirming ends the order in
     * mOrderId, and cancelling does nothing.
     */
    private void getTipDialog() {
        doctorTipDialog.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                //结束服务接口
                getEndServicePackOrder();
            }

            @Override
            public void itemCancelClick() {

            }
        });
    }

    /**
     * Reloading here refreshes the list when the user comes back from EndServiceActivity or from
     * any other screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSignDetail();
    }

    /**
     * No load starts here; the first load comes from onResume.
     */
    @Override
    public void handleData() {
        super.handleData();
    }

    /**
     * 结束服务包服务...
     */
    private void getEndServicePackOrder() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> params = new HashMap<>();
        // The JSON body carries only the stored order id under userServicePackOrderId.
        params.put("userServicePackOrderId", mOrderId);
        XHttp.postNormal(ServiceAPI.class).getEndServicePackOrder(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params))).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse endServicePack) {
                ProgressDialogUtils.closeHUD();
                // On success the list is reloaded so that the ended order's new state shows.
                getSignDetail();
                ToastUtils.show("结束服务成功");
            }

            @Override
            public void onErrCode(String errCode, String errMsg, XResponse endServicePack) {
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

    /**
     * 查询接单详情
     */
    private void getSignDetail() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("systemId", 17);
        // Uses the same endpoint and systemId as the new-patient list, but with queryType 2.
        params.put("queryType", 2);
        params.put("limits", null);
        XHttp.postNormal(ServiceAPI.class).getClientOrders(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params))).enqueue(new XCallback<List<ClientOrdersBean>>() {
            @Override
            public void onSuccess(List<ClientOrdersBean> signDetailBeans) {
                Log.d(TAG, "onSuccess: getSignDetail" + signDetailBeans);
                ProgressDialogUtils.closeHUD();
                // A null list keeps the current rows; otherwise the rows are replaced, not
                // appended.
                if (signDetailBeans != null) {
                    adapter.clear();
                    adapter.addAll(signDetailBeans);
                    superRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                // closeMore runs on success, on error code and on failure alike, so every load
                // ends by closing load-more.
                utils.closeMore();
            }

            @Override
            public void onErrCode(String errCode, String errMsg, List<ClientOrdersBean> signDetailBeans) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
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

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}

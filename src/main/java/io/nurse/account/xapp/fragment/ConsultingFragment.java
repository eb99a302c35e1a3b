/*
 * Shows the doctor's client service-pack orders in a vertical list and lets the user end a service
 * from it. bindViews wires the list, the row click handler and the refresh callback. onResume, a
 * pull refresh, a successful end-service call and each EndServiceEven event all reload through
 * getSignDetail, which replaces every row. Tapping a row stores its order id in mOrderId. For some
 * statuses a confirmation dialog then leads to getEndServicePackOrder, which posts that id, while
 * other statuses open EndServiceActivity.
 */
package io.nurse.account.xapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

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
import io.nurse.account.xapp.adapter.ConsultingAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.bean.newdoctor.EndServiceEven;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.DoctorTipDialog;
import com.raldenex.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultingFragment extends XFragment {
    private static final String TAG = "ConsultingFragment";
    private XRecyclerViewUtils utils;
    private WrapperRcAdapter adapter;
    private SuperRecyclerView superRecyclerView;
    private DoctorTipDialog doctorTipDialog;
    /**
     * Order id of the most recently tapped row. The click handler sets it before the dialog is
     * shown and getEndServicePackOrder reads it, so a later tap replaces the id that a pending
     * confirmation would end.
     */
    private String mOrderId;

    public static ConsultingFragment getInstance() {
        return new ConsultingFragment();
    }

    @Override
    public Object getContentView() {
        return R.layout.base_default_ry;
    }

    @Override
    public void bindViews() {
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = mRootView.findViewById(R.id.superRy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(), OrientationHelper.VERTICAL, 2, 10));
        final ConsultingAdapter consultingAdapter = new ConsultingAdapter();
        // Every view type gets the one ConsultingAdapter built above, which is the instance that
        // carries the click listener set below.
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return consultingAdapter;
            }
        };

        doctorTipDialog = new DoctorTipDialog();
        consultingAdapter.setOnItemClickListener(new ConsultingAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int consultStatus, String name, String orderId, int possessType) {
                mOrderId = orderId;
                // Rows whose consultStatus is 1, 4, 5, 6, 8 or 10 are ended in place after
                // confirmation. Any other status, for example 2, opens EndServiceActivity with the
                // row's name as the "type" extra and its order id as the "orderId" extra.
                if (consultStatus == 1 || consultStatus == 4 || consultStatus == 5 || consultStatus == 6 || consultStatus == 8 || consultStatus == 10) {
                    if (doctorTipDialog != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", "确认结束服务？");
                        doctorTipDialog.setArguments(bundle);
                        doctorTipDialog.show(getChildFragmentManager(), "doctorTipDialog");
                        // The confirm listener is attached right after show, so confirming calls
                        // getEndServicePackOrder with the mOrderId stored above.
                        getTipDialog();
                    }
                } else {
                    Intent intent = new Intent(mContext, EndServiceActivity.class);
                    intent.putExtra("type", name);
                    intent.putExtra("orderId", orderId);
                    mContext.startActivity(intent);
                }
            }
        });

        // Pull refresh reloads the whole list. Load-more only closes the footer, so no further
        // pages are ever requested.
        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int currentPage) {
                getSignDetail();
            }

            @Override
            public void onLoadMore(int currentPage) {
                utils.closeMore();
            }
        }).showMore(10);
    }

    /**
     * Hooks the dialog's confirm button to the end-service request. Cancel does nothing, and the
     * list stays as it is.
     */
    private void getTipDialog() {
        doctorTipDialog.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                getEndServicePackOrder();
            }

            @Override
            public void itemCancelClick() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. This is also the first load, because bindViews does not start
        // one.
        getSignDetail();
    }

    @Override
    public void handleData() {
        super.handleData();
    }

    /**
     * Posts mOrderId as userServicePackOrderId in a JSON body. On success the list is reloaded so
     * the ended order shows its new state, then a success toast appears. On an error code or a
     * failure, the server message or error text is toasted and the list is left unchanged. The
     * progress HUD is closed on all three paths.
     */
    private void getEndServicePackOrder() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userServicePackOrderId", mOrderId);
        XHttp.postNormal(ServiceAPI.class)
                .getEndServicePackOrder(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(paramMap)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse xResponse) {
                        ProgressDialogUtils.closeHUD();
                        getSignDetail();
                        ToastUtils.show("结束服务成功");
                    }

                    @Override
                    public void onErrCode(String code, String message, XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String e) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(e);
                    }
                });
    }

    /**
     * Fetches the orders with a fixed JSON body holding systemId 17, queryType 2 and a null limits
     * entry. A non-null reply clears and refills the rows and reattaches the adapter, while a null
     * reply keeps the old rows. Every path closes the HUD and the load-more footer.
     */
    private void getSignDetail() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        Map<String, Object> params = new HashMap<>();
        params.put("systemId", 17);
        params.put("queryType", 2);
        params.put("limits", null);
        XHttp.postNormal(ServiceAPI.class)
                .getClientOrders(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params)))
                .enqueue(new XCallback<List<ClientOrdersBean>>() {
                    @Override
                    public void onSuccess(List<ClientOrdersBean> clientOrdersBeans) {
                        Log.d(TAG, "onSuccess: getSignDetail" + clientOrdersBeans);
                        ProgressDialogUtils.closeHUD();
                        if (clientOrdersBeans != null) {
                            adapter.clear();
                            adapter.addAll(clientOrdersBeans);
                            superRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        utils.closeMore();
                    }

                    @Override
                    public void onErrCode(String code, String message, List<ClientOrdersBean> data) {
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

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread for each posted EndServiceEven and reloads the orders so the list
     * reflects the ended service.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EndServiceEven event) {
        getSignDetail();
    }
}

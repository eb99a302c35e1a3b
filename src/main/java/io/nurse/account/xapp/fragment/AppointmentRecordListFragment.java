/*
 * Lists agent orders, filtered by the order status passed in the arguments and by the search box
 * text, and lets the user write off or cancel an order from its row. bindViews wires up the search
 * box, the list and XRecyclerViewUtils. Every load goes through getGraphicList with the trimmed
 * search text, whether it comes from refresh, load-more, search, onResume, a dialog button or an
 * AgentListRefreshEvent. Row clicks open WriteOffDialog or DoctorTipDialog and then attach that
 * dialog's button listener. A confirmed cancellation posts a JSON request and refreshes the list
 * when it succeeds.
 */
package io.nurse.account.xapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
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
import io.nurse.account.xapp.adapter.AppointmentRecordListViewHolder;
import io.nurse.account.xapp.bean.AgentListRefreshEvent;
import io.nurse.account.xapp.bean.AgentOrderResponseBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.DoctorTipDialog;
import com.raldenex.utils.StatusBarUtil;
import io.nurse.account.xapp.util.WriteOffDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 服务记录
public class AppointmentRecordListFragment extends XFragment {
    private static final String TAG = "AppointmentRecordListFragment";
    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;
    private int state;
    private AppCompatEditText et_search;
    /**
     * One holder object is shared: bridge_createViewHolder returns it for every view type, and
     * bindViews sets its click listener once.
     */
    private AppointmentRecordListViewHolder iBaseViewHolder;
    private WriteOffDialog writeOffDialog;
    private DoctorTipDialog doctorTipDialog;

    public static AppointmentRecordListFragment getInstance(Bundle bundle) {
        AppointmentRecordListFragment questionnaireFragment = new AppointmentRecordListFragment();
        questionnaireFragment.setArguments(bundle);

        return questionnaireFragment;
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_service_record;
    }

    @Override
    public void bindViews() {
        // A state of 0 means no status filter; getGraphicList then sends an empty orderStatus.
        state = getArguments().getInt("state");
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = mRootView.findViewById(R.id.superRy);
        et_search = mRootView.findViewById(R.id.et_search);
        // Search loads page 1 with the trimmed text; refresh, load-more and resume send it too.
        // Returning false leaves the action to the editor's default handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    utils.onRefresh();
                }
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 2, 10));
        // Created with state before the adapter, so that bridge_createViewHolder can return this
        // object.
        iBaseViewHolder = new AppointmentRecordListViewHolder(state);
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return iBaseViewHolder;
            }
        };
        // Refresh always loads page 1 whatever page it is handed; load-more uses the page that
        // utils supplies. Both read the search box at call time.
        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getGraphicList(1, et_search.getText().toString().trim());
            }

            @Override
            public void onLoadMore(int page) {
                getGraphicList(page, et_search.getText().toString().trim());
            }
        }).showMore(10);
        // Both dialogs are created once and reused for every row click; each click replaces their
        // arguments before showing them.
        writeOffDialog = new WriteOffDialog();
        doctorTipDialog = new DoctorTipDialog();
        iBaseViewHolder.setOnItemClickListener(new AppointmentRecordListViewHolder.OnItemClickListener() {
            @Override
            public void itemClick(String userServicePackOrderId) {
                // Passes the clicked order id to the write-off dialog under the key "serviceSn".
                // Whether the host activity finishes or the list reloads is then up to which
                // dialog button is pressed.
                if (writeOffDialog != null) {
                    Bundle mbundle = new Bundle();
                    mbundle.putString("serviceSn",userServicePackOrderId);
                    writeOffDialog.setArguments(mbundle);
                    writeOffDialog.show(getChildFragmentManager(), "writeOffDialog");
                    // The listener is set again on each click and replaces any earlier one.
                    getWriteOffDialog();
                }
            }

            @Override
            public void itemCancelClick(String serviceSn, String orderId) {
                // The cancel prompt gets its fixed confirmation text under "content"; no request
                // is sent until the dialog's confirm button fires itemClick.
                if (doctorTipDialog != null) {
                    Bundle mbundle = new Bundle();
                    mbundle.putString("content","是否取消预约");
                    doctorTipDialog.setArguments(mbundle);
                    doctorTipDialog.show(getChildFragmentManager(), "doctorTipDialog");
                    // Setting the listener again on every click captures this row's serviceSn and
                    // orderId, so confirming cancels the row tapped last.
                    getCancelDialog(serviceSn, orderId);
                }
            }
        });


    }

    /**
     * bindViews starts no request itself, and this calls utils, so bindViews must have run before
     * the first resume.
     */
    @Override
    public void onResume() {
        // Every resume reloads page 1 with the search text.
        super.onResume();
        //刷新页面
        utils.onRefresh();
    }

    /**
     * Wires the write-off dialog's buttons: itemClick finishes the host activity, and knowClick
     * reloads page 1 with the current search text.
     */
    private void getWriteOffDialog() {
        writeOffDialog.setOnItemClickListener(new WriteOffDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                getActivity().finish();
            }

            @Override
            public void knowClick() {
                utils.onRefresh();
            }
        });
    }

    /**
     * The listener captures both ids for the later request; itemCancelClick is empty, so declining
     * sends nothing.
     */
    private void getCancelDialog(String userServicePackOrderId, String orderId) {
        doctorTipDialog.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                getCancelReservation(userServicePackOrderId, orderId);
            }

            @Override
            public void itemCancelClick() {

            }
        });
    }


    @Override
    public void handleData() {
        super.handleData();
    }

    // 按状态和搜索内容查询代理订单
    private void getGraphicList(int page, String searchName) {
        final List<AgentOrderResponseBean> list = new ArrayList<>();
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // orderStatus stays an empty string when state is 0 and otherwise becomes the decimal text
        // of state; for example, state 3 gives "3".
        String orderStatus = "";
        if (state != 0) {
            orderStatus += state;
        }
        // Asks for ten rows of the given page, the same 10 passed to showMore, filtered by status
        // and search text.
        XHttp.postNormal(ServiceAPI.class).getAgentOrder(orderStatus, page, 10, searchName)
                .enqueue(new XCallback<List<AgentOrderResponseBean>>() {
            @Override
            public void onSuccess(List<AgentOrderResponseBean> servicePackageList) {
                Log.d(TAG, "onSuccess: findListByNurse" + servicePackageList);
                ProgressDialogUtils.closeHUD();
                // A non-null list, even an empty one, is handed to utils, which ends the refresh
                // or load-more and decides whether the rows replace or extend the list.
                if (servicePackageList != null) {
                    if (servicePackageList.size() >= 0) {
                        list.addAll(servicePackageList);
                        utils.onSuccess(list);
                    }
                }
                
            }

            // Error codes and network failures show the message as a toast, then end the refresh
            // or load-more through utils.onFail.
            @Override
            public void onErrCode(String code, String msg, List<AgentOrderResponseBean> servicePackageList) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                utils.onFail();
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                utils.onFail();
            }
        });
    }

    // 取消预约
    private void getCancelReservation(String serviceSn, String orderId) {
        // The body is a JSON object with two keys, and serviceSn is sent under the name
        // userServicePackOrderId.
        Map<String, Object> map = new HashMap<>();
        map.put("userServicePackOrderId", serviceSn);
        map.put("orderId", orderId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map));
        // On success the list reloads page 1 so it reflects the server after the cancellation; on
        // an error only the message is shown and the rows stay as they are.
        XHttp.postNormal(ServiceAPI.class).getCancelReservation(requestBody).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse xResponse) {
                ProgressDialogUtils.closeHUD();
                utils.onRefresh();
            }

            @Override
            public void onErrCode(String code, String msg, XResponse xResponse) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        //返回true以使用EventBus
        return true;
    }

    /**
     * Runs on the main thread, so utils.onRefresh can touch the list directly; any
     * AgentListRefreshEvent reloads page 1 with the current search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AgentListRefreshEvent messageEvent) {
        if (messageEvent != null) {
            Log.e(TAG, "刷新数据了");
            utils.onRefresh();
        }
    }

}

/*
 * Shows a paged list of the user's work orders filtered by one status, which is chosen by the
 * "state" argument. bindViews builds the list and its paging helper, whose refresh callback
 * requests page 1 and whose load-more callback requests the given page. handleData maps state to a
 * status action and then calls the helper, and getMyOrders fetches 10 orders per page for that
 * action. Results and failures both go back to the helper.
 */
package io.nurse.account.xapp.fragment;

import android.os.Bundle;
import android.util.Log;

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
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.OrderListItemViewHolder;
import io.nurse.account.xapp.bean.OrderDatasBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AgentOrderFragment extends XFragment {
    /**
     * The bundle should carry an int "state" from 0 to 4, which selects the order status shown.
     */
    public static AgentOrderFragment getInstance(Bundle bundle) {
        AgentOrderFragment orderFragment = new AgentOrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    /**
     * Null until handleData maps a known state, and a state outside 0 to 4 leaves it unchanged.
     */
    private String action;
    private int state;
    private static final String TAG = "StudyFragment";

    /**
     * Instances made here carry empty arguments, so handleData reads "state" as 0.
     */
    public static AgentOrderFragment newInstance() {
        AgentOrderFragment orderFragment = new AgentOrderFragment();
        orderFragment.setArguments(new Bundle());
        return orderFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_search_list;
    }


    WrapperRcAdapter srt_adapter;
    public SuperRecyclerView srt_recycler;
    public XRecyclerViewUtils srt_utils;

    @Override
    public void bindViews() {
        srt_recycler = mRootView.findViewById(R.id.superRy);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        srt_recycler.setLayoutManager(manager);
        // The list uses a vertical divider 0.5 thick with the value 10 as its last setting.
        srt_recycler.addItemDecoration(new ColorListItemDecoration(mContext, RecyclerView.VERTICAL, 0.5f, 10));
        SimpleRcAdapter simpleAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new OrderListItemViewHolder();
            }
        };
        srt_adapter = simpleAdapter;
        srt_utils = new XRecyclerViewUtils(srt_recycler, simpleAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                // Refresh always requests page 1 and ignores the page it is given, while load more
                // passes its page through.
                getMyOrders(1);
            }

            @Override
            public void onLoadMore(int page) {
                getMyOrders(page);
            }
        }).showMore(10);

    }

    /**
     * State is mapped to an action, for example 0 gives "all" and 3 gives "cancellate". The action
     * is set before srt_utils.call(), so any request that call starts already carries it.
     */
    @Override
    public void handleData() {
        super.handleData();
        state = getArguments().getInt("state");
        if (state == 0) {
            action = "all";
        } else if (state == 1) {
            action = "stayEffective";
        } else if (state == 2) {
            action = "ensure";
        } else if (state == 3) {
            action = "cancellate";
        } else if (state == 4) {
            action = "expired";
        }
        srt_utils.call();
    }

    // 查询我的订单
    private void getMyOrders(int page) {
        // A new list is made per request, so the helper receives only this page's records.
        List datas = new ArrayList<>();
        long mdcId = 0;
        if (UserManager.getOrganization() != null) {
            mdcId = UserManager.getOrganization().id;
        }
        ProgressDialogUtils.showHUD(mContext, "请求中...");
        // The request sends the current action with the page number and a page size of 10.
        XHttp.postNormal(ServiceAPI.class).getWorkOrderList(action, page, 10).enqueue(new XCallback<OrderDatasBean>() {
            @Override
            public void onSuccess(OrderDatasBean data) {
                Log.d(TAG, "onSuccess: listByMedicalStoreId" + data);
                ProgressDialogUtils.closeHUD();
                if (data != null && data.records != null) {
                    datas.addAll(data.records);
                    srt_adapter.notifyDataSetChanged();
                }
                // The helper is told of success even when the response or its records are null,
                // and in that case it receives an empty list.
                srt_utils.onSuccess(datas);
            }

            @Override
            public void onErrCode(String code, String msg, OrderDatasBean data) {
                // On either kind of error the HUD is closed, the message is shown, and the helper
                // is told the load failed.
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                srt_utils.onFail();
            }

            @Override
            public void onFailure(String error) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(error);
                srt_utils.onFail();
            }
        });

    }
}

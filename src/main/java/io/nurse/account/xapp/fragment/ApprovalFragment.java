/*
 * Shows a single unpaged list of client orders fetched from getClientOrders with systemId 17 and
 * queryType 4. bindViews builds the vertical list, with a new ApprovalAdapter holder for each row.
 * It also sets up an XRecyclerViewUtils whose refresh reloads the list and whose load-more only
 * closes the footer. getSignDetail runs on every resume and every pull-to-refresh. On success it
 * replaces the adapter contents with the whole response, and each outcome closes both the HUD and
 * the load-more footer.
 */
package io.nurse.account.xapp.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ApprovalAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApprovalFragment extends XFragment {
    private static final String TAG = "ApprovalFragment";
    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;

    /**
     * Takes no arguments, because the request parameters are fixed inside getSignDetail.
     */
    public static ApprovalFragment getInstance() {
        ApprovalFragment consultingFragment = new ApprovalFragment();
        return consultingFragment;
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
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(), 1, 2, 10));
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new ApprovalAdapter();
            }
        };

        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getSignDetail();
            }

            // The whole list arrives in one response, so load-more has no next page to fetch and
            // just closes the footer.
            @Override
            public void onLoadMore(int page) {
                utils.closeMore();
            }
        }).showMore(10);
    }


    @Override
    public void handleData() {
        super.handleData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getSignDetail();
    }

    private void getSignDetail() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // This map becomes the JSON request body; the values 17 and 4 are the same on every call.
        Map<String, Object> map = new HashMap<>();
        map.put("systemId", 17);
        map.put("queryType", 4);
        map.put("limits", null);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map));
        XHttp.postNormal(ServiceAPI.class).getClientOrders(requestBody)
                .enqueue(new XCallback<List<ClientOrdersBean>>() {
            @Override
            public void onSuccess(List<ClientOrdersBean> getSignDetailResponseBean) {
                Log.d(TAG, "onSuccess: getSignDetail" + getSignDetailResponseBean);
                ProgressDialogUtils.closeHUD();
                // A null response leaves the previous rows in place; a non-null one, even an empty
                // one, replaces all of them.
                if (getSignDetailResponseBean != null) {
                        adapter.clear();
                        adapter.addAll(getSignDetailResponseBean);
                        // Setting the adapter again and calling notifyDataSetChanged redraws every
                        // row from the new contents.
                        superRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                }
                
                // closeMore runs on success, error code and failure alike, so the footer is closed
                // whatever the outcome.
                utils.closeMore();
            }

            @Override
            public void onErrCode(String code, String msg, List<ClientOrdersBean> getSignDetailResponseBean) {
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

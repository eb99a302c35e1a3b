/*
 * Shows the user's own client orders whose status is 9 or 13, as one unpaged list. bindViews
 * builds the vertical list and fills the status filter. It also creates one NurseCompletedAdapter
 * object, which bridge_createViewHolder returns for every row. XRecyclerViewUtils refresh reloads
 * the list, while load-more only closes the footer. getSignDetail runs on every resume and every
 * refresh: it posts the filter to getClientMyOrders and replaces the adapter contents with the
 * whole response.
 */
package io.nurse.account.xapp.fragment;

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
import io.nurse.account.xapp.adapter.NurseCompletedAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompletedRoomFragment extends XFragment {
    private static final String TAG = "CompletedRoomFragment";
    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;
    /**
     * Status codes sent as "statusList" in each request. The list is filled once in bindViews, so
     * bindViews must run before getSignDetail.
     */
    private List<Integer> mStatusList;

    public static CompletedRoomFragment getInstance() {
        CompletedRoomFragment consultingFragment = new CompletedRoomFragment();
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
        // Filled before any request; with these two values, each body carries a statusList of 9
        // and 13.
        mStatusList = new ArrayList<>();
        mStatusList.add(9);
        mStatusList.add(13);
        // Declared final so the anonymous adapter can return this same object for every view type.
        final NurseCompletedAdapter consultingAdapter = new NurseCompletedAdapter();
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return consultingAdapter;
            }
        };

        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getSignDetail();
            }

            // The whole list comes in one response, so there is no further page and the footer is
            // just closed.
            @Override
            public void onLoadMore(int page) {
                utils.closeMore();
            }
        }).showMore(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so returning to the screen shows current orders; mStatusList and
        // utils must already have been set in bindViews.
        getSignDetail();
    }


    @Override
    public void handleData() {
        super.handleData();
    }

    private void getSignDetail() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The JSON body carries systemId 17, queryType 2 and the status list, and is rebuilt on
        // every call.
        Map<String, Object> map = new HashMap<>();
        map.put("systemId", 17);
        map.put("queryType", 2);
        map.put("statusList", mStatusList);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map));
        XHttp.postNormal(ServiceAPI.class).getClientMyOrders(requestBody)
                .enqueue(new XCallback<List<ClientOrdersBean>>() {
            @Override
            public void onSuccess(List<ClientOrdersBean> getSignDetailResponseBean) {
                ProgressDialogUtils.closeHUD();
                // A null response keeps the rows already shown; a non-null one, even an empty one,
                // replaces them all before the list is redrawn.
                if (getSignDetailResponseBean != null) {
                    adapter.clear();
                    adapter.addAll(getSignDetailResponseBean);
                    superRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                
                utils.closeMore();
            }

            // Error code and failure close the HUD, show the message and close the footer.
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

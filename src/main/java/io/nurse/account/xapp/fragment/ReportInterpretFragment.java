/*
 * Lists report-interpretation orders fetched in a single request with no paging. getSignDetail
 * posts a JSON body built from a map, and on success it replaces the adapter's rows with the
 * response. The request runs on every onResume and on each refresh from XRecyclerViewUtils. Load
 * more never fetches anything: it only calls closeMore, which every request outcome also calls, so
 * the list is a single page.
 */
package io.nurse.account.xapp.fragment;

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
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ReportInterpretAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 报告解读
 */

public class ReportInterpretFragment extends XFragment {
    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;
    private static final String TAG = ReportInterpretFragment.class.getSimpleName();

    public static ReportInterpretFragment getInstance() {
        return new ReportInterpretFragment();
    }

    @Override
    public Object getContentView() {
        return R.layout.base_default_ry;
    }

    @Override
    public void bindViews() {
        //修改状态栏字体
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = (SuperRecyclerView) mRootView.findViewById(R.id.superRy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(),LinearLayoutManager.VERTICAL, 2, 10));
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new ReportInterpretAdapter();
            }
        };
        // The list is loaded by onResume rather than by a utils.call() here. That also reloads it
        // each time the fragment returns to the foreground.
        utils = new XRecyclerViewUtils(superRecyclerView, (SimpleRcAdapter) adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getSignDetail();
            }

            @Override
            public void onLoadMore(int page) {
                // There are no further pages to request, so load more just ends the load-more
                // state.
                utils.closeMore();
            }
        }).showMore(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        getSignDetail();
    }

    @Override
    public void handleData() {
        super.handleData();
    }

    private void getSignDetail() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // GsonUtils serializes the map to JSON, and it is sent as application/json. systemId 17
        // and queryType 3 are fixed for this screen, and limits is put in the map as null.
        Map<String, Object> body = new HashMap<>();
        body.put("systemId", 17);
        body.put("queryType", 3);
        body.put("limits", null);
        XHttp.postNormal(ServiceAPI.class)
                .getClientOrders(RequestBody.create(
                        MediaType.parse("application/json"), GsonUtils.toString(body)))
                .enqueue(new XCallback<List<ClientOrdersBean>>() {
                    @Override
                    public void onSuccess(List<ClientOrdersBean> clientOrdersBeans) {
                        Log.d(TAG, "onSuccess: getSignDetail" + clientOrdersBeans);
                        ProgressDialogUtils.closeHUD();
                        // A null list leaves the current rows in place, while a non-null list,
                        // even an empty one, replaces them completely. setAdapter is called on
                        // every success and rebinds the same adapter each time.
                        if (clientOrdersBeans != null) {
                            adapter.clear();
                            adapter.addAll(clientOrdersBeans);
                            superRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        // closeMore runs after success and after both failure paths, since this
                        // screen has no further pages.
                        utils.closeMore();
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<ClientOrdersBean> clientOrdersBeans) {
                        // Errors only show the message, so the rows from the previous load stay
                        // visible.
                        ProgressDialogUtils.closeHUD();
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

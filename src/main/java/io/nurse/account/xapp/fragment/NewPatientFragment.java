/*
 * Shows a list of client orders that is fetched once when data is handled, with no paging or
 * refresh callback wired up. bindViews prepares the recycler view and an adapter whose rows are
 * drawn by NewPatientAdapter. handleData then calls getSignDetail, which posts a JSON body and, on
 * success, replaces the adapter's contents and attaches the adapter to the list.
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
import io.nurse.account.xapp.adapter.NewPatientAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewPatientFragment extends XFragment {
    private static final String TAG = NewPatientFragment.class.getSimpleName();
    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;

    public static NewPatientFragment getInstance(){
        NewPatientFragment fragment = new NewPatientFragment();
        return fragment;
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
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 2f,10));
        // The adapter is attached to the recycler view only after the first successful response,
        // not here.
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                NewPatientAdapter viewHolder = new NewPatientAdapter();
                return viewHolder;
            }
        };
    }

    @Override
    public void handleData() {
        super.handleData();
        getSignDetail();
    }
    /**
     * 查询接单详情
     */
    private void getSignDetail(){
        ProgressDialogUtils.showHUD(mContext,"加载中");
        // The body holds systemId 17, queryType 5 and a "limits" key with a null value, serialized
        // to JSON by GsonUtils.
        HashMap<String,Object> params = new HashMap<>();
        params.put("systemId", 17);
        params.put("queryType", 5);
        params.put("limits",null);
        XHttp.postNormal(ServiceAPI.class).getClientOrders(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params))).enqueue(new XCallback<List<ClientOrdersBean>>() {
            @Override
            public void onSuccess(List<ClientOrdersBean> signDetailBeans) {
                Log.d(TAG, "onSuccess: getSignDetail" + signDetailBeans);
                ProgressDialogUtils.closeHUD();
                // A null list leaves the current rows untouched, while an empty list clears them;
                // clearing before addAll keeps a repeated load from duplicating entries.
                if (signDetailBeans != null ) {
                    adapter.clear();
                    adapter.addAll(signDetailBeans);
                    superRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, List<ClientOrdersBean> signDetailBeans) {
                ProgressDialogUtils.closeHUD();
                // Errors only show a toast, so the list keeps whatever rows it showed before.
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

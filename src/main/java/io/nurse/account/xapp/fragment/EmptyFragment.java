/*
 * Loads the current user's insurance records into a vertical list, one page per request. initView
 * sets up the list, lets XRecyclerViewUtils drive refresh and load-more, and starts the first
 * load. getServicePackageList requests one page and hands the records to utils.onSuccess. On an
 * error code or a failure it calls utils.onFail instead. setListener and loadData are empty, so
 * all loading goes through the helper's callbacks.
 */
package io.nurse.account.xapp.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.EmptyServiceListViewHolder;
import io.nurse.account.xapp.bean.InsuranceListResponseBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class EmptyFragment extends LazyFragment {

    /**
     * Returns a new fragment instance for each caller.
     */
    public static EmptyFragment getInstance() {
        return new EmptyFragment();
    }

    private static final String TAG = "EmptyFragment";
    private XRecyclerViewUtils utils;
    private WrapperRcAdapter adapter;
    private SuperRecyclerView superRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.base_default_ry;
    }

    @Override
    protected void initView(View view) {
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = view.findViewById(R.id.superRy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(), OrientationHelper.VERTICAL, 2, 10));
        SimpleRcAdapter simpleAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return new EmptyServiceListViewHolder();
            }
        };
        adapter = simpleAdapter;
        // Refresh always asks for page 1. Load-more passes the page number the helper tracks, and
        // every request sends 10 as its last argument.
        utils = new XRecyclerViewUtils(superRecyclerView, simpleAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int currentPage) {
                getServicePackageList(1);
            }

            @Override
            public void onLoadMore(int currentPage) {
                getServicePackageList(currentPage);
            }
        }).showMore(10);
        // Starts the initial load through the helper once the list is built.
        utils.call();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
    }


    /**
     * Builds a fresh list on each call and fills it only from a non-empty records list in the
     * reply. UserManager.getUser() must be non-null here, because its userSign is read without a
     * check.
     */
    private void getServicePackageList(int currentPage) {
        final List servicePackageBeans = new ArrayList<>();
        Doctor doctor = UserManager.getDoctor();
        long doctorId = 0;
        if (doctor != null) doctorId = doctor.id;
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        XHttp.postJson(ServiceAPI.class)
                .getInsuranceList(UserManager.getUser().userSign, currentPage, 10)
                .enqueue(new XCallback<InsuranceListResponseBean>() {
                    @Override
                    public void onSuccess(InsuranceListResponseBean servicePackageBeans1) {
                        Log.d(TAG, "onSuccess: servicePackageList" + servicePackageBeans1);
                        ProgressDialogUtils.closeHUD();
                        // A null reply, null records and zero records are all handled the same
                        // way: an empty list is passed to utils.onSuccess.
                        if (servicePackageBeans1 != null && servicePackageBeans1.records != null && servicePackageBeans1.records.size() > 0)
                            servicePackageBeans.addAll(servicePackageBeans1.records);
                        utils.onSuccess(servicePackageBeans);
                    }

                    @Override
                    public void onErrCode(String code, String message, InsuranceListResponseBean data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                        // Lets the helper end the pending refresh or load-more. This callback does
                        // not change the rows already shown.
                        utils.onFail();
                    }

                    @Override
                    public void onFailure(String e) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(e);
                        utils.onFail();
                    }
                });
    }
}

/*
 * Shows a paged list of service packages for the signed-in user, filtered by the systemId passed
 * in the fragment arguments. initView reads the arguments and builds a vertical list whose rows
 * are AgentMedicalServiceListViewHolder instances made with that systemId. It hands the list and
 * adapter to XRecyclerViewUtils, whose refresh and load-more callbacks both go through
 * getServicePackageList, and utils.call() then starts loading. Each request shows a progress HUD,
 * asks the server for ten rows of the requested page, and reports the rows or the failure back to
 * utils, which keeps the paging state. loadData only logs an analytics event chosen by systemId.
 */
package io.nurse.account.xapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.AgentMedicalServiceListViewHolder;
import io.nurse.account.xapp.bean.InsuranceListResponseBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AgentServiceFragment extends LazyFragment {
    private static final String TAG = "AgentServiceFragment";
    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;
    private int state;
    private int systemId; //    1:药品 2：疫苗 4：保险  6：体检
    /**
     * Builds the fragment around the caller's bundle. initView reads "state" and "systemId" from
     * it with getInt, so a missing key gives 0, and a systemId of 0 matches no analytics event in
     * loadData.
     */
    public static AgentServiceFragment getInstance(Bundle bundle) {
        AgentServiceFragment agentServiceFragment = new AgentServiceFragment();
        agentServiceFragment.setArguments(bundle);
        return agentServiceFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_default_ry;
    }

    @Override
    protected void initView(View view) {
        StatusBarUtil.statusBarLightMode(getActivity());
        // getArguments() is dereferenced with no check, so arguments must be set before the view
        // is created, as getInstance does.
        state = getArguments().getInt("state");
        systemId = getArguments().getInt("systemId");
        superRecyclerView = view.findViewById(R.id.superRy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(), 1, 2, 10));
        // Every row holder is built with systemId, so systemId must be read from the arguments
        // before the adapter creates any row.
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new AgentMedicalServiceListViewHolder(systemId);
            }
        };
        // Refresh always asks for page 1 whatever page it is handed, while load-more passes on the
        // page that utils computes. showMore(10) gets the same 10 that getServicePackageList sends
        // as the page size.
        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getServicePackageList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getServicePackageList(page);
            }
        }).showMore(10);
        // Starts the first load right after setup, so the list fills without waiting for a
        // pull-to-refresh.
        utils.call();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The HUD is shown by getServicePackageList and closed by its callbacks.
    }
    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // Only systemId 1, 2, 4 and 6 log an event; any other value, including the default 0, logs
        // nothing.
        if (systemId == 4) {
            MobclickAgent.onEvent(getContext(), "workbench_insuranceService", "agent");
        } else if (systemId == 6) {
            MobclickAgent.onEvent(getContext(), "workbench_medicaService", "agent");
        }  else if (systemId == 2) {
            MobclickAgent.onEvent(getContext(), "workbench_vaccineService", "agent");
        } else if (systemId == 1) {
            MobclickAgent.onEvent(getContext(), "workbench_medicineService", "agent");
        }
    }

    /**
     * Loads one page of ten rows and passes them to utils, which decides whether they replace or
     * extend what is shown. The doctor id stays 0 when no doctor is logged in, but
     * UserManager.getUser() is dereferenced with no check, so a user must be logged in.
     */
    private void getServicePackageList(final int page) {
        // A fresh list for each request keeps rows from an earlier response out of this call's
        // onSuccess.
        final List list = new ArrayList<>();
        long doctorId = 0;
        Doctor doctor = UserManager.getDoctor();
        if (doctor != null) {
            doctorId = doctor.id;
        }

        ProgressDialogUtils.showHUD(getContext(), "加载中");
        XHttp.postNormal(ServiceAPI.class).getMedicalService(UserManager.getUser().userSign,systemId, page, 10, doctorId)
                .enqueue(new XCallback<InsuranceListResponseBean>() {
            @Override
            public void onSuccess(InsuranceListResponseBean servicePackageList) {
                Log.d(TAG, "onSuccess: servicePackageList" + servicePackageList);
                ProgressDialogUtils.closeHUD();
                // A null body, or records that are null or empty, still reaches utils.onSuccess
                // with an empty list, so the refresh or load-more is always ended.
                if (servicePackageList != null) {
                    if (servicePackageList.records!= null
                            && servicePackageList.records.size() > 0) {
                        list.addAll(servicePackageList.records);
                    }
                }
                utils.onSuccess(list);
            }

            // Error codes and failures close the HUD and end the refresh or load-more; the rows
            // already shown stay.
            @Override
            public void onErrCode(String code, String msg, InsuranceListResponseBean servicePackageList) {
                ProgressDialogUtils.closeHUD();
                utils.onFail();
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                utils.onFail();
            }
        });
    }


}

/*
 * Shows a paged list of medical service packages for one service system, which is chosen by the
 * "state" argument. initView builds the list and its paging helper, whose refresh callback asks
 * getServicePackageList for page 1 and whose load-more callback asks for the given page. loadData
 * turns state into systemId, which is sent with each request and handed to every new view holder.
 * Each request fetches 10 records and reports success or failure back to the paging helper.
 */
package io.nurse.account.xapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import io.nurse.account.xapp.adapter.AgentMedicalServiceListViewHolder;
import io.nurse.account.xapp.bean.InsuranceListResponseBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AgentMedicalServiceFragment extends LazyFragment {
    private WrapperRcAdapter adapter;
    private SuperRecyclerView superRecyclerView;
    private static final String TAG = "AgentMedicalServiceFragment";
    /**
     * Read from the "state" argument, and only values 0 to 3 are mapped to a system in loadData.
     */
    private int state;
    /**
     * Stays 0 until loadData maps a known state, and a state outside 0 to 3 leaves it unchanged.
     */
    private int systemId;
    private XRecyclerViewUtils utils;

    public static AgentMedicalServiceFragment getInstance(Bundle bundle) {
        AgentMedicalServiceFragment orderFragment = new AgentMedicalServiceFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_default_ry;
    }

    @Override
    protected void initView(View rootView) {
        // The fragment needs arguments, as getInstance supplies them, and a bundle without "state"
        // reads as 0.
        state = getArguments().getInt("state");
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = rootView.findViewById(R.id.superRy);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(manager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(), RecyclerView.VERTICAL, 2, 10));
        SimpleRcAdapter simpleAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                // systemId is read each time a holder is created, so holders pick up its current
                // value.
                return new AgentMedicalServiceListViewHolder(systemId);
            }
        };
        adapter = simpleAdapter;
        // Refresh always asks for page 1 and ignores the page it is given, while load more passes
        // its page through.
        utils = new XRecyclerViewUtils(superRecyclerView, simpleAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getServicePackageList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getServicePackageList(page);
            }
        }).showMore(10);
        utils.call();
    }

    /**
     * State is mapped to system id: 0 gives 4, 1 gives 6, 2 gives 2 and 3 gives 1.
     */
    @Override
    protected void loadData() {
        if (state == 0) {
            systemId = 4;
        } else if (state == 1) {
            systemId = 6;
        } else if (state == 2) {
            systemId = 2;
        } else if (state == 3) {
            systemId = 1;
        }
    }

    @Override
    protected void setListener() {

    }

    //  查询医疗服务列表
    private void getServicePackageList(int page) {
        // A new list is made per request and holds only this page's records, which are passed to
        // the paging helper.
        List servicePackageList = new ArrayList<>();
        Doctor doctor = UserManager.getDoctor();
        // When no doctor is logged in, 0 is sent as the id.
        long mdcId = 0;
        if (doctor != null) {
            mdcId = doctor.id;
        }
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getMedicalService(UserManager.getUser().userSign, systemId,page,10,mdcId)
                .enqueue(new XCallback<InsuranceListResponseBean>() {
            @Override
            public void onSuccess(InsuranceListResponseBean data) {
                Log.d(TAG, "onSuccess: servicePackageList" + data);
                ProgressDialogUtils.closeHUD();
                if (data != null) {
                    if (data.records != null && data.records.size() > 0) {
                        servicePackageList.addAll(data.records);
                    }
                }
                // The helper is told of success even when the response or its records are empty,
                // and in that case it receives an empty list.
                utils.onSuccess(servicePackageList);
            }

            @Override
            public void onErrCode(String code, String msg, InsuranceListResponseBean data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                // On either kind of error the HUD is closed, the message is shown, and the helper
                // is told the load failed.
                utils.onFail();
            }

            @Override
            public void onFailure(String error) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(error);
                utils.onFail();
            }
        });
    }


}

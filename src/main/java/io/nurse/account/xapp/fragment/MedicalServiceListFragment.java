/*
 * Shows a paged list of either team service items or service packages, chosen by the "state",
 * "type" and "systemId" arguments read in initView. For state 2 or 3 the rows are drawn by
 * TeamServiceListViewHolder through adapter and utils. For any other state they are drawn by
 * ServicePackageListViewHolder through mAdapter and mUtils. Both list helpers call back into
 * getServicePackageList for refresh and load-more, and each response goes to the helper of the
 * branch that sent it. loadData only records an analytics event picked by systemId.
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
import io.nurse.account.xapp.adapter.ServicePackageListViewHolder;
import io.nurse.account.xapp.adapter.TeamServiceListViewHolder;
import io.nurse.account.xapp.bean.TeamPackageListResponseBean;
import io.nurse.account.xapp.bean.TeamServiceBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据专业科室、产品类型、套餐上下架状态查询医疗服务包...
 */
public class MedicalServiceListFragment extends LazyFragment {
    private static final String TAG = MedicalServiceListFragment.class.getSimpleName();
    private SuperRecyclerView superRecyclerView;
    /**
     * adapter and utils serve the state 2 or 3 list, and mAdapter and mUtils serve the other list;
     * initView creates exactly one of these pairs, so the other stays null.
     */
    private WrapperRcAdapter adapter,mAdapter;
    private XRecyclerViewUtils utils,mUtils;
    /**
     * state picks the list and the request; type goes only to the view holders, while systemId
     * also goes to the requests and to loadData.
     */
    private int state;
    private int type, systemId;


    /**
     * The bundle must not be null, because initView reads "state", "type" and "systemId" straight
     * from getArguments(); a missing key reads as 0, which selects the package-list branch.
     */
    public static MedicalServiceListFragment getInstance(Bundle bundle) {
        MedicalServiceListFragment fragment = new MedicalServiceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_default_ry;
    }

    @Override
    protected void initView(View v) {
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = (SuperRecyclerView) v.findViewById(R.id.superRy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 2f, 10));

        state = getArguments().getInt("state");
        type = getArguments().getInt("type");
        systemId = getArguments().getInt("systemId");
        /** 查询疫苗服务*/
        TeamServiceListViewHolder teamServiceListViewHolder = new TeamServiceListViewHolder(systemId,state,type);
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                // Every view type gets this same instance, so the one click listener covers every
                // row.
                return teamServiceListViewHolder;
            }
        };
        // One helper per list, chosen by state: 2 or 3 uses utils, 0 or 1 uses mUtils. A refresh
        // always requests page 1.
        if (state == 2 || state == 3) {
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
        // showMore(10) is given the same number as the limit of 10 rows per request in
        // getServicePackageList.
        utils.call();
        } else {
        /** 查询医疗服务包list*/
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                // Unlike the team list, each call here builds a fresh holder.
                ServicePackageListViewHolder viewHolder = new ServicePackageListViewHolder(state,type);
                return viewHolder;
            }
        };

        mUtils = new XRecyclerViewUtils(superRecyclerView, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getServicePackageList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getServicePackageList(page);
            }
        }).showMore(10);
        mUtils.call();
        }
        // Tapping a team service item closes the hosting activity.
        teamServiceListViewHolder.setOnItemClickListener(new TeamServiceListViewHolder.OnItemClickListener() {
            @Override
            public void itemClick() {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * systemId 6, 4, 2 and 1 each map to one analytics event; any other value records nothing.
     */
    @Override
    protected void loadData() {
        //友盟埋点
        if (systemId==6){
            MobclickAgent.onEvent(getContext(), "workbench_medicaService");
        }else if (systemId ==4){
            MobclickAgent.onEvent(getContext(), "workbench_insuranceService");
        }else if (systemId ==2){
            MobclickAgent.onEvent(getContext(), "workbench_vaccineService");
        }else if (systemId ==1){
            MobclickAgent.onEvent(getContext(), "workbench_medicineService");
        }
    }

    /**
     * 根据专业科室、产品类型、套餐上下架状态查询医疗服务包...
     *
     * @param page 分页
     */
    private void getServicePackageList(int page) {
        //分页
        int PAGE = page;
        //每次展示条目数
        int limit = 10;

        // Each branch builds a new list for every response, so the helper gets only that page's
        // rows; a null or empty response still goes to onSuccess with an empty list rather than to
        // onFail.
        if (state==2||state==3){
            List<TeamServiceBean> list = new ArrayList<>();
            ProgressDialogUtils.showHUD(getContext(), "加载中");
            // This request is form-encoded through postNormal and sends the logged-in doctor's
            // teamId together with systemId, the page and the limit.
            XHttp.postNormal(ServiceAPI.class).serviceVaccineList(systemId, UserManager.getDoctor().teamId, PAGE, limit).enqueue(new XCallback<List<TeamServiceBean>>() {
                @Override
                public void onSuccess(List<TeamServiceBean> servicePackageList) {
                    Log.d(TAG, "onSuccess: servicePackageList" + servicePackageList);
                    ProgressDialogUtils.closeHUD();
                    if (servicePackageList != null && servicePackageList.size() > 0) {
                        list.addAll(servicePackageList);
                    }
                    utils.onSuccess(list);
                }

                @Override
                public void onErrCode(String errCode, String errMsg, List<TeamServiceBean> servicePackageList) {
                    ProgressDialogUtils.closeHUD();
                    // Server error codes and transport failures are handled the same way: close
                    // the dialog and report failure to utils.
                    utils.onFail();
                }

                @Override
                public void onFailure(String errMsg) {
                    ProgressDialogUtils.closeHUD();
                    utils.onFail();
                }
            });
        }else if (state==0||state==1) {
            List list = new ArrayList<>();
            Doctor user = UserManager.getDoctor();
            // teamId stays 0 when getDoctor() returns null; otherwise it takes the doctor's id
            // field.
            long teamId = 0;
            if (user != null) {
                teamId = user.id;
            }
            ProgressDialogUtils.showHUD(getContext(), "加载中");
            // This request goes out as JSON through postJson, and its rows come back in the
            // records field of TeamPackageListResponseBean.
            XHttp.postJson(ServiceAPI.class).servicePackageList(teamId, systemId, page, limit).enqueue(new XCallback<TeamPackageListResponseBean>() {
                @Override
                public void onSuccess(TeamPackageListResponseBean teamPackageListResponseBean) {
                    Log.d(TAG, "onSuccess: servicePackageList" + teamPackageListResponseBean);
                    ProgressDialogUtils.closeHUD();
                    if (teamPackageListResponseBean != null&&teamPackageListResponseBean.records!=null&&teamPackageListResponseBean.records.size()>0) {
                        list.addAll(teamPackageListResponseBean.records);
                    }
                    // The null checks above cover a null body, null records and empty records; in
                    // each case mUtils still receives an empty list.
                    mUtils.onSuccess(list);
                }

                @Override
                public void onErrCode(String errCode, String errMsg, TeamPackageListResponseBean teamPackageListResponseBean) {
                    ProgressDialogUtils.closeHUD();
                    // Error codes and failures both close the dialog and report failure to mUtils.
                    mUtils.onFail();
                }

                @Override
                public void onFailure(String errMsg) {
                    ProgressDialogUtils.closeHUD();
                    mUtils.onFail();
                }
            });
        }
    }

}

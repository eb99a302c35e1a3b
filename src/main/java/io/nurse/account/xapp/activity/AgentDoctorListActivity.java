/*
 * Shows a paged vertical list of doctor teams for one organization. bindViews builds the list
 * view, its divider, and an adapter that creates DoctorListItemViewHolder rows. handleData then
 * reads organizationId from the intent and hands the list to XRecyclerViewUtils. That helper's
 * refresh and load-more callbacks both go through getDoctorServiceList, which passes each received
 * page back to the helper and refreshes the adapter.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.DoctorListItemViewHolder;
import io.nurse.account.xapp.bean.DoctorTeamBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentDoctorListActivity extends XCompatActivity {

    private static final String TAG = AgentDoctorListActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    public SuperRecyclerView serviceListView;
    private WrapperRcAdapter mAdapter;

    private long teamId;
    private XRecyclerViewUtils utils;
    public XRecyclerViewUtils srt_utils;
    /**
     * Set in handleData from the intent extra and read by every page request; it is null if the
     * caller omits the extra.
     */
    private String organizationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.base_default_title_ry;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.teams));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        serviceListView = (SuperRecyclerView) findViewById(R.id.superRy);
        serviceListView.setBackgroundColor(getResources().getColor(R.color.white));
        // Vertical and not reversed, so teams appear from top to bottom in the order the server
        // returns them.
        LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        serviceListView.setLayoutManager(layout);
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new DoctorListItemViewHolder();
            }

        };

        serviceListView.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1f, 10));
        serviceListView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Relies on serviceListView and mAdapter created in bindViews, so it must run after
        // bindViews.
        Intent intent = getIntent();
        organizationId = intent.getStringExtra("organizationId");
        // A refresh always restarts at page 1, whatever page the helper passes, while load-more
        // uses the helper's page. The same value 10 is passed to showMore and used as the request
        // limit.
        this.utils = new XRecyclerViewUtils(serviceListView, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getDoctorServiceList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getDoctorServiceList(page);
            }
        }).showMore(10);
        // Triggers the first load through the helper.
        utils.call();
    }

    private void getDoctorServiceList(int page) {
        // A fresh list is made for each request, so utils.onSuccess receives only the teams of
        // this page, for example the ten rows of page 2.
        List<DoctorTeamBean> list = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("organizationId", organizationId);
        param.put("page", page);
        param.put("limit", 10);
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // organizationId, the page and a limit of 10 are passed directly as call arguments. A
        // loading HUD is shown before the request and closed in each of the three callbacks.
        XHttp.postNormal(ServiceAPI.class).getDoctorTeamList(organizationId, page, 10).enqueue(new XCallback<List<DoctorTeamBean>>() {
            @Override
            public void onSuccess(List<DoctorTeamBean> data) {
                Log.d(TAG, "onSuccess: getServicePack" + data);
                ProgressDialogUtils.closeHUD();
                if (data != null) {
                    list.addAll(data);
                    utils.onSuccess(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String returnCode, String error, List<DoctorTeamBean> bean) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(error);
                // Both error paths report to the helper with onFail after the toast, just as the
                // success path reports with utils.onSuccess.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Shows a signed service-package list for one user and member, and opens a web page for a package
 * when one is chosen. bindViews reads the team, user and member ids from the launching Intent,
 * sets up the title bar, list, adapter and one shared item view holder, and hands refresh handling
 * to XRecyclerViewUtils. Both the refresh callback and handleData run getDoctorServiceList, which
 * posts the ids to ServiceAPI and passes a non-null result to the utils and adapter. Choosing a
 * package in the holder starts AWebActivity with a URL built from the access token and the two
 * ids.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.AWebActivity;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XConfig;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.AgentServicePackageListItemViewHolder;
import io.nurse.account.xapp.bean.ServiceEquityBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约服务包列表
 */

public class AgentServicePackageListActivity extends XCompatActivity {

    private static final String TAG = AgentServicePackageListActivity.class.getSimpleName();

    private LayoutTitle mLayoutTitle;
    public SuperRecyclerView serviceListView;
    private List<ServiceEquityBean> mServiceEquityList;
    private WrapperRcAdapter mAdapter;

    /**
     * Filled from Intent extras in bindViews; each is 0 when the extra is absent, and that 0 is
     * then sent in the request and the web URL.
     */
    private long teamId;
    private long userId;
    private long memberId;

    private XRecyclerViewUtils utils;
    private AgentServicePackageListItemViewHolder agentServicePackageHolder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public Object getContentView() {

        return R.layout.base_default_title_ry;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.agent_service));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        serviceListView = findViewById(R.id.superRy);
        teamId = getIntent().getLongExtra("teamId", 0L);
        userId = getIntent().getLongExtra("userId", 0L);
        memberId = getIntent().getLongExtra("memberId", 0L);
        mServiceEquityList = new ArrayList<>();

        serviceListView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        serviceListView.setLayoutManager(manager);

        // Built once with the two ids; bridge_createViewHolder returns this same instance for
        // every view type, and the click listener set later is attached to it.
        agentServicePackageHolder = new AgentServicePackageListItemViewHolder(userId, memberId);
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int i) {
                return agentServicePackageHolder;
            }

        };
        serviceListView.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0F, 10));
        serviceListView.setAdapter(mAdapter);

        // Refresh reloads the whole list from the server, while load-more only closes the footer,
        // so the list never asks for a further page.
        utils = new XRecyclerViewUtils(serviceListView, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int i) {
                getDoctorServiceList();
            }

            @Override
            public void onLoadMore(int i) {
                // Closing here stops the load-more footer from staying visible, since no extra
                // data is fetched.
                utils.closeMore();
            }
        }).showMore(10);

        utils.call();

        // The adapter's item click does nothing; package selection is handled through the holder's
        // getService callback instead.
        mAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

            }
        });

        agentServicePackageHolder.setOnItemClickListener(new AgentServicePackageListItemViewHolder.OnItemClickListener() {
            @Override
            public void getService(int position) {
                Intent intent = new Intent();
                intent.setClass(AgentServicePackageListActivity.this, AWebActivity.class);
                // The query string is appended straight to SubscribeServiceURL, so that base value
                // must already end where a parameter can begin.
                intent.putExtra("h5", XConfig.SubscribeServiceURL + "token=" + UserManager.getToken().access_token + "&userId=" + userId + "&memberId=" + memberId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(AgentServicePackageListActivity.this);
    }


    @Override
    public void handleData() {
        super.handleData();
        // Runs the first fetch once the screen's data stage starts; later reloads come from the
        // refresh callback.
        getDoctorServiceList();
    }


    private void getDoctorServiceList() {
        // The HUD is closed in each of the three callbacks below, so it goes away on success, on a
        // server error code and on a transport failure.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The third argument is passed as an empty string on every call.
        XHttp.postNormal(ServiceAPI.class).getServiceEquityList(userId, memberId, "").enqueue(new XCallback<List<ServiceEquityBean>>() {
            @Override
            public void onSuccess(List<ServiceEquityBean> list) {
                Log.d(TAG, "onSuccess: getServicePack" + list);
                ProgressDialogUtils.closeHUD();
                utils.closeMore();
                // A null list leaves the current rows and adapter untouched; a non-null one goes
                // to utils and the adapter is told to redraw.
                if (null != list) {
                    utils.onSuccess(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String code, String message, List<ServiceEquityBean> list) {
                ProgressDialogUtils.closeHUD();
                // The server's message is shown as-is; any list that comes with the error code is
                // ignored.
                ToastUtils.show(message);
                utils.closeMore();
            }

            @Override
            public void onFailure(String s) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(s);
                utils.closeMore();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

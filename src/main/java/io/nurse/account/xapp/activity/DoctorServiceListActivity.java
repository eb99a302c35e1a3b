/*
 * Lists the service packs of one team in a pull-to-refresh RecyclerView. bindViews wires the
 * adapter into an XRecyclerViewUtils helper whose refresh callback calls getDoctorServiceList, and
 * utils.call() starts the helper. The request sends teamId, read from the intent in handleData. It
 * then passes the result back to the helper through onSuccess or onFail, so the helper can end its
 * loading state.
 */
package io.nurse.account.xapp.activity;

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
import io.nurse.account.xapp.adapter.DoctorServiceListViewHolder;
import io.nurse.account.xapp.bean.ServicePack;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.List;

public class DoctorServiceListActivity extends XCompatActivity {
    private static final String TAG = DoctorServiceListActivity.class.getSimpleName();
    public SuperRecyclerView serviceListView;
    public XRecyclerViewUtils srt_utils;
    private LayoutTitle mLayoutTitle;
    private WrapperRcAdapter mAdapter;
    private XRecyclerViewUtils utils;
    /**
     * Team whose packs are fetched. It stays 0 if the extra is absent, or if a request runs before
     * handleData has set it.
     */
    private long teamId;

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
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.doctor_service));
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        finish();

                    }
                });
        serviceListView = (SuperRecyclerView) findViewById(R.id.superRy);
        // Paints the list white behind the rows and decorations.
        serviceListView.setBackgroundColor(getResources().getColor(R.color.white));
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        serviceListView.setLayoutManager(manager);

        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new DoctorServiceListViewHolder();
            }
        };

        serviceListView.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0F, 10));

        serviceListView.setAdapter(mAdapter);

        // The list is not paged (only teamId is sent), so load-more only closes the footer.
        utils = new XRecyclerViewUtils(serviceListView, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int p) {
                getDoctorServiceList();
            }

            @Override
            public void onLoadMore(int p) {
                utils.closeMore();
            }
        }).showMore(10);
        // From here the helper drives loading: each refresh it reports calls getDoctorServiceList.
        utils.call();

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
        teamId = getIntent().getLongExtra("teamId", 0);
    }

    private void getDoctorServiceList() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The same teamId is passed as both arguments of getServicePack.
        XHttp.postNormal(ServiceAPI.class).getServicePack(this.teamId, this.teamId).enqueue(new XCallback<List<ServicePack>>() {
            @Override
            public void onSuccess(List<ServicePack> data) {
                Log.d(TAG, "onSuccess: getServicePack" + data);
                ProgressDialogUtils.closeHUD();
                // Rows reach the adapter only through utils.onSuccess, so a null list leaves the
                // adapter unchanged.
                if (data != null) {
                    utils.onSuccess(data);
                }
            }

            @Override
            public void onErrCode(String errcode, String errmsg, List<ServicePack> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errmsg);
                // Both failure paths close the HUD, show the message, and then tell the helper
                // that the load failed.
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

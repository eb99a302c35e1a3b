/*
 * Lists the service orders for one user and member, queried together with the logged-in doctor's
 * id, in a pull-to-refresh list. handleData reads userId and memberId from the bundle extra named
 * data. The XRecyclerViewUtils helper's refresh callback runs getDoctorServiceList, which posts
 * these ids with the doctor id and feeds the returned list to the helper. Every response, whether
 * success, error code or failure, closes the load-more footer.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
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
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.DoctorServiceOrderViewHolder;
import io.nurse.account.xapp.bean.ServiceEquityBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.List;

public class DoctorServiceOrderActivity extends XCompatActivity {

    public SuperRecyclerView serviceListView;
    public XRecyclerViewUtils srt_utils;
    private LayoutTitle mLayoutTitle;

    private WrapperRcAdapter mAdapter;
    private XRecyclerViewUtils utils;
    /**
     * Both ids stay 0 when the data bundle is missing, and those zeros are then sent in the
     * request.
     */
    private long userId;
    private long memberId;

    @Override
    public Object getContentView() {
        return R.layout.base_default_title_ry;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的订单");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        finish();

                    }
                });
        serviceListView = (SuperRecyclerView) findViewById(R.id.superRy);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        serviceListView.setLayoutManager(manager);
        //添加自定义分割线
        serviceListView.addItemDecoration(new ColorListItemDecoration(this, LinearLayoutManager.VERTICAL, 1.0F, 10));

        serviceListView.setAdapter(mAdapter);

        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new DoctorServiceOrderViewHolder();
            }
        };

        // The helper ties the list, the adapter and this callback together; each refresh reloads
        // the whole list with one request.
        utils = new XRecyclerViewUtils(serviceListView, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int p) {
                getDoctorServiceList();
            }

            @Override
            public void onLoadMore(int p) {
            }
        }).showMore(10);
        utils.call();


    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        Bundle bundle = getIntent().getBundleExtra("data");
        if(bundle != null){
            userId = bundle.getLong("userId");
            memberId = bundle.getLong("memberId");
        }
    }

    private void getDoctorServiceList() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The doctor id is converted to a string and read from UserManager at request time, so it
        // follows whichever doctor is logged in when the refresh happens.
        XHttp.postNormal(ServiceAPI.class).getServiceEquityList(userId,memberId, String.valueOf(UserManager.getDoctor().id)).enqueue(new XCallback<List<ServiceEquityBean>>() {
            @Override
            public void onSuccess(List<ServiceEquityBean> data) {
                ProgressDialogUtils.closeHUD();
                // Closing the footer first on every outcome keeps it from staying open after any
                // response.
                utils.closeMore();
                if (data != null) {
                    utils.onSuccess(data);
                    // Notifies the adapter after the helper has taken the new rows.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String errcode, String errmsg, List<ServiceEquityBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errmsg);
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

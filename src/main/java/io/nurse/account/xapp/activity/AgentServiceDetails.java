/*
 * Shows service records for one user's service package as a paged list loaded from the server.
 * handleData reads the serviceCategory, servicePackId and userId extras, each defaulting to 0, and
 * loads page 1. Each request sends the page, a page size of 10, a fixed 6, and those three ids as
 * strings; results go to the paging helper, while failures show a toast and are reported to the
 * helper with onFail.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ServiceRecordListViewHolder;
import io.nurse.account.xapp.bean.DoctorServiceRecordBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.List;

public class AgentServiceDetails extends XCompatActivity {
    private static final String TAG = AgentServiceDetails.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    /**
     * These ids are read in handleData and sent as strings with every page request; a missing
     * extra is sent as "0".
     */
    private long serviceCategory;
    private long servicePackId;
    private long userId;

    public SuperRecyclerView ryServiceList;
    public WrapperRcAdapter adapter;
    public XRecyclerViewUtils utils;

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
        mLayoutTitle.setCenter_txt("服务包详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ryServiceList=(SuperRecyclerView)findViewById(R.id.superRy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        ryServiceList.setLayoutManager(layoutManager);
        adapter=new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                // Each row holder is created with a fixed 0, whatever userId this screen received.
                return new ServiceRecordListViewHolder(0);
            }
        };
        ryServiceList.addItemDecoration(new ColorListItemDecoration(mContext,
                RecyclerView.VERTICAL, 1.0f, 10));
        ryServiceList.setAdapter(adapter);
        // Refresh always asks for page 1, while load-more asks for the page number the helper
        // passes in as pageAdd.
        utils=new XRecyclerViewUtils(ryServiceList, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int pageInitValue) {
                getAgentServiceDetails(1);
            }

            @Override
            public void onLoadMore(int pageAdd) {
                getAgentServiceDetails(pageAdd);
            }
        }).showMore(10);
        utils.call();
    }

    @Override
    public void handleData() {
        super.handleData();

        serviceCategory=getIntent().getLongExtra("serviceCategory",0);
        servicePackId=getIntent().getLongExtra("servicePackId",0);
        userId=getIntent().getLongExtra("userId",0);
        // Starts the first load directly, using the ids just read from the intent.
        getAgentServiceDetails(1);


    }
    private void getAgentServiceDetails(int page){
        // Arguments go out in this order: page, page size 10, the fixed value 6, then userId,
        // serviceCategory and servicePackId as strings.
        XHttp.postNormal(ServiceAPI.class).getServicesDetails(page,10,6,String.valueOf(userId),String.valueOf(serviceCategory),String.valueOf(servicePackId)).enqueue(new XCallback<List<DoctorServiceRecordBean>>() {
            @Override
            public void onSuccess(List<DoctorServiceRecordBean> serviceRecordList) {

                Log.d(TAG, "onSuccess: serviceRecordList"+serviceRecordList);
                ProgressDialogUtils.closeHUD();
                // The paging helper fills the rows: page 1 replaces them, later pages append.
                if(serviceRecordList!=null){
                    utils.onSuccess(serviceRecordList);
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, List<DoctorServiceRecordBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
                // Both failure paths show the server or network message and report the failure to
                // the paging helper.
                utils.onFail();
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errorMsg);
                utils.onFail();
            }
        });
    }
}

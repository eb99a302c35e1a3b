/*
 * Lets the user pick exactly one team member from a paged list and assign that member to an order.
 * bindViews reads the order id from the launching intent and wires a SmartRefreshLayout. Pull-down
 * resets to page 1 and pull-up advances the page, and both call handleData, which asks the
 * personal presenter for one page of ten members and appends it to the adapter. Tapping a row
 * marks only that row's TeamBean as checked. The done button's submit posts the checked member's
 * doctorId with the order id and, on success, returns RESULT_OK and closes.
 */
package com.dalmevex.account.xapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.AssignTeamListViewHolder;
import com.dalmevex.account.xapp.bean.MyTeamBean;
import com.dalmevex.account.xapp.bean.TeamBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.dalmevex.account.xapp.presenter.IPersonalPresenter;
import com.dalmevex.account.xapp.presenter.PresenterManager;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.activity.base.IBaseCallback;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @描述: 指派人员页面-单选
 */
@Route(path = "/assign/AssignServiceActivity")
public class AssignServiceActivity extends XCompatActivity {
    private static final String TAG = "AssignServiceActivity";
    private LayoutTitle mLayoutTitle;
    public XRecyclerViewUtils srt_utils;
    public RecyclerView teamListView;
    /**
     * Holds only the records of the latest response: refresh and load-more both clear it before
     * calling handleData, so adding it to the adapter appends just the new page.
     */
    List<TeamBean> teamList = new ArrayList<>();
    private WrapperRcAdapter mteamAdapter;
    private SmartRefreshLayout srlList;
    /**
     * One-based page number sent with each request; load-more increments it first, and onError
     * rolls it back by one so a failed page is requested again.
     */
    private int page = 1;
    private String orderId;
    private String organizationId;
    private TextView done_tv;
    private IPersonalPresenter mPersonalPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_assign_service;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("指派");
        // The activity must be launched with extras; if getExtras() returns null this line throws
        // a NullPointerException, and a missing orderId key leaves orderId null for submit.
        orderId = getIntent().getExtras().getString("orderId");
        organizationId = getIntent().getExtras().getString("organizationId");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        teamListView = (RecyclerView) findViewById(R.id.superRy);
        srlList = (SmartRefreshLayout) findViewById(R.id.srl_list);
        done_tv = (TextView) findViewById(R.id.done_tv);
        done_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        teamListView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        teamListView.setLayoutManager(linearLayoutManager);

        mteamAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                // mteamAdapter is read when a holder is created, which happens after the
                // assignment above has completed, so each holder receives the live adapter.
                return new AssignTeamListViewHolder(new ArrayList(), mteamAdapter);
            }
        };

        teamListView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1.0F, 10));
        teamListView.setAdapter(mteamAdapter);
        mteamAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Keeps the choice single: a tap at position 2 in four rows checks index 2 and
                // unchecks 0, 1 and 3, then the whole list is redrawn.
                List<TeamBean> items = mteamAdapter.getItems();
                for (int i = 0; i < mteamAdapter.getItems().size(); i++) {
                    if (position == i) {
                        items.get(i).ischeck = true;
                    } else {
                        items.get(i).ischeck = false;
                    }
                }
                mteamAdapter.notifyDataSetChanged();
            }
        });


        //刷新
        srlList.setRefreshHeader(new ClassicsHeader(this));
        srlList.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新/上拉加载
        srlList.setEnableRefresh(true);//启用刷新
        srlList.setEnableLoadMore(true);//启用加载
        // Allows the pull-up load even when the loaded rows don't fill the screen, so a short
        // first page can still ask for more.
        srlList.setEnableLoadMoreWhenContentNotFull(true);
        srlList.setReboundDuration(400);
        srlList.setHeaderTriggerRate(1);// 触发刷新距离 与 HeaderHeight 的比率1.0
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over: page goes back to 1, and both the buffer list and the
                // adapter are emptied before the first page is fetched again.
                page = 1;
                teamList.clear();
                mteamAdapter.clear();
                mteamAdapter.notifyDataSetChanged();
                handleData();
            }
        });
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the buffer is cleared here; the adapter keeps earlier pages, so the next
                // response is appended below them.
                page++;
                teamList.clear();
                handleData();
            }
        });
    }

    /**
     * 提交指派到接口
     */
    private void submit() {
        List<TeamBean> indexs = mteamAdapter.getItems();
        long doctorId = -1;
        boolean successFlag = false;

        // Keeps the doctorId of the checked row; the click handler allows at most one. doctorId
        // stays -1 only when none is checked, and the guard below then prompts instead of sending.
        for (int i = 0; i < mteamAdapter.getItems().size(); i++) {
            if (((TeamBean) mteamAdapter.getItem(i)).ischeck) {
                doctorId = ((TeamBean) mteamAdapter.getItem(i)).doctorId;
                successFlag = true;
            }
        }
    if (!successFlag){
        ToastUtils.show("请选择指派的人员");
        return;
    }
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("doctorId", doctorId);

        Log.i(TAG, "submit: param" + GsonUtils.toString(param));
        // Sends the two values as one JSON object body; for example, orderId "A1" and doctorId 42
        // become an object with those two fields.
        XHttp.postJson(AccountAPI.class)
                .serviceAssign(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(param)))
                .enqueue(new XCallback<JsonElement>() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("指派成功");
                        Intent intent = new Intent();
                        // Reports success to the activity that started this one for a result; the
                        // empty intent carries no data beyond the RESULT_OK code.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, JsonElement data) {
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.show(msg);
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
        // Requests page `page` with a page size of 10, filtered by the logged-in doctor's
        // organizationId (turned into a string) and teamId, and the presenter reports back through
        // the callbacks below.
        mPersonalPresenter = PresenterManager.getInstance().getPersonalPresenter();
        mPersonalPresenter.getTeamBeanList(new IBaseCallback<MyTeamBean>() {
            @Override
            public void onError(String errMsg) {
                ToastUtils.show(errMsg);
                ProgressDialogUtils.closeHUD();
                // Undoes the increment made by load-more, so pulling up again retries the same
                // page; page never goes below 1.
                if (page > 1) {
                    page--;
                }
                if (srlList != null) {
                    srlList.finishRefresh();
                    srlList.finishLoadMore();
                }
            }

            @Override
            public void onLoading() {
                ProgressDialogUtils.showHUD(AssignServiceActivity.this, "加载中");
            }

            @Override
            public void onSuccess(MyTeamBean item) {
                ProgressDialogUtils.closeHUD();
                // An empty or missing records list adds nothing, yet the spinners are still
                // stopped below so neither gesture stays in its loading state.
                if (item != null && item.records != null && item.records.size() > 0) {
                    teamList.addAll(item.records);
                    mteamAdapter.addAll(teamList);
                }
                mteamAdapter.notifyDataSetChanged();
                if (srlList != null) {
                    srlList.finishRefresh();
                    srlList.finishLoadMore();
                }
            }
        }, "" + UserManager.getDoctor().organizationId, page, 10,  UserManager.getDoctor().teamId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}

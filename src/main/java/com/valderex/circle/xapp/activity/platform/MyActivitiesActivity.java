/*
 * Shows the user's own activities as a paged list, 10 rows per request, with pull-to-refresh and
 * load-more. getMyActivities is the single loader, and mPage decides whether an answer replaces or
 * extends the rows. mList is kept in step with the adapter so a row position can be mapped back to
 * its bean. Tapping a row opens a details dialog. The exit action opens a confirm dialog;
 * confirming posts a cancel request and then reloads from page 1.
 */
package com.valderex.circle.xapp.activity.platform;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.ActivitiesAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.platform.MyActivitiesBean;
import com.valderex.circle.xapp.dialog.ActivitiesDialog;
import com.valderex.circle.xapp.dialog.ExitActivitiesDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.superrecyclerview.SuperRecyclerView;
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

@Route(path = "/activities/MyActivitiesActivity")
public class MyActivitiesActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private SuperRecyclerView superRyList;
    private WrapperRcAdapter mAdapter;
    private ActivitiesAdapter activitiesAdapter;
    /**
     * Starts at 1 for the first request from handleData. Refresh resets it to 1 and load-more
     * increments it.
     */
    private int mPage = 1;
    /**
     * Holds the same beans, in the same order, as mAdapter. Both are cleared and filled together,
     * so item positions index straight into this list.
     */
    private List<MyActivitiesBean> mList;
    /**
     * Holds the most recently shown exit dialog; getExit attaches its confirm listener to whatever
     * this field refers to at that moment.
     */
    private ExitActivitiesDialog exit;
    private SmartRefreshLayout srlPlatform;
    @Override
    public Object getContentView() {
        return R.layout.activity_my_activities;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的活动");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        superRyList = findViewById(R.id.superRy);
        srlPlatform = (SmartRefreshLayout)findViewById(R.id.srl_platform);
        superRyList.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager llm = new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        superRyList.setLayoutManager(llm);


        mList = new ArrayList<>();
        activitiesAdapter = new ActivitiesAdapter();
        // Every row uses the one ActivitiesAdapter instance created above, so its click listener
        // is set once for all rows.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return activitiesAdapter;
            }
        };
        srlPlatform.setRefreshHeader(new ClassicsHeader(this));
        srlPlatform.setRefreshFooter(new ClassicsFooter(this));
        srlPlatform.setEnableRefresh(true);
        srlPlatform.setEnableLoadMore(true);
        // Load-more can still be triggered when the first page does not fill the screen, so a
        // short first page can be followed by another request.
        srlPlatform.setEnableLoadMoreWhenContentNotFull(true);
        srlPlatform.setReboundDuration(400);
        srlPlatform.setHeaderTriggerRate(1);

        activitiesAdapter.setOnItemClickListener(new ActivitiesAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                ActivitiesDialog activities = ActivitiesDialog.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("title",mList.get(position).getName());
                bundle.putString("name", mList.get(position).getMyName());
                // The dialog gets the period as a single string, start and end joined by "~".
                bundle.putString("time", mList.get(position).getExpiryStartDate()+"~"+mList.get(position).getExpiryEndDate());
                bundle.putInt("keepActivityJoinId", mList.get(position).getKeepActivityJoinId());
                activities.setArguments(bundle);
                activities.show(getSupportFragmentManager(), "activitiesDialog");
            }
            @Override
            public void exitClick(int position) {
                exit = ExitActivitiesDialog.newInstance();
                exit.show(getSupportFragmentManager(), "exitActivitiesDialog");
                // The dialog is shown before its listener is set. This works because the listener
                // is only needed once the user taps confirm.
                getExit(mList.get(position).getKeepActivityJoinId());
            }
        });
        srlPlatform.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1. Page 1 empties both the list and the adapter when its
                // answer arrives, so the new page does not land after stale rows.
                mPage = 1;

                getMyActivities();
            }
        });

        srlPlatform.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A failed request steps mPage back, so a retried load-more asks for the same page
                // again.
                mPage++;

                getMyActivities();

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
        getMyActivities();
    }

    /**
     * Refresh and load-more only set mPage before calling here. Every callback closes the progress
     * dialog and stops both the refresh header and the load-more footer, because either gesture
     * may have started the request.
     */
    private void getMyActivities(){
        ProgressDialogUtils.show(MyActivitiesActivity.this, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getMyActivities(6,mPage,10)
                .enqueue(new XCallback<List<MyActivitiesBean>>() {
                    @Override
                    public void onSuccess(List<MyActivitiesBean> result) {
                        ProgressDialogUtils.closeHUD();
                        // A null answer leaves the rows as they were but still falls through to
                        // stop the refresh and load-more spinners.
                        if (result!=null){
                            if (mPage == 1) {
                                mList.clear();
                                mAdapter.clear();
                            }
                            mList.addAll(result);
                            mAdapter.addAll(result);
                            // The adapter is attached to the list only on the first successful
                            // answer, so the list has no adapter until then.
                            if (superRyList.getAdapter() != mAdapter) {
                                superRyList.setAdapter(mAdapter);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        if (srlPlatform!=null){
                            srlPlatform.finishRefresh();
                            srlPlatform.finishLoadMore();
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<MyActivitiesBean> result) {
                        ToastUtils.show(errMsg);
                        ProgressDialogUtils.closeHUD();
                        // Undoes the load-more increment: if page 3 fails, mPage drops back to 2,
                        // and the next load-more asks for 3 again. Page 1 is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                        if (srlPlatform!=null){
                            srlPlatform.finishRefresh();
                            srlPlatform.finishLoadMore();
                        }
                    }
                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtils.show(errMsg);
                        if (mPage > 1) {
                            mPage--;
                        }
                        ProgressDialogUtils.closeHUD();
                        if (srlPlatform!=null){
                            srlPlatform.finishRefresh();
                            srlPlatform.finishLoadMore();
                        }
                    }
                });
    }
    /**
     * Only sets the confirm action on the current exit dialog; nothing is sent until the user
     * confirms, and the dialog is dismissed right after the request is queued.
     */
    private void getExit(Integer keepActivityJoinId){

        exit.setOnItemClickListener(new ExitActivitiesDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                getExitActivities(keepActivityJoinId);
                exit.dismiss();
            }
        });
    }
    /**
     * Sends the join id as a JSON object with the single key "activityJoinId". On success the list
     * restarts at page 1; on error only a toast is shown and the rows stay as they are.
     */
    private void getExitActivities(Integer keepActivityJoinId){
        Map<String,Object> params=new HashMap<>();
        params.put("activityJoinId",keepActivityJoinId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params));
        XHttp.postNormal(ServiceAPI.class)
                .getActivityCancel(body)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse result) {
                        ProgressDialogUtils.closeHUD();
                        // The rows are emptied and redrawn before the reload, so the cancelled
                        // activity disappears at once rather than when page 1 comes back.
                        mPage = 1;
                        mList.clear();
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                        getMyActivities();

                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, XResponse result) {
                        ToastUtils.show(errMsg);
                        ProgressDialogUtils.closeHUD();
                    }
                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtils.show(errMsg);
                        ProgressDialogUtils.closeHUD();
                    }
                });
    }
}

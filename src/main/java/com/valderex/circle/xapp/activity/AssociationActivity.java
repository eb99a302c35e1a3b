/*
 * Lists association training items for the current doctor's type from
 * ServiceAPI.getAssociationList, ten per page, in a pull-to-refresh layout. Tapping an item opens
 * AWebActivity with that item's hrefUrl. handleData does the first load. A pull-down refresh
 * clears the list and reloads page 1. Every successful reply appends to mAssociation, so the clear
 * before a refresh is what keeps items from repeating.
 */
package com.valderex.circle.xapp.activity;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.AssociationAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.AssociationBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.base.activity.AWebActivity;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学术交流   协会培训
 */
public class AssociationActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private SmartRefreshLayout srlAssociation;
    private RecyclerView rvAssociation;
    private ConstraintLayout constraintLayout_empty;
    /**
     * Passed to the adapter. onSuccess only appends to it; the refresh handler is the only place
     * it is cleared.
     */
    private List<AssociationBean> mAssociation;
    private AssociationAdapter associationAdapter;
    /**
     * One-based page number sent with a page size of 10.
     */
    private int page = 1;


    @Override
    public Object getContentView() {
        return R.layout.activity_association;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("协会培训");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).
                setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        constraintLayout_empty = findViewById(R.id.constraintLayout_empty);
        srlAssociation = findViewById(R.id.srl_association);
        rvAssociation = findViewById(R.id.rv_association);
        rvAssociation.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0, 10));
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvAssociation.setLayoutManager(manager1);

        mAssociation = new ArrayList<>();
        associationAdapter = new AssociationAdapter(this, mAssociation);
        rvAssociation.setAdapter(associationAdapter);
        associationAdapter.setOnItemClickListener(new AssociationAdapter.OnItemClickListener() {
            @Override
            public void getItem(int postion) {
                // postion indexes mAssociation, and the item's hrefUrl is passed as the "h5" extra
                // with a fixed "title" extra.
                Intent intent = new Intent(AssociationActivity.this, AWebActivity.class);
                intent.putExtra("title", "协议培训");
                intent.putExtra("h5", mAssociation.get(postion).getHrefUrl());
                startActivity(intent);
            }
        });
        //刷新样式
        srlAssociation.setRefreshHeader(new ClassicsHeader(AssociationActivity.this));
        srlAssociation.setRefreshFooter(new ClassicsFooter(AssociationActivity.this));
        srlAssociation.setEnableRefresh(true);
        // Load-more is turned off here and never turned on in this class, so the load-more
        // listener below is not triggered while this setting holds.
        srlAssociation.setEnableLoadMore(false);
        srlAssociation.setEnableLoadMoreWhenContentNotFull(false);
        srlAssociation.setReboundDuration(400);
        srlAssociation.setHeaderTriggerRate(1);
        srlAssociation.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Cleared before the request because onSuccess appends. Without this, a refresh
                // would add page 1 a second time.
                mAssociation.clear();
                associationAdapter.notifyDataSetChanged();
                getAssociationList();
            }
        });
        srlAssociation.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Raised before the request; the error callbacks leave it as it is.
                page++;
                getAssociationList();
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
        // First load, into an empty list with page 1.
        getAssociationList();
    }

    private void getAssociationList() {
        ProgressDialogUtils.showHUD(mContext, "加载中");

        XHttp.postNormal(ServiceAPI.class).getAssociationList(
                UserManager.getDoctor().doctorType,
                page,
                10)
                .enqueue(new XCallback<List<AssociationBean>>() {
                    @Override
                    public void onSuccess(List<AssociationBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // A null or empty reply shows the empty panel and hides the whole refresh
                        // layout, whatever page was requested.
                        if (data != null && data.size() > 0) {
                            constraintLayout_empty.setVisibility(View.GONE);
                            srlAssociation.setVisibility(View.VISIBLE);
                            mAssociation.addAll(data);
                            associationAdapter.notifyDataSetChanged();
                        } else {
                            constraintLayout_empty.setVisibility(View.VISIBLE);
                            srlAssociation.setVisibility(View.GONE);
                        }
                        // Both spinners are finished because either action may be in progress.
                        if (srlAssociation != null) {
                            srlAssociation.finishRefresh();
                            srlAssociation.finishLoadMore();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<AssociationBean> data) {
                        // Errors leave the list and panel visibility unchanged; only the HUD, a
                        // toast and the spinners are handled.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        if (srlAssociation != null) {
                            srlAssociation.finishRefresh();
                            srlAssociation.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String errStr) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errStr);
                        if (srlAssociation != null) {
                            srlAssociation.finishRefresh();
                            srlAssociation.finishLoadMore();
                        }
                    }
                });
    }
}

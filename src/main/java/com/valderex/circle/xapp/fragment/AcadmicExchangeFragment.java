/*
 * Shows a paged, pull-to-refresh list of collected items in a SuperRecyclerView. bindViews sets up
 * the list and a SimpleRcAdapter that creates a new LearningAdapter holder for each view type.
 * handleData then wraps both in XRecyclerViewUtils: its refresh callback always asks for page 1,
 * and its load-more callback asks for the page it is given. getCollection fetches one page and
 * hands the records back to utils, so bindViews must run before handleData.
 */
package com.valderex.circle.xapp.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.LearningAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.CollectionBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class AcadmicExchangeFragment extends XFragment{

    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private int state;
    /**
     * Created in handleData. getCollection's callbacks report to it, so no request may start
     * before handleData has run.
     */
    private XRecyclerViewUtils utils;

    public static AcadmicExchangeFragment newInstance() {

        return new AcadmicExchangeFragment();
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_hotspot_list;
    }

    @Override
    public void bindViews() {

        // Switches the host activity's status bar to light mode as soon as the views are bound.
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView =  mRootView.findViewById(R.id.superRy);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(manager);
        ColorListItemDecoration colorListItemDecoration = new ColorListItemDecoration(mContext, 1, 0.5f, 10);
        superRecyclerView.addItemDecoration(colorListItemDecoration);
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new LearningAdapter();
            }
        };
    }
    @Override
    public void handleData() {
        super.handleData();
        // Refresh ignores the page it is given and always requests page 1, so a refresh after
        // several load-more calls starts again from the top of the list.
        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getCollection(1);
            }

            @Override
            public void onLoadMore(int page) {
                getCollection(page);
            }
        }).showMore(10);
        // call() starts the first load; until then the list stays empty.
        utils.call();
    }

    /**
     * A fresh list is made for each request. A null response, or null vos, still reaches
     * utils.onSuccess as an empty list. The error paths close the HUD, show a toast and end the refresh.
     */
    private void getCollection(final int page) {
        List list = new ArrayList<>();
        // A HUD is shown for every page request, load-more included, and each callback branch
        // closes it.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getCollection(page, 10, 3,2,6)
                .enqueue(new XCallback<CollectionBean>() {
                    @Override
                    public void onSuccess(CollectionBean response) {
                        ProgressDialogUtils.closeHUD();
                        if (response!=null&&response.getMessageContentHomePageVos()!=null){
                            list.addAll(response.getMessageContentHomePageVos().getRecords());
                        }
                        utils.onSuccess(list);
                    }

                    @Override
                    public void onErrCode(String code, String msg, CollectionBean response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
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
}

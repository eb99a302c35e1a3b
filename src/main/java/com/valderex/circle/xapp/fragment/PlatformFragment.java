/*
 * Lists activities for the id taken from the fragment arguments, paging with a SmartRefreshLayout
 * rather than the XRecyclerViewUtils pager used by the other list fragments. bindViews wires the
 * views, a single PlatformAdapter holder, and refresh and load-more listeners that both end in
 * getActivitiesList. getActivitiesList requests page mPage with a size of 10. mPage, mList and the
 * adapter contents form the shared state: refresh resets them, load-more advances mPage, successes
 * append items, and failures step mPage back. An empty first page replaces the list with the
 * empty-state layout.
 */
package com.valderex.circle.xapp.fragment;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.PlatformAdapter;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.platform.ActivitiesListBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PlatformFragment extends XFragment {
  public static PlatformFragment newInstance() {
    PlatformFragment fragment = new PlatformFragment();
    return fragment;

  }

  /**
   * Shown instead of the list when page 1 comes back empty.
   */
  private ConstraintLayout constraintLayoutEmpty;

  private SmartRefreshLayout srlPlatform;
  private WrapperRcAdapter adapter;
  private SuperRecyclerView superRecyclerView;
  private PlatformAdapter platformAdapter;
  /**
   * Holds every item appended across pages and is kept in step with the adapter: both grow on each
   * non-empty success, and both are cleared on refresh.
   */
  private List<ActivitiesListBean> mList;
  private String id;
  /**
   * One-based number of the page to request. It never drops below 1, because the failure paths
   * only decrement it when it is above 1.
   */
  private int mPage = 1;

  @Override
  public Object getContentView() {
    return R.layout.fragment_platform;
  }

  @Override
  public void bindViews() {
    superRecyclerView = mRootView.findViewById(R.id.superRy);
    srlPlatform = mRootView.findViewById(R.id.srl_platform);
    constraintLayoutEmpty = mRootView.findViewById(R.id.constraintLayout_empty);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    superRecyclerView.setLayoutManager(layoutManager);// 设置布局
    superRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.5f, 10));
    mList = new ArrayList<>();
    platformAdapter = new PlatformAdapter();
    // bridge_createViewHolder returns the same platformAdapter instance for every view type, so
    // the click listener set on it below is the one in effect.
    adapter = new SimpleRcAdapter() {
      @Override
      public IBaseViewHolder bridge_createViewHolder(int viewType) {
        return platformAdapter;
      }
    };
    // The adapter is attached directly here because srlPlatform, not a pager, drives the paging in
    // this fragment.
    superRecyclerView.setAdapter(adapter);
    platformAdapter.setOnItemClickListener(new PlatformAdapter.OnItemClickListener() {
      @Override
      public void itemClick(int i) {

      }
    });
    //下拉刷新
    srlPlatform.setRefreshHeader(new ClassicsHeader(getContext()));// 设置刷新头
    srlPlatform.setRefreshFooter(new ClassicsFooter(getContext()));// 设置加载更多
    srlPlatform.setEnableRefresh(true);// 设置是否启用下拉刷新功能
    srlPlatform.setEnableLoadMore(true);// 设置是否启用上拉加载功能
    srlPlatform.setEnableLoadMoreWhenContentNotFull(true);// 设置是否在内容不满一页时允许上拉加载
    srlPlatform.setReboundDuration(400); // 设置回弹动画时长
    srlPlatform.setHeaderTriggerRate(1.0F); // 设置触发刷新距离与头部高度的比率
    srlPlatform.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset and both lists are cleared before the request, so a refresh does not
        // append page 1 after the old rows.
        mPage = 1;
        mList.clear();
        adapter.clear();
        getActivitiesList();
      }
    });
    srlPlatform.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so the next page is fetched. It is lowered again when that
        // page fails, but not when it comes back empty.
        mPage++;
        getActivitiesList();
      }
    });
  }

  @Override
  public void handleData() {
    super.handleData();
    if (getArguments() != null) {

      // id is read only when arguments exist. Without arguments no request is made on open, and id
      // stays null for any later refresh or load-more request.
      id = getArguments().getString("id");
      getActivitiesList();
    }


  }

  private void getActivitiesList() {
    // The page size is fixed at 10, and mPage and id are read when the request is built.
    XHttp.postNormal(ServiceAPI.class)
      .getActivitiesList(mPage, 10, 6, id)
      .enqueue(new XCallback<List<ActivitiesListBean>>() {

        @Override
        public void onSuccess(List<ActivitiesListBean> bean) {
          Log.d("nSuccess: user", "getDoctorInfo: user" + bean);
          // A non-empty page shows the list, hides the empty view and appends the items. For
          // example, a 10-item page 2 after a 10-item page 1 takes both mList and the adapter to
          // 20.
          if (bean != null && bean.size() > 0) {
            constraintLayoutEmpty.setVisibility(View.GONE);
            superRecyclerView.setVisibility(View.VISIBLE);
            mList.addAll(bean);
            adapter.addAll(bean);
            adapter.notifyDataSetChanged();

          } else {

            // An empty page after the first leaves the list and the visibility unchanged. So after
            // an empty page 3, the next load-more asks for page 4.
            if (mPage == 1) {
              superRecyclerView.setVisibility(View.GONE);
              constraintLayoutEmpty.setVisibility(View.VISIBLE);
            }
          }

          // Both finish calls run whichever gesture started the request, which ends any refresh or
          // load-more indicator that is showing.
          if (srlPlatform != null) {
            srlPlatform.finishRefresh();//结束刷新
            srlPlatform.finishLoadMore();//结束加载更多
          }

        }

        @Override
        public void onErrCode(String code, String msg, List<ActivitiesListBean> datas) {
          ToastUtils.show(msg);
          // Stepping mPage back makes the next load-more retry the failed page. For example, if
          // page 3 fails, mPage returns to 2, and the next gesture requests page 3 again.
          if (mPage > 1) {
            mPage--;
          }

          if (srlPlatform != null) {
            srlPlatform.finishRefresh();//结束刷新
            srlPlatform.finishLoadMore();//结束加载更多
          }
        }

        @Override
        public void onFailure(String msg) {
          // Transport failures take the same path as server error codes: a toast, the same page
          // rollback, and ending both indicators.
          ToastUtils.show(msg);
          if (mPage > 1) {
            mPage--;
          }
          if (srlPlatform != null) {
            srlPlatform.finishRefresh();//结束刷新
            srlPlatform.finishLoadMore();//结束加载更多
          }
        }
      });
  }

}

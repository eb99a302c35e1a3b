/*
 * Shows a paged, vertically scrolling list built from the professorCurriculums section of a
 * CollectionBean response, with rows supplied by ExpertLectureAdapter. bindViews prepares the
 * SuperRecyclerView and the adapter. handleData hands both to an XRecyclerViewUtils pager whose
 * refresh and load-more callbacks call getCollection. getCollection shows a loading HUD, requests
 * one page of size 10, and reports the outcome to the pager with onSuccess or onFail.
 */
package com.valderex.circle.xapp.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.adapter.ExpertLectureAdapter;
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

public class LectureFragment extends XFragment {
  public static LectureFragment newInstance() {
    LectureFragment fragment = new LectureFragment();
    return fragment;

  }
  private SuperRecyclerView superRecyclerView;
  private int state;
  private WrapperRcAdapter adapter;
  private XRecyclerViewUtils utils;
  @Override
  public Object getContentView() {
    return R.layout.fragment_hotspot_list;
  }

  @Override
  public void bindViews() {
    StatusBarUtil.statusBarLightMode(getActivity());
    superRecyclerView = mRootView.findViewById(R.id.superRy);
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    superRecyclerView.setLayoutManager(layoutManager);// 设置布局
    superRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.5f, 10));
    // The adapter is created but not set on the view here; the pager built in handleData receives
    // it, so handleData depends on this field and superRecyclerView already being assigned.
    adapter = new SimpleRcAdapter() {
      @Override
      public IBaseViewHolder bridge_createViewHolder(int viewType) {
        return new ExpertLectureAdapter();
      }
    };
  }

  @Override
  public void handleData() {
    super.handleData();
    // showMore receives the same 10 that getCollection sends as its page size.
    utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
      @Override
      public void onRefresh(int page) {
        // A refresh always restarts from page 1, whatever page the pager passes in.
        getCollection(1);
      }

      @Override
      public void onLoadMore(int page) {
        getCollection(page);

      }
    }).showMore(10);
    utils.call();
  }

  private void getCollection(int current) {
    // A fresh list is built on each call, so only the current page is passed to the pager. If the
    // bean or its professorCurriculums section is null, an empty list is still reported as a
    // success.
    List list = new ArrayList<>();
    // Every callback closes this HUD before doing anything else, so neither a success nor a
    // failure leaves it on screen.
    ProgressDialogUtils.showHUD(mContext, "加载中");
    // The fourth argument is 4 here, against 3 in HotspotTrackingFragment and 1 in
    // QualityFragment; the remaining arguments are the same across the three fragments.
    XHttp.postNormal(ServiceAPI.class).getCollection(current, 10, 3, 4, 6).enqueue(new XCallback<CollectionBean>() {
      @Override
      public void onSuccess(CollectionBean bean) {
        ProgressDialogUtils.closeHUD();
        if (bean != null && bean.getProfessorCurriculums()!=null) {
          list.addAll(bean.getProfessorCurriculums().getRecords());
        }
        utils.onSuccess(list);
      }

      @Override
      public void onErrCode(String code, String msg, CollectionBean bean) {
        ProgressDialogUtils.closeHUD();
        // Both failure callbacks show the message as a toast and call utils.onFail, so server
        // error codes and transport failures look the same to the pager.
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

/*
 * Shows one tab's exchange codes in a paging RecyclerView. newInstance stores the tab index under
 * "state", and bindViews reads it and sets up a vertical list whose rows are bound by
 * ExchangeCodeAdapter. handleData hands the view and adapter to XRecyclerViewUtils, whose refresh
 * and load-more callbacks both call getExchangeCode with the page number to fetch. Each response
 * goes back to utils through onSuccess or onFail, and the progress dialog is closed on every path.
 */
package com.dalmevex.account.xapp.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.ExchangeCodeAdapter;
import com.dalmevex.account.xapp.bean.ExchangeCodeBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.UserManager;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.List;

public class ExchangeCodeFragment extends XFragment {
    private SuperRecyclerView mSuperRecyclerView;
    private WrapperRcAdapter mExchangeCodeAdapter;
    private XRecyclerViewUtils utils;
    /**
     * Status sent to the server, derived from state; it keeps its value between requests.
     */
    private int status;
    private int state;

    /**
     * Use this factory so that "state" is in the arguments; bindViews reads getArguments(), which
     * is null for a fragment built without arguments.
     */
    public static ExchangeCodeFragment newInstance(Bundle bundle) {
        ExchangeCodeFragment exchangeCodeFragment = new ExchangeCodeFragment();
        exchangeCodeFragment.setArguments(bundle);
        return exchangeCodeFragment;
    }


    @Override
    public Object getContentView() {
        return R.layout.fragment_exchange_code;
    }


    @Override
    public void bindViews() {
        // Bundle.getInt gives 0 when the key is absent, so a missing index loads tab 0's list.
        state = getArguments().getInt("state");
        mSuperRecyclerView = mRootView.findViewById(R.id.superRy);
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 0, 10));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSuperRecyclerView.setLayoutManager(linearLayoutManager);
        // Every row, whatever its view type i, is bound by a new ExchangeCodeAdapter.
        mExchangeCodeAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int i) {
                return new ExchangeCodeAdapter();
            }
        };
        mSuperRecyclerView.setAdapter(mExchangeCodeAdapter);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Refresh and load-more share one request path; only the page number from utils differs.
        utils = new XRecyclerViewUtils(mSuperRecyclerView, mExchangeCodeAdapter,
                new XRecyclerViewUtils.CallBack() {
                    @Override
                    public void onRefresh(int nextPage) {
                        getExchangeCode(nextPage);
                    }

                    @Override
                    public void onLoadMore(int nextPage) {
                        getExchangeCode(nextPage);
                    }
                }).showMore(10);

        // call() comes after utils is assigned, so the response callbacks in getExchangeCode can
        // use it.
        utils.call();
    }

    private void getExchangeCode(int currentPage) {

        // 将标签页下标转换为接口的状态值
        if (state == 0) {
            // Tabs 0 and 1 send their own index, tab 2 sends 4, and any other state keeps the
            // previous status, which starts at 0.
            status = 0;
        } else if (state == 1) {
            status = 1;
        } else if (state == 2) {
            status = 4;
        }
        // Sends the page number, a page size of 10 (matching showMore(10)), the status and the
        // current user's id.
        XHttp.postNormal(AccountAPI.class).getExchangeCode(currentPage
                , 10,status,
                UserManager.getUser().id
        ).enqueue(new XCallback<List<ExchangeCodeBean>>() {
            @Override
            public void onSuccess(List<ExchangeCodeBean> exchangeCodeBeans) {
                // The progress dialog is closed here as well as on both error paths.
                ProgressDialogUtils.closeHUD();
                Log.d("nSuccess: user", "getDoctorInfo: user" + exchangeCodeBeans);
              // utils replaces the rows on the first page and appends later pages.
              utils.onSuccess(exchangeCodeBeans);




            }

            @Override
            public void onErrCode(String code, String msg, List<ExchangeCodeBean> data) {
                // On an error or failure the progress dialog is closed, the message is shown and
                // utils ends the refresh or load-more.
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                utils.onFail();
                }

            @Override
            public void onFailure(String error) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(error);
                utils.onFail();
          }
        });
    }

}

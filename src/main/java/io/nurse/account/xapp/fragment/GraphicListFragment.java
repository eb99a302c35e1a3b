/*
 * Lists graphic consultations for one status, chosen by the int "state" argument, in a
 * SuperRecyclerView whose paging is driven by XRecyclerViewUtils. handleData builds an adapter
 * whose rows are GraphiclistViewHolder instances created with that state. It then hands the
 * adapter to the utils, whose refresh and load-more callbacks call getGraphicList. Each page of
 * records goes back to utils.onSuccess, and errors go to utils.onFail. A RefreshAskListEvent makes
 * the list refresh.
 */
package io.nurse.account.xapp.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.GraphicConsultationDetailActivity;
import io.nurse.account.xapp.adapter.GraphiclistViewHolder;
import io.nurse.account.xapp.bean.GraphicListResponseBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GraphicListFragment extends XFragment {
    private WrapperRcAdapter adapter;

    private static final String TAG = "GraphicListFragment";
    /**
     * Action codes sent to the server. A state of 1, 2 or 3 maps to these three in that order.
     */
    private static final String TO_RECEIVE = "pend";  //待接诊
    private static final String TO_REPLAY = "stay";    //待回复
    private static final String REPLAYED = "already";   //已回复
    private int state;

    private SuperRecyclerView superRecyclerView;
    private XRecyclerViewUtils utils;

    /**
     * bindViews reads the int "state" from args. getInt falls back to 0 when the key is absent,
     * and 0 maps to no action.
     */
    public static GraphicListFragment getInstance(Bundle args) {
        GraphicListFragment fragment = new GraphicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GraphicConsultationDetailActivity.RefreshAskListEvent event) {
        if (event != null) {
            utils.onRefresh();
        }
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_graphic;
    }

    @Override
    public void bindViews() {
        state = getArguments().getInt("state");
        StatusBarUtil.statusBarLightMode(getActivity());
        superRecyclerView = mRootView.findViewById(R.id.superRy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 2, 10));
    }

    @Override
    public void handleData() {
        super.handleData();
        SimpleRcAdapter rcAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int type) {
                return new GraphiclistViewHolder(state);
            }
        };
        adapter = rcAdapter;
        // utils is assigned before any fetch because every response handler reports back through
        // it. showMore(10) matches the limit of 10 sent with each request.
        utils = new XRecyclerViewUtils(superRecyclerView, rcAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                // Refresh ignores the page number it is given and always asks for page 1.
                getGraphicList(1);

            }

            @Override
            public void onLoadMore(int page) {
                getGraphicList(page);
            }

        }).showMore(10);
        utils.call();
    }

    private void getGraphicList(int page) {
        // A new list is built on each call, so utils.onSuccess receives only the records of this
        // one page.
        List list = new ArrayList<>();


        String option = "";
        // Any state other than 1, 2 or 3 leaves option empty, and the request is still sent with
        // that empty action.
        if (state == 1) {
            option = TO_RECEIVE;
        } else if (state == 2) {
            option = TO_REPLAY;
        } else if (state == 3) {
            option = REPLAYED;
        }


        Map<String, Object> params = new HashMap<>();
        params.put("action", option);
        params.put("page", page);
        params.put("limit", 10);
        Log.i(TAG, "getGraphicList: param" + GsonUtils.toString(params));

        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getGraphicinforList(option, page, 10).enqueue(new XCallback<GraphicListResponseBean>() {
            @Override
            public void onSuccess(GraphicListResponseBean body) {
                Log.d(TAG, "onSuccess: findListByNurse" + body);
                ProgressDialogUtils.closeHUD();
                if (body != null && body.records != null) {
                    list.addAll(body.records);
                    utils.onSuccess(list);
                }
            }

            @Override
            public void onErrCode(String code, String msg, GraphicListResponseBean body) {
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

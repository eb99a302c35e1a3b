/*
 * Shows a paged list of visit records in the "received" state for the current doctor's team,
 * narrowed by type, id and time filters. XRecyclerViewUtils drives the paging: its refresh and
 * load-more callbacks call getSubmittedList with a page number, and the network callbacks hand the
 * results or failures back to it. Filter values arrive as ScreenReceivedEven events on the main
 * thread and are stored in the type, time and id_2 fields. Every later request reads those fields,
 * so a filter stays in force for refreshes and further pages until the next event replaces it.
 */
package io.nurse.account.xapp.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.SubmittedAdapter;
import io.nurse.account.xapp.bean.ScreenReceivedEven;
import io.nurse.account.xapp.bean.visit.SubmittedListBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已接受/已完成
 */
public class ReceivedFragment extends XFragment {
    private SuperRecyclerView mSuperRecyclerView;
    private WrapperRcAdapter mSubmittedAdapter;
    private TextView screen;
    /**
     * type, time and id_2 hold the active filter; they start as empty strings and are sent
     * unchanged in every getVisit request.
     */
    private String type = "";
    private String time = "";
    private String id_2 = "";
    private int sign = 0;
    private XRecyclerViewUtils utils;


    public static ReceivedFragment getInstance() {
        return new ReceivedFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScreenReceivedEven info) {
        // A null event is ignored, so the current filter and rows stay as they are.
        if (info == null) return;
        time = info.getTime();
        // The literal string "null" as an id is stored as an empty id rather than passed on to the
        // server.
        if (info.getId().equals("null")) {
            id_2 = "";
        } else {
            id_2 = info.getId();
        }
        // A type of "全部" and an empty type both clear the type filter; for example, an event with
        // type "全部" leaves type as "".
        if (!TextUtils.isEmpty(info.getType())) {
            if (!info.getType().equals("全部")) {
                type = info.getType();
            } else {
                type = "";
            }
        } else {
            type = "";
        }
        // A filter reloads page 1 through utils, which replaces the rows.
        sign = 1;
        utils.onRefresh();
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_received;
    }

    @Override
    public void bindViews() {
        mSuperRecyclerView = (SuperRecyclerView) mRootView.findViewById(R.id.superRy);
        //用户筛选按钮
        screen = (TextView) mRootView.findViewById(R.id.tv_screen);
        screen.setVisibility(View.GONE);
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0, 10));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(linearLayoutManager);
        // One SubmittedAdapter instance is created here, and bridge_createViewHolder returns that
        // same instance for every view type.
        SubmittedAdapter submittedAdapter = new SubmittedAdapter();
        mSubmittedAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return submittedAdapter;
            }
        };
        // Refresh and load more reset sign to 0. Both the page size of
        // 10 here and the request limit of 10 must change together.
        utils = new XRecyclerViewUtils(mSuperRecyclerView, (SimpleRcAdapter) mSubmittedAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                sign = 0;
                getSubmittedList(1);

            }

            @Override
            public void onLoadMore(int page) {
                sign = 0;
                getSubmittedList(page);
            }
        }).showMore(10);
        utils.call();

    }

    @Override
    public void handleData() {
        super.handleData();
    }

    /**
     * 获取已接收列表
     *
     * @param page 页码
     */
    private void getSubmittedList(int page) {
        // Every request sends the current filter fields, the fixed page size of 10 and the team id
        // from UserManager.getDoctor(). The HUD opened here is closed in each of the three
        // callbacks, so any new exit path must close it too.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getVisit(6, "received", type, page, 10, id_2, time, UserManager.getDoctor().teamId)
                .enqueue(new XCallback<List<SubmittedListBean>>() {
                    @Override
                    public void onSuccess(List<SubmittedListBean> submittedListBeans) {
                        ProgressDialogUtils.closeHUD();
                        // utils owns the rows and the paging state.
                        utils.onSuccess(submittedListBeans);
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<SubmittedListBean> submittedListBeans) {
                        // On a server error code the list that comes with it is ignored; the
                        // message is shown and utils is told that the page failed.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        utils.onFail();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // A transport failure is handled the same way as an error code: the HUD is
                        // closed, the message is shown and the failure is reported to utils.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        utils.onFail();
                    }
                });

    }

    /**
     * 是否使用 eventBus
     *
     * @return boolean
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}

/*
 * Paged list of follow-ups requested with the "progress" status, 10 rows per page.
 * XRecyclerViewUtils owns the paging: it calls back for refresh and load-more, and getFollowUpList
 * returns each outcome to it through onSuccess or onFail. Each request shows a progress HUD, and
 * every callback closes it before handing the result to utils.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.OngoingFollowAdapter;
import io.nurse.account.xapp.fragment.newfragment.entity.FlupBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.List;

public class OngoingFollowActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;

    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    /**
     * Created in bindViews; onResume relies on it already existing when it calls onRefresh.
     */
    private XRecyclerViewUtils utils;

    @Override
    public Object getContentView() {
        return R.layout.base_default_title_ry;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("进行中的随访");

        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OngoingFollowActivity.this.finish();
            }
        });

        superRecyclerView = findViewById(R.id.superRy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(this, 1, 0.5f, 10));

        // Every view type uses this single holder instance.
        OngoingFollowAdapter ongoingFollowAdapter = new OngoingFollowAdapter();
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int type) {
                return ongoingFollowAdapter;
            }
        };
        // A refresh always requests page 1 and ignores the page argument; load-more requests the
        // page that utils supplies.
        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getFollowUpList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getFollowUpList(page);
            }
        }).showMore(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
        // Page 1 is requested again on every resume, through utils so that it counts as a refresh.
        utils.onRefresh();
    }

    /**
     * 随访列表
     */
    private void getFollowUpList(int page) {
        // The HUD appears for both refresh and load-more requests.
        ProgressDialogUtils.showHUD(this, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getFlupList("progress", "", page, 10)
                .enqueue(new XCallback<List<FlupBean>>() {
                    @Override
                    public void onSuccess(List<FlupBean> entityList) {
                        ProgressDialogUtils.closeHUD();
                        // utils.onSuccess puts the rows into the adapter (a refresh replaces them,
                        // load-more appends); it is called even when the list is null.
                        utils.onSuccess(entityList);
                    }

                    // Errors close the HUD, show the message and end the refresh or load-more.
                    @Override
                    public void onErrCode(String code, String msg, List<FlupBean> data) {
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

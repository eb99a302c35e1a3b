/*
 * Shows the user's collected education items as a paged list with pull-to-refresh and pull-up
 * load-more, fetching each page from ServiceAPI.getCollected. Each result is appended both to
 * beanList and to the list adapter, and the two must stay in step because item taps read beanList
 * by adapter position. The page counter rises on load-more, returns to 1 on refresh or when a
 * FollowCollectionEven arrives, and steps back after a failed request. Tapping an item either
 * returns its link and name to the caller when typeJump is 7, or opens WebViewPropagandaActivity
 * for it.
 */
package io.nurse.account.xapp.fragment.newfragment.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.fragment.newfragment.adapter.PropagandaCollectAdapter;
import io.nurse.account.xapp.fragment.newfragment.entity.PropagandaBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropagandaCollectActivity extends XCompatActivity {


    private SuperRecyclerView rvList;

    private LayoutTitle mLayoutTitle;
    private WrapperRcAdapter recyclerCollectAdapter;
    /**
     * Mirror of the adapter's rows, indexed by the tapped position to find the item behind a tap.
     */
    private List<PropagandaBean> beanList;
    /**
     * 1-based page number sent with each request; it holds the last page asked for.
     */
    private int page = 1;
    private SmartRefreshLayout srl_list;
    private int typeJump;
    private int differenceType;

    @Override
    public Object getContentView() {
        return R.layout.activity_propaganda_collect;
    }

    /**
     * Posted after a collection is added or removed in WebViewPropagandaActivity, so the list is
     * rebuilt from page 1 to match the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowCollectionEven even) {
        if (even != null) {
            reload();
        }

    }

    /**
     * Both lists are cleared together before the refetch so positions keep matching. The notify
     * empties the screen at once instead of leaving the old rows visible until the response
     * arrives.
     */
    private void reload() {
        page = 1;
        beanList.clear();
        recyclerCollectAdapter.clear();
        recyclerCollectAdapter.notifyDataSetChanged();
        getCollect();
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的收藏");

        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        srl_list = (SmartRefreshLayout) findViewById(R.id.srl_list);
        rvList = (SuperRecyclerView) findViewById(R.id.rv_list);
        rvList.setBackgroundColor(getResources().getColor(R.color.white));
        rvList.addItemDecoration(new ColorListItemDecoration(this, LinearLayoutManager.VERTICAL, 0f, 10));
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (getIntent() != null) {
            // Both values come from a Bundle extra named "data" rather than from top-level extras;
            // inside it each defaults to 0.
            typeJump = getIntent().getBundleExtra("data").getInt("typeJump", 0);
            differenceType = getIntent().getBundleExtra("data").getInt("differenceType", 0);
        }
        beanList = new ArrayList<>();

        PropagandaCollectAdapter propagandaCollectAdapter = new PropagandaCollectAdapter();
        // Every view type gets the same PropagandaCollectAdapter object as its holder, so the
        // click listener set on it below covers every row.
        recyclerCollectAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return propagandaCollectAdapter;
            }
        };

        srl_list.setRefreshHeader(new ClassicsHeader(this));
        srl_list.setRefreshFooter(new ClassicsFooter(this));
        srl_list.setEnableRefresh(true);
        srl_list.setEnableLoadMore(true);
        // Lets pull-up load-more start even when the first page does not fill the screen.
        srl_list.setEnableLoadMoreWhenContentNotFull(true);
        srl_list.setReboundDuration(400);
        srl_list.setHeaderTriggerRate(1f);
        srl_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }
        });
        srl_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after the first page a pull-up moves page from 1 to 2 and appends
                // the second page's items.
                page++;
                getCollect();
            }
        });


        propagandaCollectAdapter.setOnItemClickListener(new PropagandaCollectAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // With typeJump 7 the screen acts as a picker. The caller gets result code 300
                // with the item's link and name, and this screen closes instead of opening the
                // detail.
                if (typeJump==7){
                    Intent intent = new Intent(PropagandaCollectActivity.this, NewFlupManageActivity.class);
                    intent.putExtra("path", beanList.get(position).getJumpUrl());
                    intent.putExtra("name", beanList.get(position).getMessageContent().getName());
                    setResult(300,intent);
                    finish();
                }else {
                    // The current collected flag is passed so the detail screen can label its
                    // toggle; a change made there comes back here through FollowCollectionEven.
                    Intent intent = new Intent(PropagandaCollectActivity.this, WebViewPropagandaActivity.class);
                    intent.putExtra("path", beanList.get(position).getJumpUrl());
                    intent.putExtra("refId", beanList.get(position).getMessageContent().getId());
                    intent.putExtra("isCollect", beanList.get(position).getIsCollect());
                    intent.putExtra("name", beanList.get(position).getMessageContent().getName());
                    intent.putExtra("differenceType", differenceType);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        // First fetch, for page 1; later fetches come from refresh, load-more and the event
        // handler.
        super.handleData();
        getCollect();
    }

    private void getCollect() {
        // The loading indicator is closed in all three callbacks: success, error code and failure.
        ProgressDialogUtils.showHUD(this, "加载中");
        XHttp.postNormal(ServiceAPI.class).getCollected(17, 10, page, 22).enqueue(new XCallback<List<PropagandaBean>>() {
            @Override
            public void onSuccess(List<PropagandaBean> data) {
                ProgressDialogUtils.closeHUD();
                // A null body adds nothing, but the refresh and load-more animations below are
                // still ended.
                if (data != null) {
                    beanList.addAll(data);
                    recyclerCollectAdapter.addAll(data);
                    // The adapter is attached once, so a load-more keeps the scroll position.
                    if (rvList.getAdapter() == null) {
                        rvList.setAdapter(recyclerCollectAdapter);
                    }
                    recyclerCollectAdapter.notifyDataSetChanged();

                }
                // Both are ended because the callback does not know whether a pull-down or a
                // pull-up started the request.
                if (srl_list != null) {
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }

            }

            @Override
            public void onErrCode(String errCode, String msg, List<PropagandaBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);

                // This undoes the load-more increment so the next pull-up asks for the same page
                // again. For example, a failed page 3 leaves page at 2, and the next pull-up
                // retries page 3. Page never drops below 1.
                if (page > 1) {
                    page--;
                }
                if (srl_list != null) {
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);

                // Same rollback as in onErrCode, so a failed load-more can be retried for the same
                // page.
                if (page > 1) {
                    page--;
                }
                if (srl_list != null) {
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }
            }
        });
    }
}

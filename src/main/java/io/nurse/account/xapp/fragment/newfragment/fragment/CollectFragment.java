/*
 * Shows a paged list of entries in a ListView inside a pull-to-refresh layout: the collected list
 * when type is 1, otherwise the full list. bindViews reads the arguments, wires the row click,
 * creates the shared list and adapter, configures the refresh layout, loads page 1 and then
 * registers the listeners. Refresh and EventBus events reset page to 1, clear the list and request
 * again, while load more raises page and appends. Both request methods share one flow: append the
 * results, attach the adapter on the first success, finish the refresh layout, and step page back
 * after a failed load more.
 */
package io.nurse.account.xapp.fragment.newfragment.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.base.activity.XFragment;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.fragment.newfragment.activity.NewFlupManageActivity;
import io.nurse.account.xapp.fragment.newfragment.activity.WebViewPropagandaActivity;
import io.nurse.account.xapp.fragment.newfragment.entity.PropagandaBean;
import io.nurse.account.xapp.fragment.newfragment.entity.PropagandaDtoBen;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends XFragment {

    /**
     * Read from the arguments in bindViews. 1 loads the collected list, and any other value loads
     * the full list.
     */
    public int type;
    private ListView listview;
    private SmartRefreshLayout srl_list;
    private MyAdapter adapter;
    /**
     * The one list instance shared with MyAdapter. Every clear or addAll on it changes what the
     * ListView shows, so each is followed by notifyDataSetChanged.
     */
    private List<PropagandaBean> list;
    /**
     * 1-based number of the last page requested. Load more raises it before the request so the
     * callbacks can compare it with the page they asked for.
     */
    private int page = 1;
    private AppCompatEditText etSearch;

    @Override
    public Object getContentView() {
        return R.layout.fragment_collect;
    }

    /**
     * 是否使用EventBus
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, where the list and adapter are changed. Any non-null event
     * reloads from page 1, the same way a pull to refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowCollectionEven event) {
        if (event != null) {
            page = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            if (type == 1) {
                getPAECollected(page);
            } else {
                getPAEList(page);
            }
        }
    }

    @Override
    public void bindViews() {
        listview = mRootView.findViewById(R.id.listview);
        srl_list = mRootView.findViewById(R.id.srl_list);
        etSearch = mRootView.findViewById(R.id.et_search);
        // The values are read from the arguments bundle. getArguments() must be non-null, and a
        // missing key reads as 0.
        type = getArguments().getInt("type");
        int typeJump = getArguments().getInt("typeJump");
        int differenceType = getArguments().getInt("differenceType");
        // Row i maps straight to list.get(i) because MyAdapter reads the same list. With typeJump
        // 7, the entry's URL and name go back to the calling activity under result code 300 and
        // that activity finishes. Any other value opens WebViewPropagandaActivity with the URL,
        // content id, collect flag, name and differenceType as extras.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (typeJump == 7) {
                    Intent intent = new Intent(getContext(), NewFlupManageActivity.class);
                    intent.putExtra("path", list.get(i).getJumpUrl());
                    intent.putExtra("name", list.get(i).getMessageContent().getName());
                    getActivity().setResult(300, intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getContext(), WebViewPropagandaActivity.class);
                    intent.putExtra("path", list.get(i).getJumpUrl());
                    intent.putExtra("refId", list.get(i).getMessageContent().getId());
                    intent.putExtra("isCollect", list.get(i).getIsCollect());
                    intent.putExtra("name", list.get(i).getMessageContent().getName());
                    intent.putExtra("differenceType", differenceType);
                    startActivity(intent);
                }
            }
        });
        // Only types 1 and 2 set a hint, and any other value keeps the layout's hint. Loading
        // treats every value other than 1 as the full list.
        if (type == 1) {
            etSearch.setHint("在收藏夹中搜索资料");
        } else if (type == 2) {
            etSearch.setHint("全部中搜索资料");
        }
        // The list must exist before initData, because the callbacks append to it. The adapter is
        // attached to the ListView later, on the first successful response.
        list = new ArrayList<>();
        adapter = new MyAdapter(list);

        srl_list.setRefreshHeader(new ClassicsHeader(this.getContext()));
        srl_list.setRefreshFooter(new ClassicsFooter(this.getContext()));

        srl_list.setEnableRefresh(true);
        srl_list.setEnableLoadMore(true);
        // Lets a load more start even when the first page is too short to fill the screen.
        srl_list.setEnableLoadMoreWhenContentNotFull(true);

        srl_list.setReboundDuration(400);

        srl_list.setHeaderTriggerRate(1.0f);
        initData();
        initListener();
    }

    /**
     * Loads page 1 without clearing, because at this point the list is new and page is still 1.
     */
    private void initData() {
        if (type == 1) {
            getPAECollected(1);
        } else {
            getPAEList(1);
        }
    }

    private void initListener() {
        srl_list.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing and notifying before the request removes stale rows at once and keeps
                // the new page 1 from being appended after old pages.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                if (type == 1) {
                    getPAECollected(page);
                } else {
                    getPAEList(page);
                }
            }
        });
        srl_list.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                if (type == 1) {
                    getPAECollected(page);
                } else {
                    getPAEList(page);
                }
            }
        });
    }

    //宣教列表
    private void getPAEList(int pageNum) {
        // Each callback closes the HUD first, so it does not stay up after a response or a
        // failure.
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        XHttp.postNormal(ServiceAPI.class).getPAEList(17, 4, 10, pageNum)
                .enqueue(new XCallback<List<PropagandaBean>>() {
                    @Override
                    public void onSuccess(List<PropagandaBean> propagandaBeanList) {
                        ProgressDialogUtils.closeHUD();
                        // A null body appends nothing but still finishes the refresh layout. An
                        // empty list still attaches the adapter.
                        if (propagandaBeanList != null) {
                            list.addAll(propagandaBeanList);
                            // The adapter is attached only once, on the first non-null response.
                            // Before that, the ListView has no adapter and shows no rows.
                            if (listview.getAdapter() == null) {
                                listview.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // Both finish calls run because the callback does not know whether a
                        // refresh or a load more started the request.
                        if (srl_list != null) {
                            srl_list.finishRefresh();
                            srl_list.finishLoadMore();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<PropagandaBean> propagandaBeanList) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        // Example: page is 2 and a load more asks for 3. If that request fails,
                        // pageNum 3 equals page 3, so page goes back to 2 and the next load more
                        // asks for 3 again. If a refresh has reset page to 1 in the meantime,
                        // pageNum no longer equals page and page stays 1.
                        if (pageNum == page && pageNum > 1) {
                            page--;
                        }
                        if (srl_list != null) {
                            srl_list.finishRefresh();
                            srl_list.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        if (pageNum == page && pageNum > 1) {
                            page--;
                        }
                        if (srl_list != null) {
                            srl_list.finishRefresh();
                            srl_list.finishLoadMore();
                        }
                    }
                });
    }

    //全部收藏资料
    private void getPAECollected(int pageNum) {
        // Same flow as getPAEList, with the HUD, the one-time adapter attach, the finish calls and
        // the page rollback, but against the collected-list endpoint with three arguments.
        ProgressDialogUtils.showHUD(getContext(), "加载中");
        XHttp.postNormal(ServiceAPI.class).getPAECollected(17, 10, pageNum).enqueue(new XCallback<List<PropagandaBean>>() {
            @Override
            public void onSuccess(List<PropagandaBean> propagandaBeanList) {
                ProgressDialogUtils.closeHUD();
                if (propagandaBeanList != null) {
                    list.addAll(propagandaBeanList);
                    if (listview.getAdapter() == null) {
                        listview.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                }
                if (srl_list != null) {
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<PropagandaBean> propagandaBeanList) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
                if (pageNum == page && pageNum > 1) {
                    page--;
                }
                if (srl_list != null) {
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
                if (pageNum == page && pageNum > 1) {
                    page--;
                }
                if (srl_list != null) {
                    srl_list.finishRefresh();
                    srl_list.finishLoadMore();
                }
            }
        });
    }

    class MyAdapter extends BaseAdapter {

        /**
         * The fragment's list instance, not a copy, so the fragment's clear and addAll show up
         * here after notifyDataSetChanged.
         */
        private List<PropagandaBean> list;

        public MyAdapter(List<PropagandaBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int i) {
            return this.list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and filled with the nested content's name and
            // source. A null content object throws here.
            view = LayoutInflater.from(getContext()).inflate(R.layout.
                    item_propaganda, null);
            TextView name = view.findViewById(R.id.name);
            TextView type = view.findViewById(R.id.type);
            PropagandaDtoBen bean = list.get(i).getMessageContent();
            name.setText(bean.getName());
            type.setText(bean.getSource());
            return view;
        }
    }
}

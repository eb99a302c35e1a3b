/*
 * Shows one tab of refund orders filtered by verify status, with pull-to-refresh and paging
 * handled by a RefreshLayout and a page counter kept in a field. getdata posts a JSON query for
 * one page and appends the results to a shared list that the adapter displays. A refresh clears
 * that list and restarts at page 1, and load more advances the index. The fragment also receives
 * EVReturnOrder events: in a tab whose type is 3 it posts the order as an update and reloads. It
 * then either confirms a refusal or opens a success screen whose result can close the host
 * activity.
 */
package io.nurse.account.xapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.OrderDetailsActivity;
import io.nurse.account.xapp.activity.ReturnSingleSuccessActivity;
import io.nurse.account.xapp.adapter.ReturnOrderAuditAdapter;
import io.nurse.account.xapp.bean.EVReturnOrder;
import io.nurse.account.xapp.bean.ReturnOrder;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 审核
 */

public class ReturnOrderAuditFragment extends Fragment {
    //按照状态类型筛选
    public int type;
    private View view;
    private RecyclerView recyclerview;
    private ReturnOrderAuditAdapter adapter;
    private RefreshLayout mRefreshLayout;
    /**
     * size is the page size sent as limit. index is the page most recently requested and starts at
     * 1.
     */
    private int size = 10;
    private int index = 1;
    /**
     * list holds every row loaded across pages. The adapter is built on this same list, so
     * appending to it and calling notifyDataSetChanged is enough to show a new page.
     */
    private List<ReturnOrder> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached and reused on later onCreateView calls. It must be detached from
        // its old parent first, because a View can have only one parent. Listener setup and
        // autoRefresh run only on the first inflate; EventBus registration runs on each one.
        type = getArguments().getInt("type");
        if (view != null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null)
                viewGroup.removeView(view);
        } else {
            // Inflating with a null parent means the layout_* attributes on the XML root are not
            // applied, and the view is not attached here.
            view = inflater.inflate(R.layout.fragment_return_order_audit, null);
            mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
            recyclerview = view.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Paging is reset before the request: index goes back to 1 and old rows are
                    // dropped. The success handler then treats the response as a first page and
                    // rebuilds the adapter.
                    index = 1;
                    list.clear();
                    getdata(index);
                }
            });

            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // The counter advances before the request is sent, and the error handlers roll
                    // it back if that request fails.
                    index++;
                    getdata(index);
                }
            });
            // autoRefresh triggers the refresh listener above, so page 1 is loaded as soon as the
            // view is first created.
            mRefreshLayout.autoRefresh();

        }
        // Registered with each view and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatedata(EVReturnOrder order) {
        // Only a tab created with type 3 acts on the event; tabs of other types receive it too but
        // send nothing.
        if (type == 3) {
            ProgressDialogUtils.showHUD(getContext(), "请求中");
            XHttp.postNormal(ServiceAPI.class)
                    .getdoctrefundUpdate(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(order)))
                    .enqueue(new XCallback<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            ProgressDialogUtils.closeHUD();
                            // The list reloads from page 1 after every successful update, before
                            // either result branch runs.
                            mRefreshLayout.autoRefresh();
                            // A refundCode of 0 is answered with a toast. Any other value opens
                            // ReturnSingleSuccessActivity with request code 1, and its result
                            // reaches onActivityResult below.
                            if (order.getRefundCode() == 0) {
                                ToastUtils.show("拒绝退单操作成功");
                            } else {
                                startActivityForResult(new Intent(getContext(), ReturnSingleSuccessActivity.class), 1);
                            }
                        }

                        @Override
                        public void onErrCode(String code, String msg, Object o) {
                            // On failure the list is not reloaded, so the rows stay as they were.
                            ProgressDialogUtils.closeHUD();
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onFailure(String errMsg) {
                            ProgressDialogUtils.closeHUD();
                            ToastUtils.show(errMsg);
                        }
                    });
        }
    }

    /**
     * The parameter index shadows the field: inside the callbacks, index is the page this request
     * asked for, and ReturnOrderAuditFragment.this.index is the current value of the counter.
     * systemId 6, queryType 2 and orderSign 1 are fixed values, and verifyStatus carries this
     * tab's type.
     */
    private void getdata(int index) {
        ProgressDialogUtils.showHUD(getContext(), "请求中");
        Map<String, Object> maps = new HashMap<>();
        maps.put("systemId", 6);
        maps.put("page", index);
        maps.put("limit", size);
        maps.put("queryType", 2);
        maps.put("status", "");
        maps.put("verifyStatus", type);
        maps.put("orderSign", 1);
        maps.put("teamId", UserManager.getDoctor().teamId);
        XHttp.postNormal(ServiceAPI.class)
                .getdoctrefundList(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(maps)))
                .enqueue(new XCallback<List<ReturnOrder>>() {
                    @Override
                    public void onSuccess(List<ReturnOrder> csReturnOrders) {
                        ProgressDialogUtils.closeHUD();
                        // Results are appended and never replace earlier pages. A null response
                        // adds nothing, but the refresh and load-more states are still ended
                        // below.
                        if (csReturnOrders != null) list.addAll(csReturnOrders);
                        // The field, not the parameter, decides this. After a refresh the index is
                        // 1, so a new adapter is built over list and set on the RecyclerView; on
                        // later pages the existing adapter is only notified.
                        if (ReturnOrderAuditFragment.this.index == 1) {
                            adapter = new ReturnOrderAuditAdapter(list, getContext(), type);
                            recyclerview.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // The click listener is set again after every success. It reads list at
                        // click time, so position i indexes into all rows loaded so far.
                        adapter.setOnItemClickListener(new ReturnOrderAuditAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(int i) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order", (Serializable) list.get(i));
                                startActivity(new Intent(getContext(), OrderDetailsActivity.class).putExtras(bundle));
                            }
                        });
                        // Both finish calls run whichever action started the load.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<ReturnOrder> csReturnOrders) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        // Rolls back a failed load more so that it can be retried. For example, if
                        // page 3 was requested and the index is still 3, it returns to 2 and the
                        // next load more asks for page 3 again. Page 1 is never rolled back, and
                        // the counter is left alone if another load has already changed it.
                        if (index > 1 && ReturnOrderAuditFragment.this.index == index) ReturnOrderAuditFragment.this.index--;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                        if (index > 1 && ReturnOrderAuditFragment.this.index == index) ReturnOrderAuditFragment.this.index--;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode. Any RESULT_FIRST_USER finishes the host activity.
        if (resultCode==Activity.RESULT_FIRST_USER){
            getActivity().finish();
        }
    }
}

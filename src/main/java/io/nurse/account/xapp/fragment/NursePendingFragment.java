/*
 * Shows a nurse's pending orders as a list, filtered by a horizontal row of type tabs, and lets
 * each order be opened, accepted or refused. Every reload goes through getSignDetail, which posts
 * the current type filter held in mType and replaces both the adapter contents and mList, the
 * parallel list that row clicks index by position. Accept and refuse clicks store type, orderId
 * and status in fields and show the shared confirmation dialog. On confirm, getStatusAction sends
 * those values and then either opens the order's detail screen or reloads the list. Reloads also
 * run on every onResume and on either EndServiceEven or ApprovalEven.
 */
package io.nurse.account.xapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XFragment;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ApprovalDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.ConsultingDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.ReportInterpretDetailsActivity;
import io.nurse.account.xapp.activity.newdoctor.ScanPatientDetailsActivity;
import io.nurse.account.xapp.adapter.NursePendingRoomAdapter;
import io.nurse.account.xapp.adapter.PendingTopAdapter;
import io.nurse.account.xapp.bean.newdoctor.ApprovalEven;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.bean.newdoctor.EndServiceEven;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.DoctorTipDialog;
import com.raldenex.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NursePendingFragment extends XFragment {
    private static final String TAG = NursePendingFragment.class.getSimpleName();

    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;
    private RecyclerView rvTop;
    /**
     * Tab labels, filled in handleData; a label's index is its tab position, which the tab click
     * handler turns into a type filter.
     */
    private List<String> mTopList;
    private PendingTopAdapter topAdapter;
    private LinearLayoutManager layoutManagerTop;
    /**
     * Holds the same items as the adapter in the same order, so row callbacks can look up orderId
     * by position; it must be cleared and filled together with the adapter or positions stop
     * matching.
     */
    private List<ClientOrdersBean> mList;
    /**
     * Sent as the limits filter; empty while tab 0 is chosen, otherwise it holds tab position plus
     * one, e.g. tab 3 gives [4], which lines up with the type codes 2 to 5 used by the row click
     * handlers.
     */
    private List<Integer> mType;
    private DoctorTipDialog doctorTipDialog;
    /**
     * The last accept or refuse click stores its order type, order and status here, to be read
     * when the dialog is confirmed; status is 1 for accept and 2 for refuse.
     */
    private String type;
    private String orderId;
    private String refuseType;
    private int status;

    public static NursePendingFragment getInstance() {
        return new NursePendingFragment();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_pending;
    }

    /**
     * Delivered on the main thread, so the reload can show the HUD and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EndServiceEven even) {
        //获取待服务
        getSignDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApprovalEven even) {
        //获取待服务
        getSignDetail();
    }

    @Override
    public void bindViews() {
        StatusBarUtil.statusBarLightMode(getActivity());
        rvTop = mRootView.findViewById(R.id.rv_top);
        layoutManagerTop = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTop.setLayoutManager(layoutManagerTop);
        rvTop.setVisibility(View.GONE);
        superRecyclerView = (SuperRecyclerView) mRootView.findViewById(R.id.superRy);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(manager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 1, 10));
        mList = new ArrayList<>();
        mTopList = new ArrayList<>();
        mType = new ArrayList<>();
        // The adapter shares mTopList, so labels added later in handleData appear once it is
        // notified.
        topAdapter = new PendingTopAdapter(mContext, mTopList);


        // One holder instance serves every view type, and all row clicks reach the fragment
        // through the listener set on it below.
        final NursePendingRoomAdapter meetAdapter = new NursePendingRoomAdapter();
        adapter = new SimpleRcAdapter() {

            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return meetAdapter;
            }
        };


        // Pull-to-refresh reloads the whole list; load-more is closed at once because
        // getSignDetail has no page parameter and fetches everything in one request.
        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getSignDetail();
            }

            @Override
            public void onLoadMore(int page) {
                utils.closeMore();
            }
        });
        utils.showMore(10);

        doctorTipDialog = new DoctorTipDialog();
        meetAdapter.setOnItemClickListener(new NursePendingRoomAdapter.OnItemClickListener() {
            @Override
            public void itemClick(String type, int row, int position) {
                if (type.equals("2")) {//在线咨询
                    Intent intent = new Intent(getContext(), ConsultingDetailsActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrderId());
                    startActivity(intent);
                } else if (type.equals("4")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jump", 1);
                    bundle.putString("orderId", mList.get(position).getOrderId());
                    IntentUtil.intent(getContext(), ApprovalDetailsActivity.class, bundle);

                } else if (type.equals("5")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jump", 1);
                    bundle.putString("orderId", mList.get(position).getOrderId());
                    IntentUtil.intent(getContext(), ScanPatientDetailsActivity.class, bundle);
                } else if (type.equals("3")) {
                    Intent intent = new Intent(getContext(), ReportInterpretDetailsActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrderId());
                    startActivity(intent);
                }
            }

            @Override
            public void itemClickRefuse(String type, int position) {
                // Stored in fields rather than passed, because the confirm callback set in
                // getTipDialog reads them later; a second click before confirming replaces them.
                NursePendingFragment.this.type = type;
                orderId = mList.get(position).getOrderId();
                status = 2;
                if (doctorTipDialog != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", "确认拒绝此订单？");
                    doctorTipDialog.setArguments(bundle);
                    doctorTipDialog.show(getChildFragmentManager(), "doctorTipDialog");
                    // The listener is reset on the same dialog instance after each show; it only
                    // has to be in place before the user taps confirm.
                    getTipDialog();
                }
            }

            @Override
            public void itemViewClickView(String type, int position) {
                NursePendingFragment.this.type = type;
                orderId = mList.get(position).getOrderId();
                status = 1;
                if (doctorTipDialog != null) {
                    Bundle bundle = new Bundle();
                    // For a type outside 2 to 5 the bundle gets no content entry.
                    if (type.equals("2") || type.equals("3")) {
                        bundle.putString("content", "确认接单？");
                    } else if (type.equals("4")) {
                        bundle.putString("content", "确认同意此加号申请？");
                    } else if (type.equals("5")) {
                        bundle.putString("content", "确认通过此扫码患者？");
                    }
                    doctorTipDialog.setArguments(bundle);
                    doctorTipDialog.show(getChildFragmentManager(), "doctorTipDialog");
                    getTipDialog();
                }
            }
        });
        topAdapter.setOnItemClickListener(new PendingTopAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Tapping the tab that is already selected does nothing, which avoids a duplicate
                // request.
                if (position != topAdapter.getCurrentPosition()) {
                    topAdapter.setCurrentPosition(position);
                    topAdapter.notifyDataSetChanged();
                    mType.clear();
                    if (position != 0) {
                        int currentPosition = topAdapter.getCurrentPosition();
                        currentPosition += 1;
                        mType.add(currentPosition);
                    }
                    getTop(position);
                    // Rows from the old filter are removed before the request so they cannot be
                    // shown or clicked while loading, and mList is cleared too so positions stay
                    // aligned.
                    adapter.clear();
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    getSignDetail();
                }
            }
        });

    }

    private void getTipDialog() {
        doctorTipDialog.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                getStatusAction(orderId, status, type);
            }

            @Override
            public void itemCancelClick() {

            }
        });
    }


    @Override
    public void handleData() {
        super.handleData();
        mTopList.add("全部");
        mTopList.add("在线咨询");
        mTopList.add("报告解读");
        mTopList.add("加号审批");
        mTopList.add("新患者");
        rvTop.setAdapter(topAdapter);
        topAdapter.notifyDataSetChanged();
        topAdapter.setCurrentPosition(0);
        mType.add(2);
    }


    @Override
    public void onResume() {
        super.onResume();
        //获取可接订单
        getSignDetail();
    }

    // Scrolls the top tab bar when a tab near either visible edge is selected
    private void getTop(int position) {
        // Uses the visible range of the horizontal layout manager: with tabs 0 to 3 visible,
        // tapping 0 or 1 scrolls 120 px left and tapping 2 or 3 scrolls 120 px right; only the
        // first matching branch runs.
        int fistItem = layoutManagerTop.findFirstVisibleItemPosition();
        int lastItem = layoutManagerTop.findLastVisibleItemPosition();
        if (position == fistItem || position == fistItem + 1) {
            rvTop.smoothScrollBy(-120, 0);
        } else if (position == lastItem || position == lastItem - 1) {
            rvTop.smoothScrollBy(120, 0);
        }
    }


    private void getSignDetail() {
        // Every callback below closes this HUD, so it never stays up after a request ends.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        Map<String, Object> params = new HashMap<>();
        // systemId 17 and queryType 1 are sent unchanged on every load; limits is mType, written
        // by Gson as a JSON array.
        params.put("systemId", 17);
        params.put("queryType", 1);
        params.put("limits", mType);
        //获取待服务
        XHttp.postNormal(ServiceAPI.class)
                .getClientOrders(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params)))
                .enqueue(new XCallback<List<ClientOrdersBean>>() {

                    @Override
                    public void onSuccess(List<ClientOrdersBean> clientOrdersBeans) {
                        Log.d(TAG, "onSuccess: getSignDetail" + clientOrdersBeans);
                        ProgressDialogUtils.closeHUD();
                        // A null body leaves the current rows as they are; otherwise the adapter
                        // and mList are replaced together so click positions keep matching.
                        if (clientOrdersBeans != null) {
                            adapter.clear();
                            mList.clear();
                            adapter.addAll(clientOrdersBeans);
                            mList.addAll(clientOrdersBeans);
                            superRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        // closeMore runs on every outcome, so the load-more footer never stays
                        // open.
                        utils.closeMore();
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<ClientOrdersBean> obj) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        utils.closeMore();
                    }

                    @Override
                    public void onFailure(String err) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(err);
                        utils.closeMore();
                    }

                });
    }

    /**
     * queryType here is the order type string, "2" to "5", not the 1 sent by getSignDetail; status
     * 1 accepts and 2 refuses.
     */
    private void getStatusAction(String orderId, int status, final String queryType) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("status", status);
        params.put("systemId", 17);
        params.put("queryType", queryType);
        XHttp.postNormal(ServiceAPI.class)
                .getStatusAction(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params)))
                .enqueue(new XCallback<XResponse>() {

                    // The callback reads the orderId and status parameters captured at call time,
                    // not the fields, so a later click cannot change which follow-up runs.
                    @Override
                    public void onSuccess(XResponse clientOrdersBeans) {
                        Log.d(TAG, "onSuccess: getSignDetail" + clientOrdersBeans);
                        ProgressDialogUtils.closeHUD();
                        // The user may have left the screen before the answer came.
                        if (!isAdded()) return;
                        // Accepting type 2, 3, 4 or 5 opens that order's detail screen, and refusing
                        // reloads the list. No other type has a follow-up here.
                        if (queryType.equals("2")) {
                            if (status == 1) {//接单
                                Intent intent = new Intent(getContext(), ConsultingDetailsActivity.class);
                                intent.putExtra("orderId", orderId);
                                startActivity(intent);
                            } else if (status == 2) {//拒绝
                                getSignDetail();
                                ToastUtils.show("拒绝此单成功");
                            }

                        } else if (queryType.equals("3")) {
                            if (status == 1) {//接单
                                Intent intent = new Intent(getContext(), ReportInterpretDetailsActivity.class);
                                intent.putExtra("orderId", orderId);
                                startActivity(intent);
                            } else if (status == 2) {//拒绝
                                getSignDetail();
                                ToastUtils.show("拒绝此单成功");
                            }
                        } else if (queryType.equals("4")) {
                            if (status == 1) {//接单
                                Bundle bundle = new Bundle();
                                bundle.putInt("jump", 1);
                                bundle.putString("orderId", orderId);
                                IntentUtil.intent(getContext(), ApprovalDetailsActivity.class, bundle);
                            } else if (status == 2) {//拒绝
                                // Refusing a type 4 or 5 order reloads without a toast, unlike
                                // types 2 and 3.
                                getSignDetail();
                            }
                        } else if (queryType.equals("5")) {
                            if (status == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("jump", 1);
                                bundle.putString("orderId", orderId);
                                IntentUtil.intent(getContext(), ScanPatientDetailsActivity.class, bundle);
                            } else if (status == 2) {
                                getSignDetail();
                            }
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse obj) {
                        // On an error the list is not reloaded, so the order stays where it was.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String err) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(err);
                    }

                });
    }
}

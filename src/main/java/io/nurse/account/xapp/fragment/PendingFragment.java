/*
 * Shows a doctor's pending client orders as a list, with a horizontal tab strip above it that
 * filters the list by order category. The list is refetched in full by getSignDetail on resume, on
 * pull-to-refresh, on a tab change and when an EndServiceEven or ApprovalEven is received. The
 * selected tab becomes the "limits" filter in that request. Accepting or refusing a row first
 * stores type, orderId and status in fields and opens a confirmation dialog. On confirm,
 * getStatusAction sends those values and then either opens the matching detail screen or reloads
 * the list.
 */
package io.nurse.account.xapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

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
import io.nurse.account.xapp.adapter.PendingRoomAdapter;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PendingFragment extends XFragment {

    private static final String TAG = "PendingFragment";
    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;

    private RecyclerView rvTop;
    private PendingTopAdapter topAdapter;
    /**
     * Tab titles, filled in handleData; a title's index is the tab position used by the filter.
     */
    private List<String> mTopList;
    /**
     * Mirrors the adapter's rows so that a click position can be turned into an order id; it is
     * always cleared and filled together with adapter.
     */
    private List<ClientOrdersBean> mList;
    private LinearLayoutManager layoutManagerTop;
    /**
     * Set by the accept and refuse handlers and read only when the dialog is confirmed, so a
     * second click before confirming overwrites the first order.
     */
    private String type, refuseType, orderId;
    /**
     * 1 means accept and 2 means refuse, as sent in the status action request.
     */
    private int status;
    private DoctorTipDialog doctorTipDialog;
    /**
     * Category filter sent as "limits"; empty means all categories, otherwise it holds one code
     * equal to tab position + 1.
     */
    private List<Integer> mType;

    public static PendingFragment getInstance() {
        return new PendingFragment();
    }

    @Override
    public Object getContentView() {
        return R.layout.fragment_pending;
    }

    /**
     * Reloads the list on the main thread after a service is ended elsewhere, since that order
     * should leave the pending list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EndServiceEven event) {
        getSignDetail();
    }

    /**
     * Reloads the list after an approval is handled elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApprovalEven event) {
        getSignDetail();
    }

    @Override
    public void bindViews() {
        StatusBarUtil.statusBarLightMode(getActivity());
        rvTop = mRootView.findViewById(R.id.rv_top);
        layoutManagerTop = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvTop.setLayoutManager(layoutManagerTop);
        superRecyclerView = mRootView.findViewById(R.id.superRy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.addItemDecoration(
                new ColorListItemDecoration(getContext(), 1, 1.0F, 10));
        mList = new ArrayList<>();
        mTopList = new ArrayList<>();
        mType = new ArrayList<>();
        topAdapter = new PendingTopAdapter(mContext, mTopList);

        // This single instance is returned for every view holder, so the click listener set on it
        // below handles clicks from all rows.
        PendingRoomAdapter pendingRoomAdapter = new PendingRoomAdapter();

        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return pendingRoomAdapter;
            }
        };

        utils = new XRecyclerViewUtils(superRecyclerView, adapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int pageNum) {
                getSignDetail();
            }

            // There is no paging: each fetch replaces the whole list, so a load-more request is
            // closed at once.
            @Override
            public void onLoadMore(int pageNum) {
                utils.closeMore();
            }
        }).showMore(10);

        doctorTipDialog = new DoctorTipDialog();

        // Row clicks carry the order type as a string code; "2" to "5" match the tab filter codes,
        // so tab 1 gives limit 2, the consultation type.
        pendingRoomAdapter.setOnItemClickListener(new PendingRoomAdapter.OnItemClickListener() {
            @Override
            public void itemClick(String type, int position, int po) {
                if (type.equals("2")) {
                    Intent intent = new Intent(getContext(), ConsultingDetailsActivity.class);
                    intent.putExtra("orderId", mList.get(po).getOrderId());
                    startActivity(intent);
                } else if (type.equals("4")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jump", 1);
                    bundle.putString("orderId", mList.get(po).getOrderId());
                    IntentUtil.intent(getContext(), ApprovalDetailsActivity.class, bundle);
                } else if (type.equals("5")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jump", 1);
                    bundle.putString("orderId", mList.get(po).getOrderId());
                    IntentUtil.intent(getContext(), ScanPatientDetailsActivity.class, bundle);
                } else if (type.equals("3")) {
                    Intent intent = new Intent(getContext(), ReportInterpretDetailsActivity.class);
                    intent.putExtra("orderId", mList.get(po).getOrderId());
                    startActivity(intent);
                }
            }

            @Override
            public void itemClickRefuse(String type, int po) {
                PendingFragment.this.type = type;
                orderId = mList.get(po).getOrderId();
                status = 2;
                if (doctorTipDialog != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", "确认拒绝此订单？");
                    doctorTipDialog.setArguments(bundle);
                    doctorTipDialog.show(getChildFragmentManager(), "doctorTipDialog");
                    // The confirm listener is attached each time the dialog is shown; it reads the
                    // fields only when the user confirms.
                    getTipDialog();
                }
            }

            @Override
            public void itemViewClickView(String type, int po) {
                PendingFragment.this.type = type;
                orderId = mList.get(po).getOrderId();
                status = 1;
                if (doctorTipDialog != null) {
                    Bundle bundle = new Bundle();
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
            public void itemClick(int type) {
                if (type != topAdapter.getCurrentPosition()) {
                    topAdapter.setCurrentPosition(type);
                    topAdapter.notifyDataSetChanged();
                    mType.clear();
                    // Tab 0 is "all" and sends an empty filter; for example, tab 3 adds 4, the
                    // approval type code.
                    if (type != 0) {
                        mType.add(topAdapter.getCurrentPosition() + 1);
                    }
                    getTop(type);
                    // Clears the rows before the request so the old category's rows are not shown
                    // while it loads.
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
        // Category titles in tab order; their positions are the basis for the limits codes, so
        // reordering them changes what each tab filters.
        mTopList.add("全部");
        mTopList.add("在线咨询");
        mTopList.add("报告解读");
        mTopList.add("加号审批");
        mTopList.add("新患者");
        rvTop.setAdapter(topAdapter);
        topAdapter.notifyDataSetChanged();
        // Starts with "all" selected, which matches the empty mType list.
        topAdapter.setCurrentPosition(0);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the screen comes back, for example after a detail screen changes an
        // order.
        getSignDetail();
    }

    /**
     * Scrolls the tab strip when the selected tab sits near either visible edge.
     */
    private void getTop(int type) {
        int firstPosition = layoutManagerTop.findFirstVisibleItemPosition();
        int lastPosition = layoutManagerTop.findLastVisibleItemPosition();
        if (type == firstPosition || type == firstPosition + 1) {
            rvTop.smoothScrollBy(-120, 0);
        } else if (type == lastPosition || type == lastPosition - 1) {
            rvTop.smoothScrollBy(120, 0);
        }
    }

    /**
     * Posts a JSON body with a fixed systemId of 17, queryType 1 and the current limits, and
     * replaces the whole list with the answer.
     */
    private void getSignDetail() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> map = new HashMap<>();
        map.put("systemId", 17);
        map.put("queryType", 1);
        // mType is serialised when the body is built, so a tab change after this point needs a new
        // request.
        map.put("limits", mType);
        XHttp.postNormal(ServiceAPI.class)
                .getClientOrders(RequestBody.create(
                        MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<List<ClientOrdersBean>>() {
                    @Override
                    public void onSuccess(List<ClientOrdersBean> result) {
                        Log.d(TAG, "onSuccess: getSignDetail" + result);
                        ProgressDialogUtils.closeHUD();
                        // A null result keeps the current rows; otherwise both adapter and mList
                        // are replaced so that their positions stay aligned.
                        if (result != null) {
                            adapter.clear();
                            mList.clear();
                            adapter.addAll(result);
                            mList.addAll(result);
                            superRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        // Each outcome closes the progress HUD and the refresh or load-more state
                        // so the list does not stay in a loading state.
                        utils.closeMore();

                    }

                    @Override
                    public void onErrCode(String code, String message, List<ClientOrdersBean> result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                        utils.closeMore();
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                        utils.closeMore();
                    }
                });
    }

    /**
     * The parameters shadow the fields, so the callback uses the values from the time of the call
     * even if a later click changes the fields.
     */
    private void getStatusAction(final String orderId, int status, final String type) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("status", status);
        map.put("systemId", 17);
        // queryType here carries the order's type code, not the fixed 1 used by getSignDetail.
        map.put("queryType", type);
        XHttp.postNormal(ServiceAPI.class)
                .getStatusAction(RequestBody.create(
                        MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse result) {
                        Log.d(TAG, "onSuccess: getSignDetail" + result);
                        ProgressDialogUtils.closeHUD();
                        // The user may have left the screen before the answer came.
                        if (!isAdded()) return;
                        // Accepting opens the detail screen for that type; refusing reloads the
                        // list, and only types "2" and "3" also show a success toast.
                        if (type.equals("2")) {
                            if (status == 1) {
                                Intent intent = new Intent(getContext(), ConsultingDetailsActivity.class);
                                intent.putExtra("orderId", orderId);
                                startActivity(intent);
                            } else if (status == 2) {
                                getSignDetail();
                                ToastUtils.show("拒绝此单成功");
                            }
                        } else if (type.equals("3")) {
                            if (status == 1) {
                                Intent intent = new Intent(getContext(), ReportInterpretDetailsActivity.class);
                                intent.putExtra("orderId", orderId);
                                startActivity(intent);
                            } else if (status == 2) {
                                getSignDetail();
                                ToastUtils.show("拒绝此单成功");
                            }
                        } else if (type.equals("4")) {
                            if (status == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("jump", 1);
                                bundle.putString("orderId", orderId);
                                IntentUtil.intent(getContext(), ApprovalDetailsActivity.class, bundle);
                            } else if (status == 2) {
                                getSignDetail();
                            }
                        } else if (type.equals("5")) {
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
                    public void onErrCode(String code, String message, XResponse result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                    }
                });
    }

}

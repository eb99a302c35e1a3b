/*
 * Shows one online-consultation order on the doctor side and lets the doctor accept or refuse it,
 * open its chat, or end it. bindViews wires the views and the horizontal image list, and
 * handleData reads orderId from the launch intent. Every onResume calls getClientDetail, which
 * posts a JSON query and passes the returned ClientDetailBean to getDetailsData. getDetailsData
 * fills the views and stores consultType, orderType and orderStatus in fields that onClick reads
 * later, so the buttons depend on a load having succeeded. A click sets endState and status before
 * opening the shared confirm dialog, and the dialog's confirm callback either ends the service or
 * changes the order status; a successful status change reloads the details.
 */
package io.nurse.account.xapp.activity.newdoctor;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.m7.imkfsdk.view.RoundImageView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.CopyButtonLibrary;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PicAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientDetailBean;
import io.nurse.account.xapp.bean.newdoctor.EndServiceEven;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.ShowPhotoDialog;
import io.nurse.account.xapp.util.DoctorTipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this ARouter path so other screens can open it by path string; the caller must
 * put an orderId extra in the intent, which handleData reads.
 */
@Route(path = "/consultingDetails/ConsultingDetailsActivity")
public class ConsultingDetailsActivity extends XCompatActivity implements View.OnClickListener {
    private static final String TAG = ConsultingDetailsActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private NestedScrollView nestedScrollView;
    private TextView orderNumber;
    private TextView waiting;
    private RoundImageView rivPicture;
    private TextView amount;
    private TextView detailsPhone;
    private TextView nameAge;
    private LinearLayout cellPhone;
    private TextView phoneNumber;
    private LinearLayout PhoneTime;
    private TextView time;
    private TextView illnessExplain;
    private TextView orderRefuse;
    private TextView orderReceiving;
    private LinearLayout communicationTime;
    private RecyclerView rvIllnessPic;
    /**
     * Image URLs kept alongside the adapter's items so a tapped position can be turned into the
     * URL handed to the large-image dialog.
     */
    private List<String> mImage;
    private WrapperRcAdapter mAdapter;
    private PicAdapter picAdapter;//图片适配器
    private ShowPhotoDialog mShowPhotoDialog;//大图片
    private DoctorTipDialog doctorTipDialog;
    private TextView tvEndService;
    private TextView serviceCompletionRecord;
    /**
     * Order id from the launch intent; it is sent in every request here and passed to the
     * follow-up screens.
     */
    private String orderId;
    /**
     * Copied from the last loaded details; it is an Integer compared with int literals, so each
     * comparison unboxes it.
     */
    private Integer consultType;

    private TextView source;
    /**
     * From the loaded details; sent as queryType in the status-change request and passed as an
     * extra to the end-service and completion-record screens.
     */
    private String orderType;
    /**
     * Status code sent by getStatusAction: 1 when accepting, 2 when refusing, set in onClick just
     * before the confirm dialog opens.
     */
    private int status;
    /**
     * Order status from the last load; onClick proceeds with accepting only while it is 2.
     */
    private Integer orderStatus;
    private ImageView iv_speed;
    private String startServiceTime;
    /**
     * Tells the confirm callback what to do: 1 ends the service, and any other value (onClick sets
     * 2) sends a status change.
     */
    private int endState;
    private RelativeLayout rl_btn_bottom;

    @Override
    public Object getContentView() {
        return R.layout.activity_consulting_details;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("在线咨询");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nestedScrollView = findViewById(R.id.nested_scrollView);
        orderNumber = findViewById(R.id.tv_order_number);
        orderNumber.setOnClickListener(this);
        waiting = findViewById(R.id.tv_waiting);
        rivPicture = findViewById(R.id.riv_picture);
        iv_speed = findViewById(R.id.iv_speed);
        amount = findViewById(R.id.tv_amount);
        detailsPhone = findViewById(R.id.tv_details_phone);
        nameAge = findViewById(R.id.tv_name_age);
        cellPhone = findViewById(R.id.ll_cell_phone);
        phoneNumber = findViewById(R.id.tv_phone_number);
        PhoneTime = findViewById(R.id.ll_phone_time);
        time = findViewById(R.id.tv_time);
        illnessExplain = findViewById(R.id.tv_illness_explain);
        orderRefuse = findViewById(R.id.tv_order_refuse);
        orderRefuse.setOnClickListener(this);
        orderReceiving = findViewById(R.id.tv_order_receiving);
        orderReceiving.setOnClickListener(this);
        communicationTime = findViewById(R.id.ll_communication_time);
        communicationTime.setOnClickListener(this);
        rvIllnessPic = findViewById(R.id.rv_illness_pic);
        tvEndService = findViewById(R.id.tv_end_service);
        tvEndService.setOnClickListener(this);
        serviceCompletionRecord = findViewById(R.id.tv_service_completion_record);
        serviceCompletionRecord.setOnClickListener(this);
        source = findViewById(R.id.tv_source);
        // The phone and appointment-time rows are hidden here, and getDetailsData fills in their
        // text without making them visible.
        cellPhone.setVisibility(View.GONE);
        PhoneTime.setVisibility(View.GONE);
        rl_btn_bottom = findViewById(R.id.rl_btn_bottom);
        mImage = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvIllnessPic.setLayoutManager(linearLayoutManager);
        picAdapter = new PicAdapter();
        // createViewHolder returns the same PicAdapter instance for every view type, so the click
        // listener set on picAdapter below applies to every image.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return picAdapter;
            }
        };
        rvIllnessPic.setAdapter(mAdapter);
        mShowPhotoDialog = new ShowPhotoDialog();
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // With no images loaded, no position can be mapped to a URL.
                if (mImage == null || mImage.size() == 0) {
                    return;
                }
                // Skipped while the dialog fragment is already added, so a second quick tap cannot
                // add the same fragment twice.
                if (!mShowPhotoDialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pic", mImage.get(position));
                    mShowPhotoDialog.setArguments(bundle);
                    mShowPhotoDialog.show(getSupportFragmentManager(), "mShowPhotoDialog");
                }
            }
        });
        doctorTipDialog = new DoctorTipDialog();
    }

    /**
     * Reloads on every resume, so coming back from the chat, end-service or record screen
     * refreshes the status and buttons.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
        getClientDetail();
    }

    /**
     * orderId must be present in the intent extras; a missing extras bundle would throw here.
     */
    @Override
    public void handleData() {
        super.handleData();
        orderId = getIntent().getExtras().getString("orderId");
    }

    /**
     * 加载患者详情数据
     */
    private void getClientDetail() {
        // Each of the three callbacks closes the HUD, so every outcome dismisses it.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> map = new HashMap<>();
        // The map is serialized by GsonUtils into the JSON request body, holding queryType 2 and
        // the order id.
        map.put("queryType", 2);
        map.put("orderId", orderId);//订单ID
        XHttp.postNormal(ServiceAPI.class).getClientDetail(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<ClientDetailBean>() {
                    @Override
                    public void onSuccess(ClientDetailBean clientDetailBean) {
                        Log.d(TAG, "onSuccess: getSignDetail" + clientDetailBean);
                        ProgressDialogUtils.closeHUD();
                        // A null body leaves the content and bottom bar as they were and updates
                        // nothing.
                        if (clientDetailBean != null) {
                            nestedScrollView.setVisibility(View.VISIBLE);
                            rl_btn_bottom.setVisibility(View.VISIBLE);
                            getDetailsData(clientDetailBean);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, ClientDetailBean errBody) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        // On an error code or failure, the content and bottom bar are hidden so
                        // action buttons are not shown without loaded details.
                        nestedScrollView.setVisibility(View.GONE);
                        rl_btn_bottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(failureMsg);
                        nestedScrollView.setVisibility(View.GONE);
                        rl_btn_bottom.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Binds one loaded order into the views and caches the fields onClick needs. It runs again
     * after every reload, so each status branch sets the bottom bar's visibility itself rather
     * than relying on the earlier state.
     */
    private void getDetailsData(ClientDetailBean clientBean) {
        detailsPhone.setText(clientBean.getConsultTitle());
        ImageCache.display(clientBean.getCoverImg(), rivPicture, R.drawable.ic_default_unscramble);
        orderNumber.setText("订单编号：" + clientBean.getOrderSn());
        // Concatenating with an empty string makes the price a String, so the CharSequence
        // overload of setText is used and a number is never taken as a resource id.
        amount.setText("" + clientBean.getOrderPrice());
        nameAge.setText(clientBean.getUserName() + "   " + clientBean.getUserSex() + "   " + clientBean.getUserAge() + "岁");
        phoneNumber.setText("" + clientBean.getUserPhone());
        time.setText(clientBean.getAppointTime());
        illnessExplain.setText(clientBean.getQuestionDesc());
        consultType = clientBean.getConsultType();
        orderType = clientBean.getOrderType();
        orderStatus = clientBean.getOrderStatus();
        startServiceTime = clientBean.getFinishTime();
        if (!TextUtils.isEmpty(clientBean.getSource())) {
            source.setVisibility(View.VISIBLE);
            source.setText("来源：" + clientBean.getSource());
        } else {
            source.setVisibility(View.GONE);
        }

        // The status picks the label and actions. 2 (awaiting acceptance) shows refuse and accept;
        // 8 (in service) shows end service and an enter-chat button. 13 and 9 both show completed
        // with the bottom bar hidden, and any other value shows refused.
        if (clientBean.getOrderStatus() == 2) {// 待接单
            rl_btn_bottom.setVisibility(View.VISIBLE);
            waiting.setText("待接单");
            waiting.setTextColor(getResources().getColor(R.color.color_FFA300));
            orderRefuse.setVisibility(View.VISIBLE);
            tvEndService.setVisibility(View.GONE);
            orderReceiving.setText("接单");
        } else if (clientBean.getOrderStatus() == 8) {//服务中
            rl_btn_bottom.setVisibility(View.VISIBLE);
            tvEndService.setVisibility(View.VISIBLE);
            waiting.setText("咨询中");
            waiting.setTextColor(getResources().getColor(R.color.color_006EFF));
            orderRefuse.setVisibility(View.GONE);
            orderReceiving.setText("进入会话");
            // Replaces the activity-wide listener on this view, so after a status-8 load a tap
            // opens the chat and onClick no longer receives it.
            orderReceiving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no group id, a one-to-one chat opens using the patient's user id;
                    // otherwise the group chat screen opens using the group id.
                    if (TextUtils.isEmpty(clientBean.getGroupId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("chatId",
                                clientBean.getUserId());
                        bundle.putString("chatName", clientBean.getChatTitle());
                        bundle.putString("orderId", clientBean.getOrderId());
                        bundle.putString("signType", String.valueOf(clientBean.getConsultType()));
                        bundle.putInt("chatType", 1);
                        bundle.putBoolean("isGroupChat", false);
                        ARouter.getInstance().build("/tuiChat/TUIChatActivity").withBundle("chatInfo", bundle).navigation();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("chatId", clientBean.getGroupId());
                        bundle.putString("chatName", clientBean.getChatTitle());
                        bundle.putString("chatType", "Public");
                        bundle.putString("orderId", clientBean.getOrderId());
                        bundle.putString("signType", String.valueOf(clientBean.getConsultType()));
                        // This putInt uses the same key as the putString above and overwrites it,
                        // so the bundle carries the int 2 under chatType.
                        bundle.putInt("chatType", 2);
                        bundle.putBoolean("isGroupChat", true);
                        ARouter.getInstance().build("/tuiGroupChat/TUIChatGroupActivity").withBundle("chatInfo", bundle).navigation();
                    }

                }
            });

        } else if (clientBean.getOrderStatus() == 13) {//服务完成
            rl_btn_bottom.setVisibility(View.GONE);
            waiting.setText("服务完成");
            waiting.setTextColor(getResources().getColor(R.color.color_006EFF));
            // Only consult types 2, 7, 9 and 11 show the completion-record link; onClick sends the
            // same set of types to EndServiceActivity when ending service.
            if (consultType == 2 || consultType == 7 || consultType == 9 || consultType == 11) {
                serviceCompletionRecord.setVisibility(View.VISIBLE);
            } else {
                serviceCompletionRecord.setVisibility(View.GONE);
            }
        } else if (clientBean.getOrderStatus() == 9) {//服务完成
            rl_btn_bottom.setVisibility(View.GONE);
            waiting.setText("服务完成");
            waiting.setTextColor(getResources().getColor(R.color.color_006EFF));
            if (consultType == 2 || consultType == 7 || consultType == 9 || consultType == 11) {
                serviceCompletionRecord.setVisibility(View.VISIBLE);
            } else {
                serviceCompletionRecord.setVisibility(View.GONE);
            }
        } else {
            rl_btn_bottom.setVisibility(View.GONE);
            waiting.setText("已拒接");
            waiting.setTextColor(getResources().getColor(R.color.color_006EFF));
        }

        // Consult types 5 and 4 each get their own badge image; every other type hides the badge.
        if (clientBean.getConsultType() == 5) {
            iv_speed.setVisibility(View.VISIBLE);
            iv_speed.setImageDrawable(getResources().getDrawable(R.drawable.ic_speed));
        } else if (clientBean.getConsultType() == 4) {
            iv_speed.setVisibility(View.VISIBLE);
            iv_speed.setImageDrawable(getResources().getDrawable(R.drawable.ic_free));
        } else {
            iv_speed.setVisibility(View.GONE);
        }
        // Images are replaced only when the list is non-null, so a null list keeps what the
        // previous load showed. mImage and the adapter are cleared and filled together so their
        // positions match for the photo dialog.
        if (clientBean.getConsultImgs() != null) {
            mAdapter.clear();
            mImage.clear();
            mImage.addAll(clientBean.getConsultImgs());
            mAdapter.addAll(clientBean.getConsultImgs());
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Dispatches on the view id. Accept and refuse set endState 2 plus a status code, and end
     * service for other types sets endState 1. Each of these then opens the shared confirm dialog,
     * and getTipDialog's callback acts on the stored values.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_order_receiving) {
            endState = 2;
            // Accept acts only while the loaded status is 2; orderStatus is unboxed here, so
            // details must have loaded first.
            if (orderStatus == 2) {
                status = 1;
                Bundle bundle = new Bundle();
                bundle.putString("content", "确认接单？");
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                getTipDialog();
            }

        } else if (v.getId() == R.id.tv_order_number) {
            CopyButtonLibrary mCopyButtonLibrary = new CopyButtonLibrary(this, orderNumber);
            mCopyButtonLibrary.init();
        } else if (v.getId() == R.id.tv_order_refuse) {
            endState = 2;
            status = 2;//拒接
            Bundle bundle = new Bundle();
            bundle.putString("content", "确认拒绝此订单？");
            doctorTipDialog.setArguments(bundle);
            doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
            getTipDialog();
        } else if (v.getId() == R.id.tv_end_service) {
            // For types 2, 7, 9 and 11, ending happens on a separate screen that gets orderType
            // and orderId; other types confirm here and call the end-service API directly.
            if (consultType == 2 || consultType == 7 || consultType == 9 || consultType == 11) {
                Intent intent = new Intent(mContext, EndServiceActivity.class);
                intent.putExtra("type", orderType);
                intent.putExtra("orderId", orderId);
                mContext.startActivity(intent);
            } else {
                endState = 1;
                Bundle bundle = new Bundle();
                bundle.putString("content", "结束服务");
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                getTipDialog();
            }
        } else if (v.getId() == R.id.tv_service_completion_record) {
            // Opens the completion-record screen with the order id and order type in a bundle.
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("orderType", orderType);
            IntentUtil.intent(this, CompletionRecordActivity.class, bundle);
        }
    }

    /**
     * 提示框监听
     */
    private void getTipDialog() {
        doctorTipDialog.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
            @Override
            public void itemCancelClick() {

            }

            @Override
            public void itemClick() {
                // endState 1 ends the service-pack order; any other value sends a status change,
                // for example status 2 after a refuse tap.
                if (endState == 1) {
                    getEndServicePackOrder();
                } else {
                    getStatusAction(orderId, status, orderType);
                }

            }
        });
    }

    /**
     * 结束服务
     */
    private void getEndServicePackOrder() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> map = new HashMap<>();
        // The same order id is sent here under the key userServicePackOrderId.
        map.put("userServicePackOrderId", orderId);// 订单id
        XHttp.postNormal(ServiceAPI.class).getEndServicePackOrder(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse s) {
                        Log.d(TAG, "onSuccess: getSignDetail" + s);
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("结束服务成功");
                        // Posts an EndServiceEven on the default EventBus for any subscribers,
                        // then closes this screen instead of reloading it.
                        EventBus.getDefault().post(new EndServiceEven());
                        finish();
                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse errBody) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(failureMsg);
                    }
                });

    }

    /**
     * 改变订单状态
     */
    private void getStatusAction(String id, int status, String type) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", id);// 订单id
        map.put("status", status);// 状态 1：接单
        map.put("systemId", 17);
        // queryType here is the order's own orderType, unlike the fixed 2 that getClientDetail
        // sends.
        map.put("queryType", type);
        XHttp.postNormal(ServiceAPI.class).getStatusAction(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse s) {
                        Log.d(TAG, "onSuccess: getSignDetail" + s);
                        ProgressDialogUtils.closeHUD();
                        getClientDetail();
                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse errBody) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(failureMsg);
                    }
                });

    }
}

/*
 * Binds one accepted service-pack order into a list row and turns taps on the row and its two
 * buttons into navigation or a network call. bindViews caches the views and registers this object
 * as the click listener for the row, the action button and the return button. handleData stores
 * the order in signBean and styles the row from userServicePackStatus. onClick reads that stored
 * order, so handleData must have run before any tap. Refusing goes through a confirmation dialog
 * and refuseOrder, which posts DoctorDoorListRefreshEvent on success.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.AlertUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.EvaluateActivity;
import io.nurse.account.xapp.activity.OrderDetailActivity;
import io.nurse.account.xapp.activity.TerminalServiceActivity;
import io.nurse.account.xapp.bean.DoctorDoorListRefreshEvent;
import io.nurse.account.xapp.bean.OrderBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.widget.ReasonSelectDialog;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class OrderAcceptedViewHolder implements IBaseViewHolder<OrderBean>, View.OnClickListener {
    private Context mContext;
    private TextView tvName;
    private TextView tvOrderNo;
    private TextView tvPingjia, tv_return;
    private TextView tvUserInfo;
    private TextView tvPhone;
    private TextView tvServiceTime;
    private TextView tvAddress;
    private TextView tvWasteTime, status, tvPrice;
    private ImageView ivPic;
    private RelativeLayout bottom_rl;
    /**
     * This is the order last passed to handleData, and every branch of onClick reads its id,
     * status or prices.
     */
    public OrderBean signBean;

    private ReasonSelectDialog inputDialog;

    @Override
    public Object getContentView() {
        return R.layout.list_item_order_accepted;
    }

    @Override
    public void bindViews(View view) {
        // The context comes from the row view and is later used for colours, drawables, the
        // confirmation dialog and starting activities.
        mContext = view.getContext();
        tvPingjia = view.findViewById(R.id.tv_pingjia);
        tvName = view.findViewById(R.id.order_list_item_view_order_name);
        ivPic = view.findViewById(R.id.order_list_item_view_img);
        tvPrice = view.findViewById(R.id.order_list_item_view_order_price);
        tvOrderNo = view.findViewById(R.id.order_list_item_view_order_num);
        tvUserInfo = view.findViewById(R.id.order_list_item_view_order_patient_msg);
        tvPhone = view.findViewById(R.id.order_list_item_view_order_phone);
        tvServiceTime = view.findViewById(R.id.order_list_item_view_order_time);
        tvAddress = view.findViewById(R.id.order_list_item_view_order_address);
        tvWasteTime = view.findViewById(R.id.order_list_item_view_waste_time);
        status = view.findViewById(R.id.order_list_item_view_order_status);
        bottom_rl = view.findViewById(R.id.bottom_rl);
        tv_return = view.findViewById(R.id.tv_return);
        // All three listeners point at this object. onClick tells them apart by view id and treats
        // any other id as a tap on the whole row.
        tv_return.setOnClickListener(this);
        tvPingjia.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void handleData(OrderBean data, int position) {
        // A null order leaves both the row and signBean as they were after the previous bind.
        if (data == null) return;

        this.signBean = data;
        tvName.setText(data.serviceName);
        tvPrice.setText("¥ " + data.totalAmount);
        tvOrderNo.setText(data.serviceSn);
        // A missing gender or age becomes an empty string but both separating spaces stay. A
        // patient "A" with no gender and age "30" therefore shows "A  30", with two spaces.
        tvUserInfo.setText(data.patientName + " " + (TextUtils.isEmpty(data.patientGender) ? "" : data.patientGender) + " " + (!TextUtils.isEmpty(data.patientAge) ? data.patientAge : ""));
        tvPhone.setText(data.patientMobile);
        tvServiceTime.setText(data.serviceDate);
        tvAddress.setText(data.serviceAddress);
        // The else branch clears the text so a recycled row doesn't show an earlier order's
        // duration. A serviceLength of 30 reads "耗时30分".
        if (!TextUtils.isEmpty(data.serviceLength)) {
            tvWasteTime.setText("耗时" + data.serviceLength + "分");
        } else {
            tvWasteTime.setText("");
        }
        // Both buttons start hidden on every bind and only the matching status branch shows them
        // again, so a reused row never keeps the buttons of its earlier order.
        tvPingjia.setVisibility(View.GONE);
        tv_return.setVisibility(View.GONE);
        ImageCache.display(data.serviceImg, ivPic, R.drawable.icon_order_default, 15);
        // Status 2 (awaiting service) turns the action button into the refuse-order button, which
        // onClick handles for the same status. The return button stays hidden from the reset
        // above.
        if (data.userServicePackStatus == 2) {
            status.setText("待服务");
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_radius5));
            tvPingjia.setText("拒绝订单");
            tvPingjia.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            tvPingjia.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_gray_white_radius5));
            tvPingjia.setVisibility(View.VISIBLE);
            bottom_rl.setVisibility(View.VISIBLE);
        } else if (data.userServicePackStatus == 8) {
            status.setText("服务中");
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_radius5));
            tvPingjia.setText("终止服务");
            tvPingjia.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            tvPingjia.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_gray_white_radius5));
            tvPingjia.setVisibility(View.VISIBLE);
            bottom_rl.setVisibility(View.VISIBLE);
        } else if (data.userServicePackStatus == 3) {
            status.setText("已完成");
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_radius5));
            tvPingjia.setText("评价");
            tvPingjia.setTextColor(mContext.getResources().getColor(R.color.orange_FF5B00));
            tvPingjia.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_stroke_radius5));
            if (data.doctorReviewStatus.equals("0")) {
                tv_return.setVisibility(View.VISIBLE);
                bottom_rl.setVisibility(View.VISIBLE);
                tvPingjia.setVisibility(View.VISIBLE);
            } else {
                status.setText("已评价");
                bottom_rl.setVisibility(View.GONE);
            }
        } else if (data.userServicePackStatus == 4) {
            status.setText("服务取消");
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dark_gray_radius5));
            tvPingjia.setVisibility(View.GONE);
            bottom_rl.setVisibility(View.GONE);
        } else if (data.userServicePackStatus == 5) {
            status.setText("服务终止");
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dark_gray_radius5));
            tvPingjia.setVisibility(View.GONE);
            bottom_rl.setVisibility(View.GONE);
        } else if (data.userServicePackStatus == 33) {
            status.setText("退款中");
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_radius5));
            tvPingjia.setVisibility(View.GONE);
            bottom_rl.setVisibility(View.GONE);
        } else if ((data.userServicePackStatus == 34)) {
            status.setText("已退款");
            status.setTextColor(mContext.getResources().getColor(R.color.white));
            status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_radius5));
            tvPingjia.setVisibility(View.GONE);
            bottom_rl.setVisibility(View.GONE);
        } else {
            // Plain dark text with no badge, so a recycled row keeps no earlier order's style.
            status.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            status.setBackground(null);
            // Statuses 9 and 31 still get a text label in this unstyled form, and any other status
            // shows an empty label.
            if (data.userServicePackStatus == 9) {
                status.setText("已评价");
            } else if (data.userServicePackStatus == 31) {
                status.setText("已支付");
            } else {
                status.setText("");
            }

            tvPingjia.setVisibility(View.GONE);
            bottom_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The action button's meaning follows the stored status, matching the labels set in
        // handleData: 3 opens the evaluation, 2 refuses after confirmation and 8 ends the service.
        // For any other status the button is hidden, so no branch runs.
        if (v.getId() == R.id.tv_pingjia) {
            if (signBean.userServicePackStatus == 3) {
                Intent intent = new Intent(mContext, EvaluateActivity.class);
                intent.putExtra("userServicePackOrderId", signBean.userServicePackOrderId);
                mContext.startActivity(intent);
            } else if (signBean.userServicePackStatus == 2) {
                // Only the confirm button calls refuseOrder, passing the order id as a string.
                // Cancel just dismisses the dialog.
                AlertUtils.showAlert(mContext, "提示", "是否拒绝订单", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        refuseOrder(String.valueOf(signBean.userServicePackOrderId));
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                ;
            } else if (signBean.userServicePackStatus == 8) {
                // TerminalServiceActivity gets the order id as "signId" plus the consumables,
                // traffic and service price parts and the traffic flag.
                Intent intent = new Intent(mContext, TerminalServiceActivity.class);
                intent.putExtra("signId", signBean.userServicePackOrderId);
                intent.putExtra("consumablesPackPrice", signBean.consumablesPackPrice);
                intent.putExtra("trafficPrice", signBean.trafficPrice);
                intent.putExtra("isTrafficPrice", signBean.isTrafficPrice);
                intent.putExtra("servicePrice", signBean.servicePrice);
                mContext.startActivity(intent);
            }
        } else if (v.getId() == R.id.tv_return) {
            // This button is shown only for completed orders not yet reviewed. It opens the same
            // screen with the same extras plus the title "协议退款" (agreed refund).
            Intent intent = new Intent(mContext, TerminalServiceActivity.class);
            intent.putExtra("signId", signBean.userServicePackOrderId);
            intent.putExtra("title", "协议退款");
            intent.putExtra("consumablesPackPrice", signBean.consumablesPackPrice);
            intent.putExtra("trafficPrice", signBean.trafficPrice);
            intent.putExtra("isTrafficPrice", signBean.isTrafficPrice);
            intent.putExtra("servicePrice", signBean.servicePrice);
            mContext.startActivity(intent);
        }else {
            // Any other view id is the row itself, which opens the order's detail screen by its
            // id.
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("userServicePackOrderId", signBean.userServicePackOrderId);
            mContext.startActivity(intent);
        }
    }

    //取消订单
    private void cancelOrder(long userServicePackOrderId, String cancelNote, String reason) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, String> map = new HashMap<>();
        map.put("reason", reason);
        XHttp.postNormal(ServiceAPI.class)
                .orderAction(userServicePackOrderId, cancelNote,
                        RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        EventBus.getDefault().post(new DoctorDoorListRefreshEvent());
                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    //拒绝订单
    private void refuseOrder(String id) {
        // Shows a loading HUD, then posts {"id": id} as a JSON body through
        // ServiceAPI.orderRefuse. Every callback closes the HUD first. A server error code or a
        // transport failure shows the message in a toast.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        XHttp.postNormal(ServiceAPI.class)
                .orderRefuse(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        // The row's own views are not changed here. The event goes to the default
                        // EventBus for whatever list subscribes to it.
                        EventBus.getDefault().post(new DoctorDoorListRefreshEvent());
                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

}

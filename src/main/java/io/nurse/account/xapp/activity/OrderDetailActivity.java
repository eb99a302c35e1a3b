/*
 * Reads the order id from the intent in handleData, fetches the order behind a progress HUD, and
 * fills the header fields and two lists in showOrder. The evaluation adapter is created once in
 * bindViews and refilled on every load. The item adapter is rebuilt on each load because its view
 * holders capture that load's order. A RefreshOrderDetailEvent reloads through the same
 * getOrderDetail path. Both bottom actions pass the same id on to the next screen.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.OrderDetailEvaluteListViewHolder;
import io.nurse.account.xapp.adapter.ServiceContentListViewHolder;
import io.nurse.account.xapp.bean.EvaluateBean;
import io.nurse.account.xapp.bean.OrderBean;
import io.nurse.account.xapp.bean.OrderServiceItem;
import io.nurse.account.xapp.bean.RefreshOrderDetailEvent;
import io.nurse.account.xapp.network.api.ServiceAPI;

/**
 * Detail of one door-to-door order (extra "userServicePackOrderId", long): the patient, address
 * and time, the service items (each opens its form) and the patient's evaluation. From here the
 * nurse records the medical waste and the clerical record of the visit. Reloads when the waste
 * record is saved (RefreshOrderDetailEvent).
 */
public class OrderDetailActivity extends XCompatActivity implements View.OnClickListener {
    /**
     * Stays 0 when the intent carries no id, and that 0 is then sent to the server as is.
     */
    private long mUserServicePackOrderId;
    private TextView tvName, tvStatus, tvOrderNo, tvPrice, tvUser, tvPhone, tvTime, tvAddress, tvNote;
    private RecyclerView ryItems, ryEvaluate;
    /**
     * Kept as a field so each reload can replace its data without building a new adapter.
     */
    private SimpleRcAdapter<EvaluateBean> evaluateAdapter;

    @Override
    public Object getContentView() {
        return R.layout.activity_door_order_detail;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void bindViews() {
        LayoutTitle layoutTitle = new LayoutTitle(this);
        layoutTitle.setCenter_txt("订单详情");
        layoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvName = findViewById(R.id.tv_order_service_name);
        tvStatus = findViewById(R.id.tv_order_status);
        tvOrderNo = findViewById(R.id.tv_order_sn);
        tvPrice = findViewById(R.id.tv_order_price);
        tvUser = findViewById(R.id.tv_order_user);
        tvPhone = findViewById(R.id.tv_order_phone);
        tvTime = findViewById(R.id.tv_order_time);
        tvAddress = findViewById(R.id.tv_order_address);
        tvNote = findViewById(R.id.tv_order_note);
        ryItems = findViewById(R.id.ry_order_items);
        // Each RecyclerView needs a layout manager before it can lay out rows; both lists are
        // vertical.
        ryItems.setLayoutManager(new LinearLayoutManager(this));
        ryEvaluate = findViewById(R.id.ry_order_evaluate);
        ryEvaluate.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new SimpleRcAdapter<>(OrderDetailEvaluteListViewHolder.class);
        ryEvaluate.setAdapter(evaluateAdapter);
        findViewById(R.id.tv_order_waste).setOnClickListener(this);
        findViewById(R.id.tv_order_document).setOnClickListener(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The key must match the one that callers put and that onClick passes on.
        mUserServicePackOrderId = getIntent().getLongExtra("userServicePackOrderId", 0);
        getOrderDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Delivered on the main thread because the reload shows a HUD and later writes to views; every
     * event triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshOrderDetailEvent event) {
        getOrderDetail();
    }

    private void getOrderDetail() {
        // Every one of the three callback branches closes this HUD, so any new branch must close
        // it too.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getOrderDetail(mUserServicePackOrderId).enqueue(new XCallback<OrderBean>() {
            @Override
            public void onSuccess(OrderBean order) {
                ProgressDialogUtils.closeHUD();
                // A null body on success only closes the HUD and leaves the views showing the
                // previous data.
                if (order != null) {
                    showOrder(order);
                }
            }

            @Override
            public void onErrCode(String code, String msg, OrderBean order) {
                ProgressDialogUtils.closeHUD();
                // Here and on failure only the message is toasted, and the earlier content stays
                // on screen.
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

    private void showOrder(final OrderBean order) {
        tvName.setText(order.serviceName);
        tvStatus.setText(order.orderStatusDesc);
        tvOrderNo.setText(order.serviceSn);
        tvPrice.setText("¥ " + order.totalAmount);
        // Empty or null gender and age become "", but the spaces stay: name "X", gender "F", age
        // "" gives "X F ".
        tvUser.setText(order.patientName + " " + (TextUtils.isEmpty(order.patientGender) ? "" : order.patientGender)
                + " " + (TextUtils.isEmpty(order.patientAge) ? "" : order.patientAge));
        tvPhone.setText(order.patientMobile);
        tvTime.setText(order.serviceDate);
        tvAddress.setText(order.serviceAddress);
        // getNote() is preferred; serviceNote is used when it is null or empty.
        tvNote.setText(TextUtils.isEmpty(order.getNote()) ? order.serviceNote : order.getNote());
        // createViewHolder is overridden so that each row's holder receives the whole order, which
        // the class-only constructor used for evaluations cannot supply.
        SimpleRcAdapter<OrderServiceItem> itemAdapter = new SimpleRcAdapter<OrderServiceItem>() {
            @Override
            protected IBaseViewHolder createViewHolder(int viewType) {
                return new ServiceContentListViewHolder(order);
            }
        };
        itemAdapter.set(order.serviceItem);
        // A fresh adapter is set on each load, so the item list is rebuilt from scratch.
        ryItems.setAdapter(itemAdapter);
        evaluateAdapter.set(order.evaluate);
        // Redraws the reused evaluation adapter after its data is replaced.
        evaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the waste view is tested, so any other click opens DocumentActivity; the document
        // view is the only other view with this listener.
        if (v.getId() == R.id.tv_order_waste) {
            intent = new Intent(this, MedicalWasteActivity.class);
        } else {
            intent = new Intent(this, DocumentActivity.class);
        }
        // Both screens receive the id under the same key this screen read it from.
        intent.putExtra("userServicePackOrderId", mUserServicePackOrderId);
        startActivity(intent);
    }
}

/*
 * Shows one customer's detail screen, opened through the router path
 * "/customer/customerDetailActivity". handleData reads the patient id from the launching intent
 * and requests the detail. On a non-null reply, the result is kept in paient and copied into the
 * header views by setValueToPaient. Its order list is then fed to the adapter, or an empty-state
 * view is shown when there are no orders. Both click handlers set up in bindViews read paient, so
 * they only work once the detail has loaded: the service card opens the service package list, and
 * each order row opens that order's detail.
 */
package io.nurse.account.xapp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.imageloader.ImageShow;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.CustomerListItemViewHolder;
import io.nurse.account.xapp.adapter.ServiceRecordListViewHolder;
import io.nurse.account.xapp.bean.OrderListDtoListDTO;
import io.nurse.account.xapp.bean.Paient;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/customer/customerDetailActivity")
public class CustomerDetailActivity extends XCompatActivity {
    private static final String TAG = CustomerDetailActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private ImageView iv_avatar;
    private TextView tvName, tvAge, tvIdCard, tvPhone;
    private TextView tvAddress, tvTitle, tvSignDate;
    private TextView tvCustomerInsure;
    private RelativeLayout rnlDoctorService;//我要提供的服务
    private LinearLayout lnlInfo;

    private RecyclerView ryInsureList;
    public XRecyclerViewUtils utils;
    private ConstraintLayout constraintLayoutEmpty;
    private WrapperRcAdapter inSureListadapter;
    private ServiceRecordListViewHolder serviceRecordListViewHolder;
    private List<OrderListDtoListDTO> mList;
    /**
     * Both ids come from intent extras and are 0 when the extra is missing; patientId is the key
     * sent to getCustomerDetail.
     */
    private long patientId, teamId;
    /**
     * Null until a successful, non-null reply arrives; the service card and order-row click
     * handlers read their ids from it.
     */
    private Paient paient;
    private boolean isAgent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        // The title text comes from a string resource, while the back arrow simply finishes this
        // screen.
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.detail_info_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAge = (TextView) findViewById(R.id.tv_age);
        tvIdCard = (TextView) findViewById(R.id.tv_idcard);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSignDate = (TextView) findViewById(R.id.tv_sign_date);
        lnlInfo = (LinearLayout) findViewById(R.id.lnlInfo);
        rnlDoctorService = (RelativeLayout) findViewById(R.id.rnlDoctorService);//我的服务卡
        tvCustomerInsure = (TextView) findViewById(R.id.tv_customer_insure);
        constraintLayoutEmpty = findViewById(R.id.constraintLayout_empty);
        mList = new ArrayList<>();
        // The card passes the loaded customer's team, user and patient ids on as "teamId",
        // "userId" and "memberId". A tap before the detail arrives, or after a null reply, does
        // nothing.
        rnlDoctorService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // details not loaded yet
                if (paient == null) return;
                Intent intent = new Intent(mContext, AgentServicePackageListActivity.class);
                intent.putExtra("teamId", paient.teamId);
                intent.putExtra("userId", paient.userId);
                intent.putExtra("memberId", paient.patientId);
                startActivity(intent);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Every view type gets a CustomerListItemViewHolder, so all rows in the order list share
        // one layout.
        inSureListadapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new CustomerListItemViewHolder();
            }


        };
        ryInsureList = (RecyclerView) findViewById(R.id.ry_customer_insure_list);
        ryInsureList.setAdapter(inSureListadapter);
        ryInsureList.setLayoutManager(layoutManager);

        // The position indexes paient.orderListDtoList directly. This holds because the adapter's
        // rows are added from that same list, in the same order, right after paient is assigned.
        // For example, tapping row 2 opens the order with the third item's id.
        inSureListadapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CustomerDetailActivity.this, AgentOrderDetailActivity.class);
                intent.putExtra("orderId", paient.orderListDtoList.get(position).getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public void handleData() {
        super.handleData();
        // A missing "patientId" extra yields 0, and that 0 is still sent to the server.
        patientId = getIntent().getLongExtra("patientId", 0);
        teamId = getIntent().getLongExtra("teamId", 0);
        getPaientDetail();
    }

    /**
     * 患者详情
     */
    private void getPaientDetail() {
        // The HUD is shown before the request; onSuccess, onErrCode and onFailure each close it,
        // so every outcome removes it.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getCustomerDetail(patientId).enqueue(new XCallback<Paient>() {
            @Override
            public void onSuccess(Paient serviceRecordDetailBeans) {
                Log.d(TAG, "onSuccess: getPaientDetail" + serviceRecordDetailBeans);
                // 用户信息
                ProgressDialogUtils.closeHUD();
                // On a null body the HUD closes but no view changes, and paient keeps its previous
                // value.
                if (serviceRecordDetailBeans != null) {
                    paient = serviceRecordDetailBeans;
                    setValueToPaient(paient);

                    // With at least one order, the header and list are shown and the empty view
                    // hidden. A null or empty list does the reverse. addAll appends to whatever
                    // rows the adapter already holds.
                    if (serviceRecordDetailBeans.orderListDtoList != null && serviceRecordDetailBeans.orderListDtoList.size() > 0) {
                        tvCustomerInsure.setVisibility(View.VISIBLE);
                        ryInsureList.setVisibility(View.VISIBLE);
                        constraintLayoutEmpty.setVisibility(View.GONE);
                        inSureListadapter.addAll(serviceRecordDetailBeans.orderListDtoList);
                        inSureListadapter.notifyDataSetChanged();
                    } else {
                        ryInsureList.setVisibility(View.GONE);
                        tvCustomerInsure.setVisibility(View.GONE);
                        constraintLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Both a server error code and a transport failure end the same way: the HUD closes
            // and the message is toasted, leaving the views as they were.
            @Override
            public void onErrCode(String statusCode, String errMsg, Paient obj) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Copies the customer fields into the header views; the caller has already checked that the
     * argument is non-null.
     */
    private void setValueToPaient(Paient serviceRecordDetailBeans) {
        // The avatar is loaded only for a non-empty URL; otherwise the image view keeps whatever
        // the layout gave it.
        if (!TextUtils.isEmpty(serviceRecordDetailBeans.headImgUrl))
            ImageShow.displayHead(serviceRecordDetailBeans.headImgUrl, iv_avatar);
        tvName.setText(serviceRecordDetailBeans.patientName);//姓名
        // Sex and age are joined with a space, and an empty sex blanks the whole line. For
        // example, "男" and "30" give "男 30", "男" with no age gives "男 " with a trailing space, and
        // an empty sex gives "" even when an age is present.
        tvAge.setText(TextUtils.isEmpty(serviceRecordDetailBeans.patientSex) ? "" : (serviceRecordDetailBeans.patientSex + " " + (TextUtils.isEmpty(serviceRecordDetailBeans.patientAge) ? "" : serviceRecordDetailBeans.patientAge)));//性别 年龄
        tvIdCard.setText(serviceRecordDetailBeans.patientIdCard);
        tvPhone.setText(serviceRecordDetailBeans.patientMobile);
        tvAddress.setText(serviceRecordDetailBeans.address);
        // Each missing date becomes an empty string before both are formatted into the sign_date
        // resource string.
        tvSignDate.setText(getResources().getString(R.string.sign_date, TextUtils.isEmpty(serviceRecordDetailBeans.signStartDate) ? "" : serviceRecordDetailBeans.signStartDate, TextUtils.isEmpty(serviceRecordDetailBeans.signEndDate) ? "" : serviceRecordDetailBeans.signEndDate));//签约日期
    }
}

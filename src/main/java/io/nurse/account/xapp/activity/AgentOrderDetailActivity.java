/*
 * Loads one policy order by the id passed in the launching intent and shows it read-only.
 * bindViews finds the text views, builds the title bar and an empty responsibility list, and reads
 * orderId. handleData then posts getPolicyDetails with that id while a progress HUD is shown. On
 * success, setSignDetail copies the response fields into the text views and the response's
 * interest detail list is appended to the adapter. On a server error code or a request failure,
 * the HUD is closed and the message is toasted.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ResponsibilityItemViewHolder;
import io.nurse.account.xapp.bean.DatasDTO;
import io.nurse.account.xapp.network.api.ServiceAPI;

/**
 * 订单详情
 */
public class AgentOrderDetailActivity extends XCompatActivity {

    private static final String TAG = AgentOrderDetailActivity.class.getSimpleName();
    private TextView tvName;
    private TextView tvCompany;
    private TextView tvInsurePrice;
    private TextView tvOrderDetailInsureDate;
    private TextView tvInsureNo;
    private TextView tvOrderDetailStart;
    private TextView tvOrderDetailEnd;
    private TextView tvOrderToubaoHospital;
    private TextView tvOrderToubaoIdcard;
    private TextView tvOrderDetailPhone;
    private TextView tvOrderCanbaoName;
    private TextView tvOrderCanbaoIdcard;
    private TextView tvOrderCanbaoPhone;
    private LayoutTitle mLayoutTitle;
    private RecyclerView rvResponsibilityList;
    private WrapperRcAdapter rvResponsibilityAdapter;
    /**
     * Read from the "orderId" intent extra in bindViews. It is 0 when the extra is absent, and
     * that 0 is sent to the server as is.
     */
    private long orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void handleData() {
        super.handleData();
        //获取订单详情
        getSignDetail();
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.order_detail));
        // The back icon only finishes the activity, returning to the screen below it on the back
        // stack.
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick((x) -> {
            finish();
        });

        tvName = (TextView) findViewById(R.id.tv_name);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvInsurePrice = (TextView) findViewById(R.id.tv_insure_price);
        tvOrderDetailInsureDate = (TextView) findViewById(R.id.tv_order_detail_insure_date);
        tvInsureNo = (TextView) findViewById(R.id.tv_insure_no);
        tvOrderDetailStart = (TextView) findViewById(R.id.tv_order_detail_start);
        tvOrderDetailEnd = (TextView) findViewById(R.id.tv_order_detail_end);
        tvOrderToubaoHospital = (TextView) findViewById(R.id.tv_order_toubao_hospital);
        tvOrderToubaoIdcard = (TextView) findViewById(R.id.tv_order_toubao_idcard);
        tvOrderDetailPhone = (TextView) findViewById(R.id.tv_order_detail_phone);
        tvOrderCanbaoName = (TextView) findViewById(R.id.tv_order_canbao_name);
        tvOrderCanbaoIdcard = (TextView) findViewById(R.id.tv_order_canbao_idcard);
        tvOrderCanbaoPhone = (TextView) findViewById(R.id.tv_order_canbao_phone);

        rvResponsibilityList = findViewById(R.id.rv_responsibility_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // Every row uses ResponsibilityItemViewHolder whatever the view type, so the list holds
        // one kind of item.
        rvResponsibilityAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new ResponsibilityItemViewHolder();
            }
        };
        rvResponsibilityList.setAdapter(rvResponsibilityAdapter);
        rvResponsibilityList.setLayoutManager(linearLayoutManager);

        // getSignDetail sends this field, so the request must be made after this line runs or it
        // goes out with 0.
        orderId = getIntent().getLongExtra("orderId", 0);
    }

    /**
     * 获取签单详情
     */
    private void getSignDetail() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The HUD opened above is closed in each of the three callbacks, so every outcome of the
        // request dismisses it.
        XHttp.postNormal(ServiceAPI.class).getPolicyDetails(orderId).enqueue(new XCallback<DatasDTO>() {
            @Override
            public void onSuccess(DatasDTO response) {
                Log.d(TAG, "onSuccess: getSignDetail" + response);
                ProgressDialogUtils.closeHUD();
                // A null body is treated as nothing to show: the HUD closes, the views keep their
                // layout defaults and no toast appears.
                if (response != null) {
                    setSignDetail(response);
                    // addAll appends rather than replaces, so each successful response adds its
                    // items after any already in the adapter. notifyDataSetChanged then redraws
                    // all rows.
                    rvResponsibilityAdapter.addAll(response.getInterestDetailDTOS());
                    rvResponsibilityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String RET, String message, DatasDTO response) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(String message) {
                ProgressDialogUtils.closeHUD();

                ToastUtils.show(message);
            }
        });
    }

    /**
     * Copies the response into the text views. Most string fields fall back to "- -" so the row
     * shows a dash instead of a blank.
     */
    private void setSignDetail(DatasDTO signDetail) {
        tvName.setText(signDetail.getInsuranceProductName());
        tvCompany.setText(signDetail.getInsuranceProductTypeName());
        tvInsurePrice.setText(signDetail.getSkilled());
        //保障年限
        tvOrderDetailInsureDate.setText(signDetail.getInsuranceLimitDate() + "年");
        //保单编号
        tvInsureNo.setText(TextUtils.isEmpty(signDetail.getInsuranceNo()) ? "- -" : signDetail.getInsuranceNo());
        // TextUtils.isEmpty is true for both null and "", so a take-effect date of "" or null
        // shows "- -". The trailing + "" only turns the value into a String.
        tvOrderDetailStart.setText(TextUtils.isEmpty(signDetail.getInsuranceTakeEffectDate()) ? "- -" : signDetail.getInsuranceTakeEffectDate() + "");
        tvOrderDetailEnd.setText(TextUtils.isEmpty(signDetail.getInsuranceInvalidDate()) ? "- -" : signDetail.getInsuranceInvalidDate() + "");
        tvOrderToubaoHospital.setText(TextUtils.isEmpty(signDetail.getPolicyHolderName()) ? "- -" : signDetail.getPolicyHolderName() + "");
        tvOrderToubaoIdcard.setText(TextUtils.isEmpty(signDetail.getPolicyHolderIdCard()) ? "- -" : signDetail.getPolicyHolderIdCard() + "");
        tvOrderDetailPhone.setText(TextUtils.isEmpty(signDetail.getPolicyHolderMobile()) ? "- -" : signDetail.getPolicyHolderMobile() + "");
        // Same fallback as the lines above with the condition inverted: a non-empty insured name
        // is shown, otherwise "- -".
        tvOrderCanbaoName.setText(!TextUtils.isEmpty(signDetail.getInsuredName()) ? signDetail.getInsuredName() + "" : "- -");
        // The insured ID card and mobile are set exactly as returned, with no "- -" fallback.
        tvOrderCanbaoIdcard.setText(signDetail.getInsuredIdCard());
        tvOrderCanbaoPhone.setText(signDetail.getInsuredMobile());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar is back in light mode whenever this screen
        // returns to the front.
        StatusBarUtil.setLightMode(this);
    }
}

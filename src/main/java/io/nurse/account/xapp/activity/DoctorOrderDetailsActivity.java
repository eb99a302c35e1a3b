/*
 * Displays one order passed in as a parcelable ServiceEquityBean and lists its service pack
 * entries. handleData unwraps the bundle extra named data and calls getDoctorServiceList, which
 * fills views from that bean without any network request. The list adapter is created in bindViews
 * but attached to the RecyclerView only when an order is shown. With no bundle, the list therefore
 * has no adapter and every view keeps its layout content.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.m7.imkfsdk.view.RoundImageView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.DoctorOrderDetailsAdapter;
import io.nurse.account.xapp.bean.ServiceEquityBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;

public class DoctorOrderDetailsActivity extends XCompatActivity {

    public SuperRecyclerView serviceListView;
    public XRecyclerViewUtils srt_utils;
    private LayoutTitle mLayoutTitle;

    private WrapperRcAdapter mAdapter;
    private XRecyclerViewUtils utils;
    private long userId;
    private long memberId;

    private RoundImageView ivCover;
    private TextView orderNumber;
    private TextView orderTitle;
    private TextView organizationName;
    private TextView userName;
    private TextView orderTime;
    private TextView money;
    /**
     * Order read from the intent. It is null when the bundle lacks detailBean, in which case no
     * view is filled.
     */
    private ServiceEquityBean listDetail;

    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_order_details;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("订单详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        finish();

                    }
                });
        serviceListView = (SuperRecyclerView) findViewById(R.id.superRy);
        orderNumber = (TextView) findViewById(R.id.tv_order_number);
        orderTitle = (TextView) findViewById(R.id.tv_order_title);
        organizationName = (TextView) findViewById(R.id.tv_organization_name);
        userName = (TextView) findViewById(R.id.tv_user_name);
        orderTime = (TextView) findViewById(R.id.tv_order_time);
        money = (TextView) findViewById(R.id.tv_money);
        ivCover = (RoundImageView) findViewById(R.id.riv_image);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        serviceListView.setLayoutManager(manager);
        //添加自定义分割线
        serviceListView.addItemDecoration(new ColorListItemDecoration(this, LinearLayoutManager.VERTICAL, 1.0F, 10));

        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new DoctorOrderDetailsAdapter();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The bean travels inside a nested Bundle stored under data and keyed detailBean, so
        // callers must wrap it that way.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            listDetail = bundle.getParcelable("detailBean");
            getDoctorServiceList();
        }


    }

    private void getDoctorServiceList() {
        if (listDetail != null) {
            // Keeps the layout placeholder when img is empty; otherwise it loads the image, with
            // icon_order_default as the fallback.
            if (!TextUtils.isEmpty(listDetail.img)) {
                ImageCache.display(listDetail.img, ivCover, R.drawable.icon_order_default);
            }

            orderNumber.setText("订单号：" + listDetail.orderSn);
            orderTitle.setText(listDetail.servicePackName);
            organizationName.setText(listDetail.organizationName);
            userName.setText("用户姓名：" + listDetail.userUsername);
            orderTime.setText("下单时间：" + listDetail.createTime);
            // Concatenating with an empty string turns the price into text, whatever its type.
            money.setText("" + listDetail.servicePackPrice);

            // The entries are added before the adapter is set, so the first layout pass already
            // sees them.
            mAdapter.addAll(listDetail.userServicePackListDtos);
            serviceListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows one service-pack order handed over by the launching screen and loads that order's detail
 * rows from the server into a vertical list. bindViews reads the serialized ReturnOrder from the
 * "order" intent extra, fills the header views from it and sets up the title bar with a back
 * button. It then calls getdetail, which posts the order id as a JSON body. A successful reply is
 * shown through a new OrderDetailsAdapter, while an error reply or a failure only shows a toast;
 * each of the three callbacks closes the progress HUD that getdetail opened.
 */
package io.nurse.account.xapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.OrderDetailsAdapter;
import io.nurse.account.xapp.bean.OrderDetail;
import io.nurse.account.xapp.bean.ReturnOrder;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderDetailsActivity extends XCompatActivity {

    /**
     * Set from the "order" intent extra in bindViews. The extra must be present, since its fields
     * are read straight away and getdetail later takes the orderId from it.
     */
    private ReturnOrder order;

    private RecyclerView recyclerView;

    private LayoutTitle mLayoutTitle;

    private ImageView img;

    private TextView servicePackName;

    private TextView price;

    private TextView name;
    private TextView orderTime;


    @Override
    public Object getContentView() {
        return  R.layout.activity_order_details;

    }

    @Override
    public void bindViews() {
        // The extra arrives as a Serializable, so it is cast back to ReturnOrder here, before any
        // view is filled from it.
        order = (ReturnOrder) getIntent().getSerializableExtra("order");
        img = (ImageView) findViewById(R.id.img);
        servicePackName = (TextView) findViewById(R.id.servicePackName);
        price = (TextView) findViewById(R.id.price);
        name = (TextView) findViewById(R.id.name);
        orderTime = (TextView) findViewById(R.id.orderTime);
        // Glide applies the transforms in the order given: it first centre-crops the pack image to
        // the view and then rounds the corners with radius 8, so the rounding follows the cropped
        // shape.
        Glide.with(this).load(order.getServicePackImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(img);
        servicePackName.setText(order.getServicePackName());
        // Appending an empty string turns the price into a String whatever its numeric type, so
        // setText never receives a bare int that it would read as a resource id.
        price.setText(order.getPrice()+"");
        // The label prefix means "User name:"; the next line's prefix means "Order time:".
        name.setText("用户姓名：" + order.getMedicineManName());
        orderTime.setText("下单时间：" + order.getOrderTime());

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mLayoutTitle = new LayoutTitle(this);

        mLayoutTitle.setCenter_txt("用户订单详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run after order has been read above, because the request body is built from
        // order.getOrderId().
        getdetail();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The light status-bar mode is applied again on every resume, not only once at creation.
        StatusBarUtil.setLightMode(this);
    }

    private void getdetail(){
        ProgressDialogUtils.showHUD(OrderDetailsActivity.this, "请求中");
        // GsonUtils serializes this raw map into a one-field JSON object of the form {"orderId":
        // ...}, which becomes the body of the POST.
        Map map = new HashMap();
        map.put("orderId", order.getOrderId());

        XHttp.postNormal(ServiceAPI.class)
                .getorderdetail(RequestBody.create(MediaType.parse("application/json"),GsonUtils.toString(map)))
                .enqueue(new XCallback<List<OrderDetail>>() {
                    @Override
                    public void onSuccess(List<OrderDetail> data) {
                        ProgressDialogUtils.closeHUD();

                        // A new adapter is built for each reply and replaces whatever adapter the
                        // list had before.
                        OrderDetailsAdapter orderListAdapter = new OrderDetailsAdapter(OrderDetailsActivity.this,data);

                        recyclerView.setAdapter(orderListAdapter);

                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<OrderDetail> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show( errMsg);

                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show( msg);

                    }
                });

    }

}

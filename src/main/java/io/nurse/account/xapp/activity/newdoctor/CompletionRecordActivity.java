/*
 * Shows the completion record of one finished service order, fetched from the server by order id
 * and order type. bindViews finds the views, sets up a horizontal image strip and a tap-to-enlarge
 * photo dialog. handleData then reads the two ids from the launching intent and calls
 * getClientDetail, which posts them as JSON and passes the returned bean to getDetailsData to fill
 * the views. mImage holds the record image URLs and is shared by the strip's adapter and the click
 * handler, so a tapped position maps straight to a URL.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m7.imkfsdk.view.RoundImageView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.CopyButtonLibrary;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PicAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientDetailBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.ShowPhotoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompletionRecordActivity extends XCompatActivity {
    /**
     * title
     */
    private LayoutTitle mLayoutTitle;
    /**
     * 订单编号
     */
    private TextView orderNumber;
    /**
     * Cover image from the bean, with a default drawable while loading or when none is given.
     */
    private RoundImageView rivPicture;
    /**
     * Badge shown only for consult types 5 and 4; hidden for every other type.
     */
    private ImageView iv_speed;
    /**
     * 订单金额
     */
    private TextView amount;
    /**
     * 咨询标题
     */
    private TextView detailsPhone;
    /**
     * 患者姓名年龄
     */
    private TextView nameAge;
    /**
     * 完成时间
     */
    private TextView tvCommunicationTime;
    /**
     * 护理记录
     */
    private TextView communication;
    /**
     * 护理记录图片
     */

    private RecyclerView rvPictureRecord;
    /**
     * Attached to rvPictureRecord only once a record has images, so the strip stays empty
     * otherwise.
     */
    private WrapperRcAdapter mAdapter;
    private PicAdapter picAdapter;
    /**
     * Record image URLs in strip order; the item click handler indexes into this list by adapter
     * position.
     */
    private List<String> mImage;
    /*--------------------------- 成员变量 ---------------------------*/
    private String orderId;
    /**
     * The orderType extra, sent to the server as queryType.
     */
    private String type;
    private LinearLayout communicationTime;
    /**
     * One dialog instance reused for every tap; its arguments are replaced before each show.
     */
    private ShowPhotoDialog mShowPhotoDialog;

    @Override
    public Object getContentView() {
        return R.layout.activity_completion_service;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("服务完成记录");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        orderNumber = (TextView) findViewById(R.id.tv_order_number);
        rivPicture = (RoundImageView) findViewById(R.id.riv_picture);
        iv_speed = (ImageView) findViewById(R.id.iv_speed);
        amount = (TextView) findViewById(R.id.tv_amount);
        detailsPhone = (TextView) findViewById(R.id.tv_details_phone);
        nameAge = (TextView) findViewById(R.id.tv_name_age);
        tvCommunicationTime = (TextView) findViewById(R.id.tv_communication_time);
        communication = (TextView) findViewById(R.id.tv_communication);
        rvPictureRecord = (RecyclerView) findViewById(R.id.rv_picture_record);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPictureRecord.setLayoutManager(linearLayoutManager);
        mImage = new ArrayList<>();
        picAdapter = new PicAdapter();
        // Every view type gets the same picAdapter object as its holder, which is also where the
        // item click listener is set.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return picAdapter;
            }
        };

        orderNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CopyButtonLibrary(CompletionRecordActivity.this, orderNumber).init();
            }
        });
        mShowPhotoDialog = new ShowPhotoDialog();
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Before any images load the list is empty, so taps are ignored.
                if (mImage == null || mImage.size() == 0) return;
                // Skips the show while the dialog is already added, so a quick second tap cannot
                // add the same fragment twice or change its arguments while shown.
                if (!mShowPhotoDialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    // The dialog receives the tapped image URL under the key "pic".
                    bundle.putString("pic", mImage.get(position));
                    mShowPhotoDialog.setArguments(bundle);
                    mShowPhotoDialog.show(getSupportFragmentManager(), "mShowPhotoDialog");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The launching intent must carry a Bundle under "data" with both orderId and orderType.
        orderId = getIntent().getBundleExtra("data").getString("orderId");
        type = getIntent().getBundleExtra("data").getString("orderType");

        // Called after both fields are set, because the request body is built from them.
        getClientDetail();
    }

    /**
     * 获取信息
     */
    private void getClientDetail() {
        // Every callback below closes this HUD, on success, error code or failure alike.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Serialized by GsonUtils into a JSON object with queryType and orderId.
        Map map = new HashMap();
        map.put("queryType", type);
        map.put("orderId", orderId);
        XHttp.postNormal(ServiceAPI.class).getClientDetail(RequestBody.create(MediaType.parse("application/json"),
                GsonUtils.toString(map))).enqueue(new XCallback<ClientDetailBean>() {
            @Override
            public void onSuccess(ClientDetailBean bean) {
                ProgressDialogUtils.closeHUD();
                // A null bean closes the HUD but leaves the views as laid out.
                if (bean != null) {
                    getDetailsData(bean);
                }
            }

            @Override
            public void onErrCode(String s, String s1, ClientDetailBean o) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(s1);
            }

            @Override
            public void onFailure(String message) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Fills every view from the bean; needs the views found in bindViews.
     */
    private void getDetailsData(ClientDetailBean bean) {
        detailsPhone.setText(bean.getConsultTitle());
        ImageCache.display(bean.getCoverImg(), rivPicture, R.drawable.ic_default_unscramble);
        orderNumber.setText("订单编号：" + bean.getOrderSn());
        // Appending "" turns the price into text whatever its type.
        amount.setText(bean.getOrderPrice() + "");
        // An age of 30 shows as the name, three spaces, then "30岁".
        nameAge.setText(bean.getUserName() + "   " + bean.getUserAge() + "岁");
        // Type 5 shows the speed icon, type 4 the free icon; any other type sets GONE explicitly
        // so the badge never shows.
        if (bean.getConsultType() == 5) {
            iv_speed.setVisibility(View.VISIBLE);
            iv_speed.setImageDrawable(getResources().getDrawable(R.drawable.ic_speed));
        } else if (bean.getConsultType() == 4) {
            iv_speed.setVisibility(View.VISIBLE);
            iv_speed.setImageDrawable(getResources().getDrawable(R.drawable.ic_free));
        } else {
            iv_speed.setVisibility(View.GONE);
        }
        tvCommunicationTime.setText(bean.getFinishTime() + "");
        // A null or empty nursing record shows "无" instead of blank text.
        communication.setText(TextUtils.isEmpty(bean.getNursingRecords()) ? "无" : bean.getNursingRecords());
        if (!TextUtils.isEmpty(bean.getNursingRecordsImg())) {
            // Both lists are cleared first so a repeated call does not append duplicates.
            mImage.clear();
            mAdapter.clear();
            // Splits on a literal comma: "a.jpg,b.jpg" gives two URLs; String.split drops trailing
            // empty entries.
            String[] split = bean.getNursingRecordsImg().split("\\,");
            for (int i = 0; i < split.length; i++) {
                mImage.add(split[i]);
            }
            // The adapter gets the same URLs in the same order as mImage, which keeps click
            // positions aligned.
            mAdapter.addAll(mImage);
            rvPictureRecord.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }
}

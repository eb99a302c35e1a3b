/*
 * Displays a drug or vaccine product fetched by the packageId intent extra, which is sent to the
 * server as productId. handleData reads the id and a type flag that decides whether the send or
 * the share button is visible, then calls getServicePackageDetail, which posts the request behind
 * a progress HUD. On success, setUserServicePackDto fills the name, price, sales and cover. It
 * also splits the comma-separated album pictures into mPic, which feeds the vertical picture list
 * bound by DrugsServicePic.
 */
package io.nurse.account.xapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.DrugsServicePic;
import io.nurse.account.xapp.bean.DrugsServiceBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.widget.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChatVaccinesDetailActivity extends XCompatActivity implements View.OnClickListener {
    private ImageView ivCover;
    private TextView tvName;
    private TextView tvTotal;
    private TextView tvPrice;
    private TextView tvBuyNum;
    private TextView share;
    private RelativeLayout rlBottom;
    private WrapperRcAdapter adapter;
    private RecyclerView rvPic;
    private TextView send;
    private ShareDialog shareDialog;
    private LayoutTitle mLayoutTitle;
    private long servicePackId;
    private String packageId;
    private int type;
    private DrugsServiceBean userServicePackDto;
    /**
     * Picture URLs for the list; the list is created in bindViews and appended to on each
     * successful load.
     */
    private List<String> mPic;

    private static final String TAG = "ChatVaccinesDetailActivity";

    @Override
    public Object getContentView() {
        return R.layout.activity_drugs_service;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.service_pack_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivCover = (ImageView) findViewById(R.id.iv_cover);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvBuyNum = (TextView) findViewById(R.id.tv_buy_num);
        share = (TextView) findViewById(R.id.tv_share_to_paient);
        share.setOnClickListener(this);
        rvPic = (RecyclerView) findViewById(R.id.rv_pic);
        send = (TextView) findViewById(R.id.tv_send);
        send.setOnClickListener(this);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        // The bottom bar starts hidden and is not shown again in this class.
        rlBottom.setVisibility(View.GONE);

        mPic = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvPic.setLayoutManager(manager);
        // Each picture row is bound by DrugsServicePic from one URL string in mPic.
        adapter = new SimpleRcAdapter() {
            @Override
            protected IBaseViewHolder createViewHolder(int viewType) {
                return new DrugsServicePic();
            }
        };
        rvPic.setAdapter(adapter);
        shareDialog = new ShareDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();

        packageId = getIntent().getStringExtra("packageId");
        // Type 1 shows send and hides share. Any other value, including the default 0 when the
        // extra is absent, shows share and hides send.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            send.setVisibility(View.VISIBLE);
            share.setVisibility(View.GONE);
        } else {
            send.setVisibility(View.GONE);
            share.setVisibility(View.VISIBLE);
        }
        getServicePackageDetail();
    }

    private void getServicePackageDetail() {
        HashMap<String, String> map = new HashMap<>();
        // The request key is productId even though the value comes from the packageId extra, so
        // the body is {"productId": id}.
        map.put("productId", packageId);
        String strParam = GsonUtils.toString(map);
        // The HUD opened here is closed first thing in every callback.
        ProgressDialogUtils.showHUD(mContext, "加载中……");
        XHttp.postNormal(ServiceAPI.class).drugsServiceDetail(RequestBody.create(MediaType.parse("application/json"), strParam)).enqueue(new XCallback<DrugsServiceBean>() {
            @Override
            public void onSuccess(DrugsServiceBean result) {
                ProgressDialogUtils.closeHUD();
                // Only a non-null result fills the views and is stored in the field.
                if (result != null) {
                    setUserServicePackDto(result);
                    userServicePackDto=result;
                }
            }

            @Override
            public void onErrCode(String s, String s1, DrugsServiceBean result) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(s1);
            }

            @Override
            public void onFailure(String s) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(s);
            }
        });
    }

    private void setUserServicePackDto(DrugsServiceBean userServicePackDto) {
        tvName.setText(userServicePackDto.getName());
        tvPrice.setText("¥" + userServicePackDto.getPrice());
        // Empty or null sales text falls back to "销量 0", so the label always shows a number after
        // the prefix.
        if(!TextUtils.isEmpty(userServicePackDto.getSale())){
            tvBuyNum.setText("销量 " + userServicePackDto.getSale());
        }else{
            tvBuyNum.setText("销量 "+0);
        }

        // The cover loads only when an image URL is present.
        if (!TextUtils.isEmpty(userServicePackDto.getImg())) {
            ImageCache.display(userServicePackDto.getImg(), ivCover, R.drawable.bg_package_default);
        }
        tvTotal.setText(String.valueOf(userServicePackDto.getPrice()));

        if (!TextUtils.isEmpty(userServicePackDto.getAlbumPics())) {

            // album pictures come as a comma-separated list of image URLs
            String[] albumPics = userServicePackDto.getAlbumPics().split("\\,");

            for (int i = 0; i < albumPics.length; i++) {
                mPic.add(albumPics[i]);
            }

            // The whole list is handed to the adapter, which is then refreshed with
            // notifyDataSetChanged.
            adapter.addAll(mPic);

            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onClick(View v) {

    }
}

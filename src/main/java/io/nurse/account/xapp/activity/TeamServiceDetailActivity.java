/*
 * Shows one service package's details. handleData reads the package id, organization id and type
 * from the launching intent and picks which action button to show. It then posts the id as JSON to
 * the package-detail endpoint behind a progress HUD. On success, setUserServicePackDto fills in
 * the name, price, sales, cover and item list. It shows albumPics either as a Glide image, when
 * the value starts with "http", or as HTML in the WebView after getNewContent widens its images.
 * The stored package then feeds the click handlers: pay opens PaientActivity, share fills
 * ShareDialog after identity checks, and send posts a ChatService on EventBus and closes.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.moor.imkf.jsoup.Jsoup;
import com.moor.imkf.jsoup.nodes.Document;
import com.moor.imkf.jsoup.nodes.Element;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.ChatService;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PackageDetailItemViewHolder;
import io.nurse.account.xapp.bean.UserServicePackDto;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.widget.ShareDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the click listener for the pay, share and send buttons, dispatching on view id in
 * onClick.
 */
public class TeamServiceDetailActivity extends XCompatActivity implements View.OnClickListener {
    private static final String TAG = TeamServiceDetailActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private RecyclerView serviceItemList;
    private ImageView ivCover;
    private ImageView ivProductFeature;
    private WrapperRcAdapter adapter;
    private TextView tvBuyNum;
    private TextView tvTotal;
    private TextView tvName;
    private TextView shareToPaient;
    private TextView send;
    private TextView payNow;
    private TextView tvPrice;
    /**
     * Read from the "packageId" extra, 0 when absent, and used both in the detail request body and
     * in the ChatService sent from the send button.
     */
    private long packageId;
    private ShareDialog shareDialog;
    /**
     * A value of 1 shows the send button and hides share; any other value, including the default
     * 0, does the reverse.
     */
    private int type;
    /**
     * Null until the detail request succeeds; the send branch returns early and the share branch
     * skips setData while it is null.
     */
    private UserServicePackDto userServicePackDto;
    private String organizationId;
    private WebView webView;
    /**
     * Copied from the loaded model so the send branch can name and illustrate the chat card.
     */
    private String servicePackName;
    private String img;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_team_service_detail;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.service_pack_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        ivCover = findViewById(R.id.iv_cover);
        ivProductFeature = findViewById(R.id.iv_product_feature);
        tvBuyNum = findViewById(R.id.tv_buy_num);
        tvName = findViewById(R.id.tv_name);
        tvTotal = findViewById(R.id.tv_total);
        tvPrice = findViewById(R.id.tv_price);
        shareToPaient = findViewById(R.id.tv_share_to_paient);
        webView = findViewById(R.id.webView);
        shareToPaient.setOnClickListener(this);
        send = findViewById(R.id.tv_send);
        send.setOnClickListener(this);
        payNow = findViewById(R.id.tv_pay_now);
        payNow.setOnClickListener(this);
        serviceItemList = findViewById(R.id.ry_services_item);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        serviceItemList.setLayoutManager(manager);
        // Every view type gets a PackageDetailItemViewHolder; rows arrive later from the model's
        // serviceList.
        adapter = new SimpleRcAdapter() {

            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PackageDetailItemViewHolder();
            }
        };
        serviceItemList.setAdapter(adapter);
        shareDialog = new ShareDialog(this);
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Returning false lets the WebView load tapped links itself instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return false;
            }
        });
        MobclickAgent.onEvent(this, "workbench_productDetails");
    }

    @Override
    public void onResume() {
        super.onResume();

        StatusBarUtil.setLightMode(this);
    }

    private void setUserServicePackDto(UserServicePackDto model) {
        this.userServicePackDto = model;
        servicePackName = model.servicePackName;
        tvName.setText(model.servicePackName);
        tvPrice.setText("¥" + model.servicePackPrice);
        tvBuyNum.setText("月销 " + model.sales);
        img = model.img;
        // The cover is only requested when img is non-empty; otherwise the layout's own image
        // stays.
        if (!TextUtils.isEmpty(model.img)) {
            ImageCache.display(model.img, ivCover, R.drawable.bg_package_default);
        }
        if (!TextUtils.isEmpty(model.albumPics)) {
            // A value starting with "http" is treated as an image URL; anything else is treated as
            // HTML markup for the WebView.
            if (model.albumPics.startsWith("http") || model.albumPics.startsWith("https")) {
                ivProductFeature.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);

                // Glide treats Integer.MIN_VALUE as its original-size marker, so the picture is
                // decoded at full size rather than fitted to the view; RGB_565 uses half the
                // memory per pixel of ARGB_8888 but drops alpha.
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(
                                Integer.MIN_VALUE,
                                Integer.MIN_VALUE)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(R.drawable.bg_package_default)
                        .error(R.drawable.bg_package_default);
                Glide.with(this).setDefaultRequestOptions(requestOptions).load(model.albumPics).into(ivProductFeature);


            } else {
                ivProductFeature.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.getSettings().setDefaultTextEncodingName("UTF-8");
                String content = getNewContent(model.albumPics);
                // With a null base URL the in-memory HTML has no page address, so relative paths
                // inside it cannot resolve.
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }

        }
        // The total shows the bare price, unlike tvPrice, which gets a ¥ prefix.
        tvTotal.setText(String.valueOf(model.servicePackPrice));
        // A null serviceList leaves the item section empty; the adapter is set again after adding
        // so the RecyclerView rebinds.
        if (model.serviceList != null) {
            adapter.addAll(model.serviceList);
            serviceItemList.setAdapter(adapter);
        }
    }

    /**
     * Parses the HTML with Jsoup, sets width="100%" and height="auto" on every img tag so pictures
     * fit the WebView width, and serializes the document back. If parsing throws, the input is
     * returned unchanged. Example: <img src=a.png> becomes <img src="a.png" width="100%"
     * height="auto"> inside a full html/head/body wrapper.
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            for (Element element : doc.getElementsByTag("img")) {
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {

            return htmltext;
        }
    }

    /**
     * Loads the URL as a Bitmap through Glide and passes the decoded result to setBitmapToImg when
     * ready; no failure callback is overridden, so a failed load changes nothing.
     */
    private void getIamge(String imgUrl) {
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {

                        setBitmapToImg(resource);
                    }
                });
    }

    /**
     * Re-encodes the bitmap as PNG in memory and cuts it into horizontal strips at most 3000
     * pixels tall with BitmapRegionDecoder. It then draws the strips top to bottom onto a new
     * full-size ARGB_8888 bitmap and shows that. Example: a 1080×7500 image gives num 2 and b
     * 1500, so strips 0–3000, 3000–6000 and 6000–7500 are decoded and drawn at tops 0, 3000 and
     * 6000.
     */
    private void setBitmapToImg(Bitmap bitmap) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            BitmapRegionDecoder bd = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(out.toByteArray()), true);
            int width = bd.getWidth();
            int pageHeight = 3000;
            int height = bd.getHeight();
            int num = height / pageHeight;
            int b = height % pageHeight;
            BitmapFactory.Options options = new BitmapFactory.Options();
            List<Bitmap> bitmaps = new ArrayList<Bitmap>();
            Rect rect;
            // An image shorter than 3000 pixels is not split; the input bitmap itself is the only
            // piece.
            if (num == 0) {
                bitmaps.add(bitmap);
            } else {
                for (int i = 0; i < num; i++) {
                    rect = new Rect(0, i * pageHeight, width, (i + 1) * pageHeight);
                    Bitmap bm = bd.decodeRegion(rect, options);
                    bitmaps.add(bm);
                }
                // A last, shorter strip is decoded only when the height is not an exact multiple
                // of 3000.
                if (b > 0) {
                    rect = new Rect(0, num * pageHeight, width, height);
                    Bitmap bm = bd.decodeRegion(rect, options);
                    bitmaps.add(bm);
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(bitmap);
            Paint paint = new Paint();
            int top = 0;
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bm = bitmaps.get(i);
                cv.drawBitmap(bm, 0, top, paint);
                top += bm.getHeight();
                // Each piece is recycled once drawn, since only the stitched bitmap is kept.
                bm.recycle();
            }
            ivProductFeature.setImageBitmap(bitmap);

        } catch (IOException e) {
            // An IOException from creating the region decoder leaves the feature image as it was.
            e.printStackTrace();
        }
    }

    /**
     * Sends {"packageId": id} as a JSON body, showing a HUD that every callback closes. Success
     * with a non-null model fills the screen, while error codes and failures only show the message
     * in a toast.
     */
    private void getServicePackageDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("packageId", packageId);

        String param = GsonUtils.toString(map);
        Log.i(TAG, "evalute: param" + param);
        ProgressDialogUtils.showHUD(mContext, "提交中……");
        XHttp.postNormal(ServiceAPI.class)
                .servicePackageDetail(RequestBody.create(MediaType.parse("application/json"), param))
                .enqueue(new XCallback<UserServicePackDto>() {
                    @Override
                    public void onSuccess(UserServicePackDto model) {
                        Log.d(TAG, "onSuccess: servicePackageDetail" + model);
                        ProgressDialogUtils.closeHUD();
                        if (model != null) {
                            setUserServicePackDto(model);
                            userServicePackDto = model;
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, UserServicePackDto resp) {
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

    @Override
    public void handleData() {
        super.handleData();
        // A missing "packageId" extra yields 0, a missing "type" yields 0, and a missing
        // "organizationId" yields null, which then appears as "null" in the built links.
        packageId = getIntent().getLongExtra("packageId", 0);
        organizationId = getIntent().getStringExtra("organizationId");
        type = getIntent().getIntExtra("type", 0);
        // Uses send and shareToPaient, so bindViews must have assigned them before this runs.
        if (type == 1) {
            send.setVisibility(View.VISIBLE);
            shareToPaient.setVisibility(View.GONE);
        } else {
            send.setVisibility(View.GONE);
            shareToPaient.setVisibility(View.VISIBLE);
        }
        getServicePackageDetail();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pay_now) {
            Intent intent = new Intent(mContext, PaientActivity.class);
            // userServicePackDto may still be null here if the detail request has not succeeded
            // yet.
            intent.putExtra("userServicePackDto", userServicePackDto);
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.tv_share_to_paient) {
            // Sharing needs authStatus 2 and a non-empty teamName; each failing check shows its
            // own toast instead of the dialog.
            if (UserManager.getDoctor().authStatus == 2) {
                if (!TextUtils.isEmpty(UserManager.getDoctor().teamName)) {
                    shareDialog.show();
                    if (userServicePackDto != null) {
                        // The link is skipUrl with organizationId and userSign appended after '&',
                        // where userSign joins the user's sign, the doctor type and the team id
                        // with '@'; the price is turned into text by concatenation.
                        shareDialog.setData(userServicePackDto.img, userServicePackDto.servicePackName, userServicePackDto.servicePackPrice + "",
                                userServicePackDto.skipUrl + "&organizationId=" + organizationId + "&userSign=" + UserManager.getUser().userSign + "@" + UserManager.getDoctor().doctorType + "@" + UserManager.getDoctor().getTeamId());
                    }
                } else {
                    ToastUtils.show("请到个人中心 切换身份页面添加团队");
                }

            } else {
                ToastUtils.show("未认证通过，请联系相关人员认证");
            }
        } else if (v.getId() == R.id.tv_send) {
            // details not loaded yet
            if (userServicePackDto == null) {
                return;
            }
            // Builds a "medical" chat card with the same link format as sharing, posts it on the
            // default EventBus for any registered subscriber, then closes this screen.
            ChatService chatService = new ChatService();
            chatService.setName(servicePackName);
            chatService.setPath(userServicePackDto.skipUrl + "&organizationId=" + organizationId + "&userSign=" + UserManager.getUser().userSign + "@" + UserManager.getDoctor().doctorType + "@" + UserManager.getDoctor().getTeamId());
            chatService.setImage(img);
            // The card price carries a ¥ prefix, matching tvPrice rather than tvTotal.
            chatService.setServicePackPrice(String.valueOf("¥" + userServicePackDto.servicePackPrice));
            chatService.setPackageId(String.valueOf(packageId));
            chatService.setType("medical");
            EventBus.getDefault().post(chatService);
            finish();
        }
    }
}

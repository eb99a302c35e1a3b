/*
 * Displays a service pack fetched by the packageId intent extra and lets the user go on to
 * payment. handleData reads the id and calls getServicePackageDetail, which posts it as JSON
 * behind a progress HUD. On success, setUserServicePackDto fills the name, price, sales, cover,
 * feature area and service item list. The feature content is either an image URL loaded with Glide
 * or HTML rendered in the WebView configured in bindViews, after getNewContent stretches its
 * images to full width. The pack stored in userServicePackDto is what the pay button hands to
 * PaientActivity.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.moor.imkf.jsoup.Jsoup;
import com.moor.imkf.jsoup.nodes.Document;
import com.moor.imkf.jsoup.nodes.Element;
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
import io.nurse.account.xapp.adapter.PackageDetailItemViewHolder;
import io.nurse.account.xapp.bean.UserServicePackDto;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.widget.ShareDialog;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChatServiceDetailActivity extends XCompatActivity implements View.OnClickListener {


    /**
     * Log tag used for the request parameters and the success response.
     */
    private static final String TAG = "ChatServiceDetailActivity";
    private ImageView ivCover;
    private ImageView ivProductFeature;
    private TextView tvName;
    private TextView tvTotal;
    private TextView tvPrice;
    private TextView tvBuyNum;
    private TextView shareToPaient;
    private RelativeLayout bottom;
    private WrapperRcAdapter adapter;
    private RecyclerView serviceItemList;
    private TextView send;
    private TextView payNow;
    private ShareDialog shareDialog;
    private LayoutTitle mLayoutTitle;
    private String packageId;
    private int type = 0;
    private String organizationId;
    private String servicePackName;
    private String img;
    /**
     * The last pack received from the server. It stays null until the detail request succeeds, and
     * it is what the pay button forwards.
     */
    private UserServicePackDto userServicePackDto;
    private WebView webView;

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
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivCover=findViewById(R.id.iv_cover);
        ivProductFeature=findViewById(R.id.iv_product_feature);
        tvBuyNum=findViewById(R.id.tv_buy_num);
        tvName=findViewById(R.id.tv_name);
        tvTotal=findViewById(R.id.tv_total);
        tvPrice=findViewById(R.id.tv_price);
        shareToPaient=findViewById(R.id.tv_share_to_paient);
        webView=findViewById(R.id.webView);
        shareToPaient.setOnClickListener(this);
        bottom=findViewById(R.id.rl_bottom);
        // The bottom bar starts hidden, and nothing in this class shows it again.
        bottom.setVisibility(View.GONE);
        send=findViewById(R.id.tv_send);
        send.setOnClickListener(this);
        payNow=findViewById(R.id.tv_pay_now);
        payNow.setOnClickListener(this);
        serviceItemList=findViewById(R.id.ry_services_item);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        serviceItemList.setLayoutManager(manager);
        // Each row of the service item list is bound by PackageDetailItemViewHolder; the rows are
        // filled later from the pack's serviceList.
        adapter=new SimpleRcAdapter() {
            @Override
            protected IBaseViewHolder createViewHolder(int viewType) {
                return new PackageDetailItemViewHolder();
            }
        };
        serviceItemList.setAdapter(adapter);
        shareDialog = new ShareDialog(this);

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for the HTML feature content. The wide viewport with
        // overview mode scales the page to the screen width, and the single-column layout reflows
        // text to that width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Pinch zoom works through the built-in controls, while the on-screen zoom buttons stay
        // hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(false);
        settings.setDomStorageEnabled(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Returning false makes the WebView load a clicked link itself instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Fills every view from one server response. It dereferences the pack without a null check, so
     * the caller drops null results before calling it.
     */
    private void setUserServicePackDto(UserServicePackDto userServicePackDto) {
        this.userServicePackDto = userServicePackDto;
        this.servicePackName = userServicePackDto.servicePackName;
        tvName.setText(userServicePackDto.servicePackName);
        // Price and sales are concatenated as received; for example, a price of 99 shows as ¥99
        // and a sales count of 12 shows as "月销 12".
        tvPrice.setText("¥" + userServicePackDto.servicePackPrice);
        tvBuyNum.setText("月销 " + userServicePackDto.sales);
        this.img = userServicePackDto.img;
        // The cover is replaced only when an image URL is present; otherwise the layout's own
        // cover stays.
        if (!TextUtils.isEmpty(userServicePackDto.img)) {
            ImageCache.display(userServicePackDto.img, ivCover, R.drawable.bg_package_default);
        }
        if (!TextUtils.isEmpty(userServicePackDto.albumPics)) {
            // Any value starting with "http", which also covers "https", is treated as a single
            // image URL; anything else is taken as HTML markup.
            if(userServicePackDto.albumPics.startsWith("http")||userServicePackDto.albumPics.startsWith("https")){
                ivProductFeature.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                // Glide loads the image at its original size with RGB_565 decoding, which uses
                // half the memory per pixel of ARGB_8888. It caches all variants on disk and shows
                // the default package background while loading or on error.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                options = options.format(DecodeFormat.PREFER_RGB_565);
                options = options.placeholder(R.drawable.bg_package_default).error(R.drawable.bg_package_default);
                Glide.with(this).setDefaultRequestOptions(options).load(userServicePackDto.albumPics).into(ivProductFeature);
            }else{
                // Album content is HTML, render it in the WebView
                ivProductFeature.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // The HTML comes from a string, not a URL. UTF-8 is set both as the default
                // encoding and in the load call, so non-ASCII text is decoded as UTF-8.
                webView.getSettings().setDefaultTextEncodingName("UTF-8");
                String content = getNewContent(userServicePackDto.albumPics);
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8",null);

            }
        }

        // The total repeats the raw price without the currency sign.
        tvTotal.setText(String.valueOf(userServicePackDto.servicePackPrice));
        // Service rows are added only when the response carries a list, and the adapter is
        // attached again after adding.
        if (userServicePackDto.serviceList != null) {
            adapter.addAll(userServicePackDto.serviceList);
            serviceItemList.setAdapter(adapter);
        }
    }

    /**
     * Rewrites the HTML so each img element gets width 100% and height auto, which scales pictures
     * to the WebView width and keeps their aspect ratio. For example, <img src="a.png"> comes back
     * with width="100%" height="auto" inside a full html/body document, because Jsoup wraps
     * fragments. A parse error returns the input unchanged.
     */
    public static String getNewContent(String htmltext){
        try {
            Document doc = Jsoup.parse(htmltext);
            for (Element element : doc.getElementsByTag("img")) {
                element.attr("width","100%").attr("height","auto");
            }
            htmltext=doc.toString();
        }catch (Exception e){
            // keep the original content if it cannot be parsed
        }
        return htmltext;
    }

    private void getServicePackageDetail() {
        HashMap<String, String> map = new HashMap<>();
        // The body is a one-field JSON object of the form {"packageId": id}.
        map.put("packageId", packageId);
        String strParam = GsonUtils.toString(map);
        Log.i(TAG, "evalute: param" + strParam);
        // The HUD shown here is closed in all three callbacks, so every outcome dismisses it.
        ProgressDialogUtils.showHUD(mContext, "提交中……");
        XHttp.postNormal(ServiceAPI.class).servicePackageDetail(RequestBody.create(MediaType.parse("application/json"), strParam)).enqueue(new XCallback<UserServicePackDto>() {
            @Override
            public void onSuccess(UserServicePackDto result) {
                Log.d(TAG, "onSuccess: servicePackageDetail"+result);
                ProgressDialogUtils.closeHUD();
                // A null body is ignored, and the screen stays as laid out.
                if(result!=null){
                    setUserServicePackDto(result);
                    userServicePackDto=result;
                }
            }

            @Override
            public void onErrCode(String s, String s1, UserServicePackDto result) {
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

    @Override
    public void handleData() {
        super.handleData();
        // A missing extra gives a null packageId, which still goes into the request.
        packageId = getIntent().getStringExtra("packageId");
        getServicePackageDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_pay_now:
                // Pay opens PaientActivity with the pack as an extra. Until the detail request
                // succeeds, that extra is null.
                Intent intent=new Intent(mContext, PaientActivity.class);
                intent.putExtra("userServicePackDto",userServicePackDto);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }
}

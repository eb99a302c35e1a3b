/*
 * Shows a package's feature content passed in through the intent and lets a qualified doctor share
 * it. A productFeatureImg extra starting with http is fetched by Glide as a bitmap, rebuilt from
 * strips of at most 3000 rows and put in the ImageView; any other non-empty value is rendered as
 * HTML in the WebView, and only one of the two views is made visible. A loading HUD opens before
 * either path and closes after the HTML load is requested, after the bitmap is set, on an
 * IOException, or when Glide reports failure. The share card uses the name, price and image extras
 * and an insurance detail link built from the id extra.
 */
package io.nurse.account.xapp.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XConfig;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.UserServicePackDto;
import io.nurse.account.xapp.widget.ShareDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EmptyDetailsActivity extends XCompatActivity implements View.OnClickListener {
    private static final String TAG = TeamServiceDetailActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private ImageView ivProductFeature;
    private TextView tvName, tvPrice, tvBuyNum, shareToPaient;
    private WebView webView;


    private ShareDialog shareDialog;

    private UserServicePackDto userServicePackDto;
    private long packageId;
    private String productFeatureImg;
    private String medicalImg;
    private String name;
    private String price;
    private String id;


    @Override
    public Object getContentView() {
        return R.layout.activity_empty_details;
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
        ivProductFeature = findViewById(R.id.iv_product_feature);
        shareToPaient = findViewById(R.id.tv_share_to_paient);
        webView = findViewById(R.id.webView);
        shareToPaient.setOnClickListener(this);
        shareDialog = new ShareDialog(this);
        //对WebView进行设置
        WebSettings webSettings = webView.getSettings();
        //设置支持Js
        webSettings.setJavaScriptEnabled(true);
        //设置页面自适应手机屏幕大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Returning false makes the WebView load clicked links itself rather than handing them to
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


    private void setUserServicePackDto(UserServicePackDto userServicePackDto) {
        this.userServicePackDto = userServicePackDto;
    }


    @Override
    public void handleData() {
        super.handleData();
        productFeatureImg = getIntent().getStringExtra("productFeatureImg");
        medicalImg = getIntent().getStringExtra("medicalImg");
        name = getIntent().getStringExtra("name");
        price = getIntent().getStringExtra("price");
        id = getIntent().getStringExtra("id");
        getIntent().getStringExtra("");
        // With no feature content nothing loads, both views keep their layout visibility and no
        // HUD is shown.
        if (!TextUtils.isEmpty(productFeatureImg)) {
            ProgressDialogUtils.showHUD(mContext, "加载中");
            //判断是网络图片还是其他链接
            if (productFeatureImg.startsWith("http") || productFeatureImg.startsWith("https")) {
                ivProductFeature.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                getIamge();
            } else {
                ivProductFeature.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.getSettings().setDefaultTextEncodingName("UTF-8");
                //加载带有图片的text
                webView.loadDataWithBaseURL(null, productFeatureImg, "text/html", "utf-8", null);
                // loadDataWithBaseURL only starts loading, so the HUD closes before the page has
                // finished rendering.
                ProgressDialogUtils.closeHUD();
            }

        }
    }

    private void getIamge() {
        // Glide ties this request to the activity's lifecycle. onResourceReady reaches the HUD
        // close in setBitmapToImg, and onLoadFailed closes it directly.
        Glide.with(this)
                .asBitmap()
                .load(productFeatureImg)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        setBitmapToImg(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ProgressDialogUtils.closeHUD();
                    }
                });
    }

    private void setBitmapToImg(Bitmap bitmap) {
        Rect rect = new Rect();
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Re-encodes the bitmap to PNG bytes because BitmapRegionDecoder reads from a stream;
            // PNG ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(inputStream, true);
            int bmpWidth = decoder.getWidth();
            int bmpHeight = decoder.getHeight();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // For example, a height of 7500 gives count 2 and mode 1500, so the strips cover rows
            // 0–3000, 3000–6000 and 6000–7500. A height under 3000 gives count 0, and the original
            // bitmap is used whole.
            int count = bmpHeight / 3000;
            int mode = bmpHeight % 3000;
            List<Bitmap> mList = new ArrayList<>();
            if (count == 0) {
                mList.add(bitmap);
            } else {
                for (int i = 0; i < count; i++) {
                    rect.set(0, i * 3000, bmpWidth, (i + 1) * 3000);
                    Bitmap bm = decoder.decodeRegion(rect, options);
                    mList.add(bm);
                }
                if (mode > 0) {
                    rect.set(0, count * 3000, bmpWidth, count * 3000 + mode);
                    Bitmap bm = decoder.decodeRegion(rect, options);
                    mList.add(bm);
                }
            }
            decoder.recycle();
            // The canvas matches the decoded size, and the strips are stacked top to bottom, each
            // advancing startY by its own height, so they land at y 0, 3000 and 6000 in the
            // example above.
            Bitmap canvasBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(canvasBitmap);
            Paint paint = new Paint();
            int startX = 0;
            int startY = 0;
            for (int i = 0; i < mList.size(); i++) {
                Bitmap bmp = mList.get(i);
                canvas.drawBitmap(bmp, startX, startY, paint);
                startY += bmp.getHeight();
                // Each decoded strip is recycled once drawn; Glide's own bitmap stays with Glide.
                if (bmp != bitmap) bmp.recycle();
            }
            ivProductFeature.setImageBitmap(canvasBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after success and after an IOException, so the HUD is closed on both outcomes of
        // this method.
        ProgressDialogUtils.closeHUD();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_share_to_paient) {
            if (UserManager.getDoctor().authStatus == 2) {
                if (!TextUtils.isEmpty(UserManager.getDoctor().teamName)) {
                    // The card is filled straight from the intent extras, with no network reply to
                    // wait for.
                    shareDialog.show();
                    // proxyUserSign joins userSign, doctorType and teamId with @, the same layout
                    // the package detail screen appends to its link.
                    shareDialog.setData(medicalImg, name, price,
                            XConfig.getBaseURL() + "/insurance-weixin/insurance/detail?id=" + id + "&proxyUserSign=" + UserManager.getUser().userSign + "@" + UserManager.getDoctor().doctorType + "@" + UserManager.getDoctor().getTeamId());
                } else {
                    ToastUtils.show("请到个人中心 切换身份页面添加团队");
                }

            } else {
                ToastUtils.show("未认证通过，请联系相关人员认证");
            }
        }
    }
}

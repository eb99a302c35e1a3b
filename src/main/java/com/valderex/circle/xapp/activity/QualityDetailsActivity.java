/*
 * Shows one course in a WebView, with counters for reads, likes and collections and a share
 * button. handleIntent reads the detail id, type, title and image from the "data" bundle, and
 * handleData then sends a read operation through getOperation. Every successful operation except a
 * share calls getConfigVo, which fetches the page address and the counters and passes them to
 * getNumberData. The shared fields operationType, operationValue and mSign are set by handleIntent
 * and onClick before each getOperation call. Each callback keeps its own copy of the type and
 * value, so a failure can undo the like or collect toggle.
 */
package com.valderex.circle.xapp.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.DetailsBean;
import com.valderex.circle.xapp.dialog.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 高质量课程详情
 */
public class QualityDetailsActivity extends XCompatActivity implements View.OnClickListener {

    private LayoutTitle mLayoutTitle;//title
    private ImageView back;
    private TextView readingVolume;//阅读量
    private CheckedTextView fabulous;//点赞
    private CheckedTextView collection;//收藏
    private TextView share;//分享
    private WebView webView;
    private ShareDialog shareDialog;

    /**
     * Sent with every operation and config request and held in mIdList; it stays null if the
     * bundle is missing.
     */
    private String detailId;
    private String title;
    private String img;
    /**
     * Share address, taken from the page address in each config reply; it is null until the first
     * reply arrives.
     */
    private String url;
    private String shareImg;

    /**
     * Once a like or collect click sets it to 1, nothing in this screen sets it back to 0.
     */
    private int mSign;//0首次加载   1更新点赞收藏
    private int operationType;//1阅读 2点赞 3收藏 4分享
    private int operationValue;//0否  1是
    /**
     * Forwarded to the server with every operation; the value 1 also gates the analytics events.
     */
    private int type;

    /**
     * Holds only detailId and is sent as the "params" list of the config request.
     */
    private List<String> mIdList;

    /**
     * Mirrors the like state. onClick flips it at once, getNumberData overwrites it with the
     * server's status, and revertToggle restores it on failure.
     */
    private boolean isFabulous = false;//是否点赞
    private boolean isCollection = false;//是否收藏

    @Override
    public Object getContentView() {
        return R.layout.activity_hotspot_details;
    }

    @Override
    public void handleIntent() {
        // With no bundle nothing is set, so detailId stays null and type stays 0.
        if (getIntent().getBundleExtra("data") != null) {
            detailId = getIntent().getBundleExtra("data").getString("id");
            type = getIntent().getBundleExtra("data").getInt("type");
            title = getIntent().getBundleExtra("data").getString("title");
            img = getIntent().getBundleExtra("data").getString("img");

            // The first operation is a read with value 1, sent while mSign is 0 so that the page
            // loads afterwards.
            operationType = 1;
            operationValue = 1;
            mSign = 0;

            if (type == 1) {
                MobclickAgent.onEvent(QualityDetailsActivity.this, "academicCircles_highQualityCourses_detail");
            }
        }
    }

    @Override
    public void bindViews() {

        back = findViewById(R.id.iv_back);
        readingVolume = findViewById(R.id.tv_reading_volume);
        fabulous = findViewById(R.id.tv_fabulous);
        fabulous.setOnClickListener(this);
        collection = findViewById(R.id.tv_collection);
        collection.setOnClickListener(this);
        share = findViewById(R.id.tv_share);
        share.setOnClickListener(this);
        webView = findViewById(R.id.web_view);

        // Created here because handleData adds detailId to it.
        mIdList = new ArrayList<>();

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The page load shows and closes the same loading indicator used by the requests.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ProgressDialogUtils.showHUD(mContext, "加载中");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ProgressDialogUtils.closeHUD();
            }
        });

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

        //返回上一页
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareDialog = new ShareDialog(QualityDetailsActivity.this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The read operation goes out first; its success triggers getConfigVo, which loads the
        // page.
        mIdList.add(detailId);
        getOperation();
    }

    /**
     * Fetches the page URL and the counters. The URL is loaded while mSign is 0 or nothing is
     * loaded yet, so a later like or collect refreshes the counters without reloading the WebView.
     */
    private void getConfigVo(String bizId, int type) {
        // The request body is a JSON object with key, params and refId, serialized with Gson and
        // posted as application/json.
        Map<String, Object> params = new HashMap<>();
        params.put("key", "jump_curriculum_url");
        params.put("params", mIdList);
        params.put("refId", bizId);

        XHttp.postNormal(ServiceAPI.class).getConfigVo(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params))).enqueue(new XCallback<DetailsBean>() {
            @Override
            public void onSuccess(DetailsBean detailsBean) {
                // A null body leaves both the page and the counters unchanged.
                if (detailsBean != null) {
                    if (mSign == 0 || webView.getUrl() == null) {
                        webView.loadUrl(detailsBean.getValue());
                    }
                    getNumberData(detailsBean);
                }
            }

            @Override
            public void onErrCode(String errCode, String message, DetailsBean failRes) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(String errMag) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMag);
            }
        });
    }

    private void getNumberData(DetailsBean detailsBean) {
        // An empty read count is shown as empty text.
        readingVolume.setText(TextUtils.isEmpty(detailsBean.getLookNumber()) ? "" : detailsBean.getLookNumber());
        url = detailsBean.getValue();//分享地址
        shareImg = detailsBean.getShareImg();
        fabulous.setText("点赞" + detailsBean.getLikeNumber());

        // A status of 1 means liked: the flag is set, the filled icon is shown and the view is
        // checked; any other value shows the outline icon and unchecks it.
        if (detailsBean.getLikeStatus().intValue() == 1) {
            isFabulous = true;
            Drawable like = getResources().getDrawable(R.drawable.ic_fabulous);
            // setCompoundDrawables draws only drawables that have bounds, so each icon is sized to
            // its minimum dimensions first.
            like.setBounds(0, 0, like.getMinimumWidth(), like.getMinimumHeight());
            fabulous.setCompoundDrawablePadding(4);
            fabulous.setCompoundDrawables(null, like, null, null);
            fabulous.setChecked(true);
        } else {
            isFabulous = false;
            Drawable like = getResources().getDrawable(R.drawable.icon_unzan);
            like.setBounds(0, 0, like.getMinimumWidth(), like.getMinimumHeight());
            fabulous.setCompoundDrawablePadding(4);
            fabulous.setCompoundDrawables(null, like, null, null);
            fabulous.setChecked(false);
        }

        if (detailsBean.getCollectStatus().intValue() == 1) {
            isCollection = true;
            Drawable collect = getResources().getDrawable(R.drawable.ic_collection);
            collect.setBounds(0, 0, collect.getMinimumWidth(), collect.getMinimumHeight());
            collection.setCompoundDrawablePadding(4);
            collection.setCompoundDrawables(null, collect, null, null);
            collection.setChecked(true);
        } else {
            isCollection = false;
            Drawable collect = getResources().getDrawable(R.drawable.ic_cancel_collection);
            collect.setBounds(0, 0, collect.getMinimumWidth(), collect.getMinimumHeight());
            collection.setCompoundDrawablePadding(4);
            collection.setCompoundDrawables(null, collect, null, null);
            collection.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Sharing sends operationType 4 with operationValue 1.
        if (v.getId() == R.id.tv_share) {
            //分享
            shareDialog.show();
            // url and shareImg are still null if no config reply has arrived yet.
            shareDialog.getData(title, url, img, shareImg);
            operationType = 4;
            operationValue = 1;
            getOperation();

            if (type == 1) {
                MobclickAgent.onEvent(QualityDetailsActivity.this, "academicCircles_highQualityCourses_share");
            }
        } else if (v.getId() == R.id.tv_fabulous) {
            // The toggle flips the flag and check state before the server answers, sending 0 to
            // remove and 1 to add. Setting mSign to 1 keeps the WebView from reloading when
            // getConfigVo returns.
            if (isFabulous) {
                isFabulous = false;
                fabulous.setChecked(false);
                operationValue = 0;
            } else {
                isFabulous = true;
                fabulous.setChecked(true);
                operationValue = 1;
            }
            mSign = 1;
            operationType = 2;
            getOperation();

            if (type == 1) {
                MobclickAgent.onEvent(QualityDetailsActivity.this, "academicCircles_highQualityCourses_praise");
            }
        } else if (v.getId() == R.id.tv_collection) {
            if (isCollection) {
                isCollection = false;
                collection.setChecked(false);
                operationValue = 0;
            } else {
                isCollection = true;
                collection.setChecked(true);
                operationValue = 1;
            }
            mSign = 1;
            operationType = 3;
            getOperation();

            if (type == 1) {
                MobclickAgent.onEvent(QualityDetailsActivity.this, "academicCircles_highQualityCourses_collect");
            }
        }
    }

    //统计数操作
    private void getOperation() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Copies of the type and value are kept because another click can change the fields before
        // this reply arrives.
        final int opType = operationType;
        final int opValue = operationValue;
        XHttp.postNormal(ServiceAPI.class).getDoOperation(detailId, operationType, operationValue, type, 6).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse xResponse) {
                ProgressDialogUtils.closeHUD();
                // Likes, collects and reads refetch the counters and statuses; shares do not.
                if (opType != 4) getConfigVo(detailId, type);
            }

            @Override
            public void onErrCode(String errCode, String message, XResponse failRes) {
                ProgressDialogUtils.closeHUD();
                revertToggle(opType, opValue);
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(String errMag) {
                ProgressDialogUtils.closeHUD();
                revertToggle(opType, opValue);
                ToastUtils.show(errMag);
            }
        });
    }

    /**
     * Restores the state from before the click. A sent 0 means the item was on, so the flag
     * returns to true, and a sent 1 returns it to false. For example, unliking sends 2 and 0, and
     * a failure sets isFabulous back to true and rechecks the view. Reads and shares change
     * nothing.
     */
    private void revertToggle(int opType, int opValue) {
        if (opType == 2) {
            isFabulous = opValue == 0;
            fabulous.setChecked(isFabulous);
        } else if (opType == 3) {
            isCollection = opValue == 0;
            collection.setChecked(isCollection);
        }
    }

}

/*
 * Shows a detail page in a WebView whose address comes from a config request, under a bar of view
 * count, like, collect and share controls. handleData reads the item from the intent, asks
 * getConfigVo for the page, and reports a view through getOperation. Like, collect and share taps
 * each send an operation with the shared id and type; a successful view, like or collect re-runs
 * getConfigVo, whose response getNumberData uses to redraw counts and icons. Like and collect flip
 * local state before the request, and revertToggle restores it when the request fails.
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

public class HotspotDetailsActivity extends XCompatActivity implements View.OnClickListener {

    private ImageView back;
    private WebView webView;
    private TextView readingVolume;
    private CheckedTextView fabulous;
    private CheckedTextView collection;
    private TextView share;
    /**
     * Holds just the current item id; it is sent as the "params" list of every config request.
     */
    private List<String> mIdList;
    private ShareDialog shareDialog;
    /**
     * id and type come from the intent; type picks the config key (1 to 5) and the analytics event
     * (2 to 4), and goes out with every operation.
     */
    private String id;
    private int type;
    /**
     * url and shareImg stay null until the first config response, so a share tapped before then
     * hands nulls to the dialog.
     */
    private String url;
    private String shareImg;
    private String title;
    private String img;
    private int mSign;
    /**
     * operationType and operationValue are the inputs getOperation reads; this class uses 1 for
     * view, 2 for like, 3 for collect and 4 for share, with value 1 to set and 0 to undo.
     */
    private int operationType;        //操作类型
    private int operationValue;
    /**
     * Local copies of the server's like and collect status; a tap flips them before the server
     * answers.
     */
    private boolean isFabulous = false;
    private boolean isCollection = false;
    private int lables;
    private LayoutTitle mLayoutTitle;

    @Override
    public Object getContentView() {
        return R.layout.activity_hotspot_details;
    }

    /**
     * Looks up the views, wires the click listeners and configures the WebView before handleData
     * runs any request.
     */
    @Override
    public void bindViews() {
        back = findViewById(R.id.iv_back);
        readingVolume = findViewById(R.id.tv_reading_volume);    //阅览量
        fabulous = findViewById(R.id.tv_fabulous);               //点赞
        fabulous.setOnClickListener(this);
        collection = findViewById(R.id.tv_collection);          //收藏
        collection.setOnClickListener(this);
        share = findViewById(R.id.tv_share);                     //分享
        share.setOnClickListener(this);
        webView = findViewById(R.id.web_view);
        mIdList = new ArrayList<>();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(false);
        // setMixedContentMode only exists from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Passing true also drops the disk cache, so each opening fetches the page again.
        webView.clearCache(true);
        webView.getSettings().setBlockNetworkImage(false);
        //设置Web视图
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ProgressDialogUtils.showHUD(mContext, "加载中");
                super.onPageStarted(view, url, favicon);
            }


        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created once and reused; onClick fills in fresh data each time it is shown.
        shareDialog = new ShareDialog(this);

    }

    /**
     * getBundleExtra returns null when the intent has no "data" bundle, so such an intent throws
     * NullPointerException here.
     */
    @Override
    public void handleData() {
        super.handleData();
        //热点
        id = getIntent().getBundleExtra("data").getString("id");
        type = getIntent().getBundleExtra("data").getInt("type");
        title = getIntent().getBundleExtra("data").getString("title");
        img = getIntent().getBundleExtra("data").getString("img");
        mIdList.add(id);
        // Starting at 0 makes the first config response load the page.
        mSign = 0;
        getConfigVo(id, type);
        //浏览
        operationType = 1;
        operationValue = 1;
        getOperation();
        if (type == 3) {
            MobclickAgent.onEvent(mContext, "academicCircles_hotSpotTracking_detail");       //热点行业热点跟踪 动态加点
        } else if (type == 4) {
            MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_expertLectures_detail");       //热点行业教授讲座 动态加点
        } else if (type == 2) {
            MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_academicCommunication_detail");       //热点行业学术交流 动态加点
        }

    }


    /**
     * Builds a JSON body with key, params and refId, e.g. type 3 with id "a1" sends key
     * "jump_message_hotpoint_url", params ["a1"], refId "a1"; a type outside 1 to 5 sends no key.
     */
    private void getConfigVo(String id, int type) {
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            map.put("key", "jump_curriculum_url");
        } else if (type == 2) {
            map.put("key", "jump_message_exchange_url");
        } else if (type == 3) {
            map.put("key", "jump_message_hotpoint_url");
        } else if (type == 4) {
            map.put("key", "jump_professor_url");
        } else if (type == 5) {
            map.put("key", "jump_activityDetail_url");
        }
        map.put("params", mIdList);
        map.put("refId", id);
        String strEntity = GsonUtils.toString(map);
        XHttp.postNormal(ServiceAPI.class)
                .getConfigVo(RequestBody.create(MediaType.parse("application/json"), strEntity))
                .enqueue(new XCallback<DetailsBean>() {
                    @Override
                    public void onSuccess(DetailsBean bean) {
                        // A null body is ignored, leaving the views and the page as they were.
                        if (bean != null) {
                            getNumberData(bean);
                            // The WebView loads the page while mSign is 0 or nothing is loaded yet.
                            // A like or collect tap sets it to 1, so later refreshes update the
                            // counters and icons without reloading the page.
                            if (mSign == 0 || webView.getUrl() == null) {
                                webView.loadUrl(bean.getValue());
                                // Applied after each load so page scripts cannot pop up windows on
                                // their own.
                                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // The HUD may still be up from getOperation or a page load, so both error
                        // paths close it.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onErrCode(String code, String errMsg, DetailsBean bean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });
    }

    /**
     * Copies the view count, page address, share image and like and collect status from the
     * response; a status of 1 means active and any other value inactive.
     */
    private void getNumberData(DetailsBean bean) {
        // TextUtils.isEmpty treats null and "" alike, so either shows an empty count.
        readingVolume.setText(TextUtils.isEmpty(bean.getLookNumber()) ? "" : bean.getLookNumber());
        url = bean.getValue();
        shareImg = bean.getShareImg();
        // The like count is appended to the label, e.g. 12 gives "点赞12".
        fabulous.setText("点赞" + bean.getLikeNumber());
        //点赞
        if (bean.getLikeStatus() == 1) {
            isFabulous = true;
            Drawable top = getResources().getDrawable(R.drawable.ic_fabulous);
            // setCompoundDrawables draws with the drawable's current bounds, so without setBounds
            // the icon would be drawn at zero size.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            fabulous.setCompoundDrawablePadding(4);
            fabulous.setCompoundDrawables(null, top, null, null);
            fabulous.setChecked(true);
        } else {
            isFabulous = false;
            Drawable top = getResources().getDrawable(R.drawable.icon_unzan);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            fabulous.setCompoundDrawablePadding(4);
            fabulous.setCompoundDrawables(null, top, null, null);
            fabulous.setChecked(false);
        }
        //收藏
        if (bean.getCollectStatus() == 1) {
            isCollection = true;
            Drawable top = getResources().getDrawable(R.drawable.ic_collection);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            collection.setCompoundDrawablePadding(4);
            collection.setCompoundDrawables(null, top, null, null);
            collection.setChecked(true);
        } else {
            isCollection = false;
            Drawable top = getResources().getDrawable(R.drawable.ic_cancel_collection);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            collection.setCompoundDrawablePadding(4);
            collection.setCompoundDrawables(null, top, null, null);
            collection.setChecked(false);
        }
    }

    /**
     * Each branch updates local state, sends one operation and logs an analytics event for types
     * 2, 3 and 4 only.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_share) {
            //分享
            shareDialog.show();
            // The dialog is shown first and then given title, url, img and shareImg from the last
            // config response.
            shareDialog.getData(title, url, img, shareImg);
            //分享
            operationType = 4;
            // Shares always send value 1, so every tap is reported.
            operationValue = 1;
            getOperation();
            if (type == 3) {
                MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_hotSpotTracking_share");       //热点行业热点跟踪 分享加点
            } else if (type == 4) {
                MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_expertLectures_share");       //热点行业教授讲座 分享加点
            } else if (type == 2) {
                MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_academicCommunication_share");       //热点行业学术交流 分享加点
            }

        } else if (v.getId() == R.id.tv_fabulous) {
            // If already liked the request sends 0 to undo; otherwise 1 to like.
            if (isFabulous) {
                isFabulous = false;
                fabulous.setChecked(false);
                operationValue = 0;
            } else {
                isFabulous = true;
                fabulous.setChecked(true);
                operationValue = 1;
            }
            //点赞
            mSign = 1;
            operationType = 2;
            getOperation();
            if (type == 3) {
                MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_hotSpotTracking_praise");       //热点行业热点跟踪 点赞加点
            } else if (type == 4) {
                MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_expertLectures_praise");       //热点行业教授讲座 点赞加点
            } else if (type == 2) {
                MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_academicCommunication_praise");       //热点行业学术交流 点赞加点
            }
        } else if (v.getId() == R.id.tv_collection) {
            // Same toggle as like: 0 when already collected, 1 when not.
            if (isCollection) {
                isCollection = false;
                collection.setChecked(false);
                operationValue = 0;
            } else {
                isCollection = true;
                collection.setChecked(true);
                operationValue = 1;
            }
            //收藏
            mSign = 1;
            operationType = 3;
            getOperation();
            if (type == 3) {
                MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_hotSpotTracking_collect");       //热点行业热点跟踪 收藏加点
            } else if (type == 4) {
                MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_expertLectures_collect");       //热点行业教授讲座 收藏加点
            } else if (type == 2) {
                MobclickAgent.onEvent(HotspotDetailsActivity.this, "academicCircles_academicCommunication_collect");       //热点行业学术交流 收藏加点
            }
        }
    }

    /**
     * Sends one operation and, on success, refreshes counts through getConfigVo unless it was a
     * share.
     */
    private void getOperation() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Copied into finals because a later tap can overwrite the fields before this callback
        // runs; the failure path must revert the toggle this request changed.
        final int opType = operationType;
        final int opValue = operationValue;
        // Sends id, operationType, operationValue and type with the fixed value 6.
        XHttp.postNormal(ServiceAPI.class).getDoOperation(id, operationType, operationValue, type, 6).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse bean) {
                ProgressDialogUtils.closeHUD();
                // Shares do not change counts shown here, so only type 4 skips the refresh.
                if (opType != 4) {
                    getConfigVo(id, type);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                ProgressDialogUtils.closeHUD();
                // Both failure paths restore the toggle so it matches the server again.
                revertToggle(opType, opValue);
                ToastUtils.show(errMsg);
            }

            @Override
            public void onErrCode(String code, String errMsg, XResponse bean) {
                ProgressDialogUtils.closeHUD();
                revertToggle(opType, opValue);
                ToastUtils.show(errMsg);
            }

        });
    }

    /**
     * Sets the flag back to the opposite of the value sent, e.g. a failed like (value 1) leaves
     * isFabulous false; view and share need no revert. Only the checked state changes; the icons
     * keep what getNumberData last set.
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

/*
 * Shows a recruitment agreement page in a WebView and submits the doctor's signing once the
 * agreement box is checked. Intent extras supply the query string for the bundled index.html, the
 * title, an image and the recruitment ids; without the h5 extra the screen closes at once. Page
 * script can call back through a bridge object to resize the WebView to its content. Tapping the
 * signing text with the box checked posts the doctor's ids and the recruitment ids as JSON; on
 * success it opens AssistantActivity with the image and title and closes this screen.
 */
package com.valderex.circle.xapp.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 招募h5 签约页面
 */
public class PDFRecruitWebActivity extends XCompatActivity implements View.OnClickListener{

    /**
     * Name under which JavascriptHandler is exposed to page script, so the page calls
     * webModel.setContentHeight(...) or webModel.userAgent().
     */
    private static final String WEB_MODEL = "webModel";

    /**
     * Query string appended to the bundled index.html URL; an empty or missing value closes the
     * screen in bindViews.
     */
    private String h5;

    /**
     * img and mTitle are forwarded to AssistantActivity after a successful signing; mTitle is also
     * kept as the bar title.
     */
    private String img;

    private String mTitle;

    /**
     * recruitId and itemId are put into the signing request body unchanged; if the extras are
     * absent they stay null.
     */
    private String recruitId;

    private String itemId;
    private RelativeLayout rlAgreed;
    private LayoutTitle mLayoutTitle;
    private WebView webView;
    private TextView signing;
    private CheckBox check;

    @Override
    public void handleIntent() {

        // All five extras are read only when h5 is present; otherwise every field stays null and
        // bindViews finishes the screen.
        if (getIntent() != null && getIntent().hasExtra("h5")) {
            h5 = getIntent().getStringExtra("h5");
            img = getIntent().getStringExtra("img");
            mTitle = getIntent().getStringExtra("title");
            recruitId = getIntent().getStringExtra("recruitId");
            itemId = getIntent().getStringExtra("itemId");
        }

    }

    @Override
    public Object getContentView() {
        return R.layout.activity_recruit_pdf;
    }

    @Override
    public void bindViews() {

        // Returning here skips all view setup, so none of the view fields are assigned once the
        // screen is closing.
        if (TextUtils.isEmpty(h5)) {
            finish();
            return;
        }

        // layout_title
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mTitle);
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtil.setLightMode(this);

        // rl_agreed
        rlAgreed = (RelativeLayout) findViewById(R.id.rl_agreed);
        rlAgreed.setOnClickListener(this);
        signing = (TextView) findViewById(R.id.tv_signing);
        check = (CheckBox) findViewById(R.id.check_box);

        // webView
        webView = (WebView) findViewById(R.id.web_view);

        // Drops these three names from the page-visible bridge objects, which some older WebView
        // versions registered by themselves, before webModel is added.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setDomStorageEnabled(true);
        // JavaScript must be on for page script to reach the webModel bridge.
        webView.getSettings().setJavaScriptEnabled(true);

        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the view.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists from API 21, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Ignores the page's own title and keeps the one from the intent.
                mLayoutTitle.setCenter_txt(mTitle);
            }
        });

        webView.addJavascriptInterface(new JavascriptHandler(), WEB_MODEL);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }
        });
        webView.loadUrl(String.format("file:///android_asset/index.html?%s",h5));
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        signing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is read at tap time; unchecked shows a prompt and sends nothing.
                if (check.isChecked()){
                    getSubmit();
                }else {
                    ToastUtils.show("请先阅读并同意协议");
                }
            }
        });
    }

    /**
     * Posts the signing as a JSON object; the three doctor fields come from
     * UserManager.getDoctor() and the two ids from the intent. The loading dialog is closed in
     * each of the three callbacks.
     */
    private void getSubmit() {
        ProgressDialogUtils.show(PDFRecruitWebActivity.this, "加载中");
        Map<String, Object> mBody = new HashMap<>();
        mBody.put("doctorId", UserManager.getDoctor().id);// 医生id
        mBody.put("teamId", UserManager.getDoctor().teamId);// 医生团队id
        mBody.put("roleCode", UserManager.getDoctor().doctorType);// 	角色code

        mBody.put("recruitId",recruitId);// 	 招募活动id
        mBody.put("itemId",itemId);// 	  招募项目id

        XHttp.postNormal(ServiceAPI.class)
                .getRecruitSubmit(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(mBody)))
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // 请求成功
                        ProgressDialogUtils.closeHUD();
                        Log.d("nSuccess: user", "getDoctorInfo: user" + bean);
                        ToastUtils.show("签约成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("img", img);
                        bundle.putString("title", mTitle);
                        IntentUtil.intent(PDFRecruitWebActivity.this, AssistantActivity.class, bundle);
                        // Finishing after starting AssistantActivity removes the signing page from
                        // the back stack.
                        finish();
                    }

                    @Override
                    public void onErrCode(String s, String message, Object initBean) {
                        // 请求成功, 但是服务器内部错误
                        ProgressDialogUtils.closeHUD();
                        // Error paths keep the screen open with the box still checked, so the user
                        // can tap again.
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // 请求失败, 网络失败. data 错误
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    public void handleData() {
        super.handleData();

    }

    /**
     * Methods here are called from page JavaScript on a background thread, not from the main UI
     * code.
     */
    private class JavascriptHandler {

        @JavascriptInterface
        public void setContentHeight(final int height) {
            // Bridge calls arrive off the UI thread, so the layout change is posted to it.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    //pdf自适应高度
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    // The int is used directly as a pixel height; -1 and -2 would be read as
                    // MATCH_PARENT and WRAP_CONTENT.
                    layoutParams.height = height;
                    webView.setLayoutParams(layoutParams);
                }
            });
        }

        @JavascriptInterface
        public String userAgent() {
            // Returns a fixed string to page script; it does not change the user agent the WebView
            // sends.
            return "taileApp";
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_agreed:
                break;
        }
    }
}

/*
 * Hosts a web page in a WebView. The URL comes from the "img" entry and the header text from the
 * "title" entry of the intent's "data" bundle. JavaScript and DOM storage are enabled, and a
 * JavascriptHandler is exposed to page scripts under the name "android". A loading HUD covers the
 * time between page start and page finish. The back button posts the string "assistant" on the
 * default EventBus before finishing.
 */
package com.valderex.circle.xapp.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderex.circle.xapp.R;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import org.greenrobot.eventbus.EventBus;

/***
 * 智能助手
 *
 */
public class AssistantActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private LinearLayout llJoin;
    private WebView webView;
    /**
     * Name page scripts use to reach the handler, e.g. window.android.backLastVC(msg).
     */
    private static final String WEB_MODEL = "android";
    /**
     * img holds the URL passed to loadUrl; both fields are read only when the "data" bundle is
     * present.
     */
    private String img, title;
    private ImageView ivDescribeImg;
    @Override
    public Object getContentView() {
        return R.layout.activity_assistan;
    }

    @Override
    public void bindViews() {

        if (getIntent().getBundleExtra("data") != null) {
             img = getIntent().getBundleExtra("data").getString("img");
             title = getIntent().getBundleExtra("data").getString("title");
        }
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(title);
        mLayoutTitle.setLeft_res(R.drawable.icon_back).
                setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post("assistant");
                        finish();
                    }
                });
        webView = findViewById(R.id.web_view);
        // Removes these interface names before the one handler below is added.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        //启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, compatibility mode lets a secure page load some insecure
            // resources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//如果是混合模式，就放行
        }

        webView.addJavascriptInterface(new JavascriptHandler(), WEB_MODEL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown for each navigation and closed in onPageFinished.
                ProgressDialogUtils.showHUD(mContext,"加载中");

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ProgressDialogUtils.closeHUD();
                super.onPageFinished(view, url);
            }
        });
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.loadUrl(img);


    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private class JavascriptHandler {

        @JavascriptInterface
        public void backBtnToClicked(String params) {
            Log.i("Test", "backBtnToClicked:");
        }

        @JavascriptInterface
        public void onLoginOut(String s) {
        }

        @JavascriptInterface
        public void finishAction() {
            Log.i("Test", "h5填写完量表调用该方法触发:");

        }

        //H5调用，关闭页面并提示消息
        @JavascriptInterface
        public void backLastVC(String message) {
            // Lets the page close this screen and show its message as a toast.
            finish();
            ToastUtils.show(message);
        }

        //userAgent 返回原生的UA
        @JavascriptInterface
        public String userAgent() {
            // Returns a fixed identifier string to the calling script.
            return "taileApp";
        }
    }

}

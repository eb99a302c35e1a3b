/*
 * Loads an H5 page in a WebView and exposes a JavaScript bridge named android. handleIntent reads
 * the URL, the title and the order ids, and bindViews builds the title bar and the WebView and
 * then loads the URL. Through the bridge the page can post ActionEvent on EventBus with the ids
 * from the intent, or close the screen with a toast. Back navigation goes through the WebView
 * history before the screen closes.
 */
package com.raldenex.base.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldenex.library.base.R;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the H5 page given in the "h5" extra, titled by the "title" extra (or the page's own title).
 * The page talks back through the "android" JS bridge.
 */
public class AWebActivity extends XCompatActivity {

    private WebView webView;
    private LayoutTitle layoutTitle;
    private String mTitle;
    private long servicePackOrderId;
    private long itemId;
    private String serviceSn;
    private String h5;

    @Override
    public void handleIntent() {
        h5 = getIntent().getStringExtra("h5");
        mTitle = getIntent().getStringExtra("title");
        // Missing ids default to 0 and pass through to ActionEvent unchanged.
        itemId = getIntent().getLongExtra("itemId", 0);
        servicePackOrderId = getIntent().getLongExtra("servicePackOrderId", 0);
        serviceSn = getIntent().getStringExtra("serviceSn");
    }

    @Override
    public Object getContentView() {
        return R.layout.base_layout_activity_h5;
    }

    @Override
    public void bindViews() {
        // Without a URL the screen closes before the WebView is set up, so webView stays null;
        // onKeyDown checks for this.
        if (TextUtils.isEmpty(h5)) {
            finish();
            return;
        }
        layoutTitle = new LayoutTitle(this)
                .setLeft_res(R.drawable.base_black_back).setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webviewBack();
                    }
                }).setLeft_txt("关闭").setLeft_txtOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        if (!TextUtils.isEmpty(mTitle)) {
            layoutTitle.setCenter_txt(mTitle);
        }
        webView = (WebView) findViewById(R.id.webView);
        // DOM storage and JavaScript are on so the page's scripts and the bridge can run. Overview
        // mode together with a wide viewport fits the page's layout width to the screen.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Scripts may not open new windows on their own.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title is used only when no title extra was given.
                if (TextUtils.isEmpty(mTitle)) {
                    layoutTitle.setCenter_txt(title);
                }
            }
        });
        // Added before loadUrl so the bridge is already present when the page loads.
        webView.addJavascriptInterface(new JavascriptHandler(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A loading HUD shows at the start of each page load, including navigation inside
                // the WebView, and closes when that load finishes.
                ProgressDialogUtils.showHUD(mContext, "加载中");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ProgressDialogUtils.closeHUD();
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(h5);
    }

    /**
     * Posted on EventBus when the page reports that its form is done.
     */
    public class ActionEvent {
        public long itemId;
        public long servicePackOrderId;
        public String serviceSn;
    }

    private class JavascriptHandler {

        /**
         * Only methods with this annotation can be called from the page's scripts.
         */
        @JavascriptInterface
        public String userAgent() {
            return "taileApp";
        }

        @JavascriptInterface
        public void finishAction() {
            ActionEvent actionEvent = new ActionEvent();
            actionEvent.itemId = itemId;
            actionEvent.servicePackOrderId = servicePackOrderId;
            actionEvent.serviceSn = serviceSn;
            // Subscribers receive the ids this screen was opened with; the screen itself stays
            // open.
            EventBus.getDefault().post(actionEvent);
        }

        @JavascriptInterface
        public void backLastVC(String message) {
            // Closes the screen and shows the message the page passed in as a toast.
            finish();
            ToastUtils.show(message);
        }
    }

    private void webviewBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back in page history. Only on the first page does it fall
        // through to the default handling, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

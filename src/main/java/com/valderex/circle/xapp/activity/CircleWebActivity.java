/*
 * Hosts a web page inside a WebView, with a native title bar and a JavaScript bridge named
 * "android"; the page URL comes from the intent's "h5" extra. handleIntent reads the extras first.
 * bindViews then either finishes at once when no URL was given, or configures the WebView and
 * loads the page. A loading dialog shows between page start and page finish. The title bar's back
 * icon and the hardware back key both step back through the WebView history before leaving. Page
 * scripts can post the intent's ids on EventBus, close the screen, or clear the stored login and
 * open the login route.
 */
package com.valderex.circle.xapp.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.library.base.R;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import org.greenrobot.eventbus.EventBus;

public class CircleWebActivity extends XCompatActivity {

    private static final String WEB_MODEL = "android";

    private WebView webView;
    private LayoutTitle layoutTitle;
    private String mTitle;
    private long servicePackOrderId;
    private long itemId;
    private String serviceSn;
    private String h5;

    @Override
    public void handleIntent() {
        // Extras are read only when "h5" is present. Otherwise h5 stays null and bindViews closes
        // the screen. The two ids fall back to 0 whenever their extras are absent.
        if (getIntent() != null && getIntent().hasExtra("h5")) {
            h5 = getIntent().getStringExtra("h5");
            serviceSn = getIntent().getStringExtra("serviceSn");
            servicePackOrderId = getIntent().getLongExtra("servicePackOrderId", 0);
            itemId = getIntent().getLongExtra("itemId", 0);
            mTitle = getIntent().getStringExtra("title");

        }
    }

    @Override
    public Object getContentView() {
        return R.layout.base_layout_activity_h5;
    }

    @Override
    public void bindViews() {
        // Without a URL there is nothing to load, so the activity finishes. The return keeps the
        // WebView setup below from running on that path.
        if (TextUtils.isEmpty(h5)) {
            finish();
            return;
        }
        // The back icon goes through webviewBack, so it walks the page history first. The "关闭"
        // text closes the screen directly, whatever the history.
        layoutTitle = new LayoutTitle(this)
                .setLeft_res(R.drawable.base_black_back).setLeft_resOnClick(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webviewBack();
                    }
                }).setLeft_txt("关闭").setLeft_txtOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            finishActivity();
                    }
                });
        StatusBarUtil.setLightMode(CircleWebActivity.this);
        webView = (WebView) findViewById(R.id.webView);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setDomStorageEnabled(true);

        // 设置支持JS
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);//适配大屏手机
        webView.getSettings().setUseWideViewPort(true);//适配大屏手机

        // setMixedContentMode and this constant exist only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title bar always shows the intent's "title" extra, not the title the page
                // reports. The callback only decides when that text is set, so a missing extra
                // leaves it null.
                layoutTitle.setCenter_txt(mTitle);
            }
        });
        // Page scripts reach the handler's @JavascriptInterface methods as
        // window.android.<method>.
        webView.addJavascriptInterface(new JavascriptHandler(), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown on every page start, including redirects and back navigation;
                // onPageFinished closes it.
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
        // Applied after loadUrl; from then on, page scripts cannot open windows on their own.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
    }

    /**
     * Payload posted by finishAction. It copies the three identifiers the screen was started with.
     */
    public class ActionEvent {
        public long itemId;
        public long servicePackOrderId;
        public String serviceSn;
    }

    /**
     * Object bound to the page as "android". WebView calls these methods on a background thread,
     * not the main thread.
     */
    private class JavascriptHandler {

        @JavascriptInterface
        public String userAgent() {
            // Returns a fixed marker string to any page script that calls it.
            return "taileApp";
        }

        @JavascriptInterface
        public void backBtnToClicked(String message) {
            Log.i("Test", "backBtnToClicked:");
        }

        @JavascriptInterface
        public void finishAction() {
            // Posts a fresh ActionEvent on the default EventBus. Any subscriber registered for
            // that type receives the intent's itemId, servicePackOrderId and serviceSn, with 0 or
            // null where the extras were absent.
            Log.i("Test", "h5填写完量表调用该方法触发:");
            ActionEvent actionEvent = new ActionEvent();
            actionEvent.itemId = itemId;
            actionEvent.servicePackOrderId = servicePackOrderId;
            actionEvent.serviceSn = serviceSn;
            EventBus.getDefault().post(actionEvent);
        }

        @JavascriptInterface
        public void backLastVC(String message) {
            //返回到原生的上一个界面
            finish();
            // Closes this screen and shows the message passed by the page as a toast.
            ToastUtils.show(message);
        }

        @JavascriptInterface
        public void onLoginOut(String message){
            //退出到原生的登录界面
            UserManager.saveToken(null);
            // Clears the stored token, doctor and user before routing to "/account/login", so
            // login opens with no saved session. This activity is not finished here.
            UserManager.saveDoctor(null);
            UserManager.saveUser(null);
            ARouter.getInstance().build("/account/login").navigation();
            ToastUtils.show(message);
        }
    }

    public void webviewBack() {
        if (webView.canGoBack()) {
            // LOAD_NO_CACHE makes the previous page reload from the network rather than the cache.
            // The setting stays in effect for later loads in this WebView.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the WebView has history. The null check covers a key
        // press after bindViews finished early without looking up the WebView. Other keys, and a
        // back press with no history, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

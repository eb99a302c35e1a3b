/*
 * Loads the web page passed in the "h5" intent extra into a WebView under a title bar whose back
 * icon steps back through the page history and whose "关闭" text closes the screen. handleIntent
 * reads the URL and title, and bindViews depends on them: with no URL it finishes at once,
 * otherwise it configures the WebView, exposes JavascriptHandler to page scripts as "webModel" and
 * loads the URL. The title back icon and the hardware back key both switch to LOAD_NO_CACHE before
 * going back.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.library.base.R;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

public class WebDetailsActivity extends XCompatActivity {
    private LayoutTitle layoutTitle;
    private WebView webView;
    /**
     * URL to load. It is set only when the "h5" extra exists, and null or empty makes bindViews
     * close the screen.
     */
    private String h5;
    private long itemId;
    private String serviceSn;
    private long servicePackOrderId;
    /**
     * Read only alongside "h5", so a title without a URL is never used.
     */
    private String mTitle;
    private static final String WEB_MODEL = "webModel";

    @Override
    public void handleIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("h5")) {
                h5 = getIntent().getStringExtra("h5");
                mTitle = getIntent().getStringExtra("title");
            }
        }
    }

    @Override
    public Object getContentView() {
        return R.layout.base_layout_activity_h5;
    }

    @Override
    public void bindViews() {
        // Returning here leaves webView null, which is why onKeyDown checks it for null.
        if (TextUtils.isEmpty(h5)) {
            finish();
            return;
        }

        layoutTitle = new LayoutTitle(this)
                .setLeft_res(R.drawable.base_black_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webviewBack();
                    }
                })
                .setLeft_txt("关闭")
                .setLeft_txtOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                });

        StatusBarUtil.setLightMode(this);

        webView = ((WebView) findViewById(R.id.webView));
        // Removes these named bridges from the WebView so page scripts cannot call them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setDomStorageEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some plain HTTP content. The setting exists only from API
            // 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Ignores the page's own title and always shows the title from the intent, even
                // when that is null.
                layoutTitle.setCenter_txt(mTitle);
            }
        });


        // Page scripts reach JavascriptHandler's annotated methods as window.webModel.
        webView.addJavascriptInterface(new JavascriptHandler(), WEB_MODEL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView instead of passing it to
                // another app. This overload serves older API levels, and the request-based one
                // below serves newer ones.
                return false;
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

        });


        webView.loadUrl(h5);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
    }

    /**
     * 带回退
     */
    public void webviewBack() {
        if (webView.canGoBack()) {
            // The cache mode stays LOAD_NO_CACHE for all later loads, so after one step back no
            // page in this WebView reads from the cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
        } else {
            // With no history left, the back icon closes the screen, like the "关闭" text.
            finishActivity();
        }
    }

    /**
     * 退出
     */
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the web history first, and only an empty history lets the activity
        // handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class ActionEvent {
        public long itemId;
        public String serviceSn;
        public long servicePackOrderId;
    }

    private class JavascriptHandler {
        public JavascriptHandler() {
        }

        @JavascriptInterface
        public void backBtnToClicked(String param) {
            // Only logs, and the param value is not used.
            Log.i("Test", "backBtnToClicked:");
        }


        @JavascriptInterface
        public String userAgent() {
            // Gives page scripts a fixed identifying string.
            return "taileApp";
        }
    }

}

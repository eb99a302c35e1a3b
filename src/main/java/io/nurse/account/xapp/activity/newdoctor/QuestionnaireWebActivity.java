/*
 * Shows the page from the "h5" extra in the platform WebView under a title bar. The back icon
 * walks page history, and the 关闭 text closes the screen. Page scripts reach the activity through a
 * bridge named webModel, whose finishAction posts an ActionEvent on EventBus so other screens can
 * react to a completed form. There are no favourite or send controls, and the bar title follows
 * the page's own title when it has a usable one.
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

import org.greenrobot.eventbus.EventBus;

/**
 *  传递url 进行跳转
 */
public class QuestionnaireWebActivity extends XCompatActivity {

    private WebView webView;

    private LayoutTitle layoutTitle;

    private String mTitle;

    private static final String WEB_MODEL = "webModel";

    /**
     * URL to load; null when the "h5" extra is absent, which makes bindViews finish at once.
     */
    private String h5;

    @Override
    public void handleIntent() {
        if(getIntent() != null) {
            /**
             *  h5 是要跳转的链接
             */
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
        // Without a URL the screen closes and returns before any view is looked up.
        if(TextUtils.isEmpty(h5)){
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
                                        public void onClick(View view) {
                                            finishActivity();
                                        }
                                    });
        StatusBarUtil.setLightMode(QuestionnaireWebActivity.this);

        webView = (WebView) findViewById(R.id.webView);

        // Drops these names from the page's JavaScript scope before JavascriptHandler is added
        // under WEB_MODEL.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // 5.X后默认拒绝加载 http 与 https 混合内容，需要设置 WebView 来允许其加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                if(!TextUtils.isEmpty(s) && !s.startsWith("http")){
                    layoutTitle.setCenter_txt(s);
                }else{
                    layoutTitle.setCenter_txt(mTitle);
                }
            }
        });
        webView.addJavascriptInterface(new JavascriptHandler(), WEB_MODEL);
        // Returning false from both overloads keeps every link inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return false;
            }
        });
        webView.loadUrl(h5);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false); //允许或禁止JS可以自动打开窗口
    }
    /**
     * Back icon handler: goes back in page history without cache, or closes the screen when there
     * is no history.
     */
    public void webviewBack(){
        if(webView.canGoBack()){
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
        }else{
            finishActivity();
        }

    }

    /**
     * Page scripts can call these methods through webModel, and they run on the WebView's bridge
     * thread rather than the main thread.
     */
    private class JavascriptHandler {
        @JavascriptInterface
        public String userAgent() {
            return "taileApp";
        }

        @JavascriptInterface
        public void backBtnToClicked(String message) {
            Log.i("Test", "backBtnToClicked:");
        }

        @JavascriptInterface
        public void finishAction() {
            // Posting happens on the bridge thread, so a subscriber that touches views needs a
            // main-thread mode.
            Log.i("Test", "h5填写完量表调用该方法触发:");
            ActionEvent actionEvent = new ActionEvent();
            EventBus.getDefault().post(actionEvent);
        }
    }


    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes back in page history first and consumes the event. Otherwise
        // default handling runs, including before webView is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != webView) {
                if (webView.canGoBack()) {
                    // 不使用缓存
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    public class ActionEvent {
        public long itemId;
        public long servicePackOrderId;
        public String serviceSn;
    }
}

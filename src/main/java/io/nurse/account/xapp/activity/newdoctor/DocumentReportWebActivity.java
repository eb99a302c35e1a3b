/*
 * Hosts a web page in the SDK WebView. The URL comes from the h5 intent extra, with a fallback
 * title from the title extra. bindViews closes the activity at once if no URL was given. Otherwise
 * it enables JavaScript and DOM storage, exposes JavascriptHandler to page scripts as webModel,
 * and loads the page. The title bar's back icon and the hardware back key both step back through
 * web history first; the close text finishes the screen straight away. A progress HUD is shown
 * from each page start until that page finishes.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;

public class DocumentReportWebActivity extends XCompatActivity {

    public class ActionEvent {
        public String serviceSn;
        public long itemId;
        public long servicePackOrderId;
    }

    /**
     * The name under which JavascriptHandler's annotated methods are visible to page JavaScript.
     */
    private final static String WEB_MODEL = "webModel";
    private LayoutTitle layoutTitle;
    private WebView webView;
    private String h5;
    private String mTitle;


    @Override
    public void handleIntent() {
        // Both extras are read only when h5 is present. Otherwise h5 and mTitle stay null.
        if(getIntent()!=null && getIntent().hasExtra("h5")){
            h5 = getIntent().getStringExtra("h5");
            mTitle = getIntent().getStringExtra("title");
        }
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_document_report;
    }

    @Override
    public void bindViews() {
        // A null or empty URL finishes the activity and returns before any view is set up, so
        // webView stays null. onKeyDown checks for that case.
        if(TextUtils.isEmpty(h5)){
            finish();
            return;
        }
        layoutTitle = new LayoutTitle(this).setLeft_res(com.raldenex.library.base.R.drawable.base_black_back).setLeft_resOnClick(new View.OnClickListener() {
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
        StatusBarUtil.setLightMode(this);
        webView = findViewById(R.id.webView);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                if(!TextUtils.isEmpty(title) && !title.startsWith("http")){
                    layoutTitle.setCenter_txt(title);
                }else{
                    layoutTitle.setCenter_txt(mTitle);
                }
            }
        });
        webView.addJavascriptInterface( new JavascriptHandler(),WEB_MODEL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loads the link in this same WebView, so navigation stays inside this screen.
                webView.loadUrl(url);
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Every page start opens the HUD and every page finish closes it, so redirects
                // each open and close it in turn.
                ProgressDialogUtils.showHUD(DocumentReportWebActivity.this,"加载中...");
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                ProgressDialogUtils.closeHUD();
                super.onPageFinished(webView, url);
            }

        });

        webView.loadUrl(h5);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
    }

    public void webviewBack() {
        if (webView.canGoBack()) {
            // Going back with LOAD_NO_CACHE makes the previous page load from the network rather
            // than the cache. The setting stays in effect for later loads.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
        } else {
            finishActivity();

        }

    }

    /**
     * 关闭本界面
     */
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The null check covers the early-return case in bindViews. When there is no web history,
        // the key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack(); //后退
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    private class JavascriptHandler {
        @JavascriptInterface
        public void backBtnToClicked(String jsonParam) {
            Log.i("Test","backBtnToClicked:");

        }



        @JavascriptInterface
        public void finishAction() {

        }

        @JavascriptInterface
        public String userAgent(){
            // Returns a fixed identifier string that page scripts can read by calling
            // webModel.userAgent().
            return "taileApp";
        }

    }


}

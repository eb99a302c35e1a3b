/*
 * Shows a web page in a WebView whose address arrives in the "h5" intent extra, with a title bar
 * for back, close and share. Back navigation first walks the WebView history and closes the
 * activity only when none is left. A handler object exposed to page scripts under the name
 * "android" lets the page read a fixed agent string, close the screen, log the user out, or post
 * an ActionEvent on EventBus.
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

import com.valderex.circle.xapp.dialog.ShareDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.library.base.R;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import org.greenrobot.eventbus.EventBus;

public class OnlineDetailsWebActivity extends XCompatActivity {

    /**
     * The name under which JavascriptHandler is visible to page scripts.
     */
    private static final String WEB_MODEL = "android";
    private String mTitle;
    private String h5;
    private String serviceSn;
    /**
     * This and the other order fields default to 0 or null when the extras are absent.
     * OnlineActivity passes only title, img, h5 and shareImg.
     */
    private long servicePackOrderId;
    private long itemId;
    private LayoutTitle layoutTitle;
    private WebView webView;
    private ShareDialog shareDialog;
    private String img;
    private String shareImg;

    /**
     * Reads the extras only when "h5" is present. Otherwise every field keeps its default, and
     * bindViews then closes the activity.
     */
    @Override
    public void handleIntent() {
        if (getIntent() != null && getIntent().hasExtra("h5")) {
            h5 = getIntent().getStringExtra("h5");
            serviceSn = getIntent().getStringExtra("serviceSn");
            servicePackOrderId = getIntent().getLongExtra("servicePackOrderId", 0l);
            itemId = getIntent().getLongExtra("itemId", 0l);
            mTitle = getIntent().getStringExtra("title");
            img = getIntent().getStringExtra("img");
            shareImg = getIntent().getStringExtra("shareImg");
        }
    }

    /**
     * The EventBus payload posted by finishAction, carrying the three values read from the intent.
     */
    public class ActionEvent {
        public long itemId;
        public long servicePackOrderId;
        public String serviceSn;
    }

    @Override
    public Object getContentView() {
        return R.layout.base_layout_activity_h5;
    }

    @Override
    public void bindViews() {
        // With no address there is nothing to load, so the screen closes before any views are set
        // up.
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
        layoutTitle.setRight_txt("分享").setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created near the end of bindViews, so this click relies on
                // bindViews having run to completion.
                shareDialog.show();
                shareDialog.getData(mTitle,h5,img,shareImg);
                MobclickAgent.onEvent(OnlineDetailsWebActivity.this,"academicCircles_onlineTraining_share");
            }
        });
        StatusBarUtil.setLightMode(this);
        webView = findViewById(R.id.webView);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Ignores the page's own title and keeps the title passed in the intent.
                layoutTitle.setCenter_txt(mTitle);
            }
        });
        webView.addJavascriptInterface(new JavascriptHandler(), WEB_MODEL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading HUD spans each navigation, from page start to page finish, including
                // back navigations.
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
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        shareDialog = new ShareDialog(this);
        MobclickAgent.onEvent(this,"academicCircles_onlineTraining_detail");
    }


    private class JavascriptHandler {
        @JavascriptInterface
        public String userAgent() {
            return "taileApp";
        }

        @JavascriptInterface
        public void backBtnToClicked(String data) {
            Log.i("Test", "backBtnToClicked:");
        }

        @JavascriptInterface
        public void finishAction() {
            Log.i("Test", "h5填写完量表调用该方法触发:");
            // Copies the intent values so that EventBus subscribers to ActionEvent learn which
            // order item the page finished.
            ActionEvent action = new ActionEvent();
            action.itemId = itemId;
            action.servicePackOrderId = servicePackOrderId;
            action.serviceSn = serviceSn;
            EventBus.getDefault().post(action);
        }

        @JavascriptInterface
        public void backLastVC(String data) {
            finish();
            ToastUtils.show(data);
        }

        @JavascriptInterface
        public void onLoginOut(String data) {
            // Clears the stored token, doctor and user before routing to the login screen through
            // ARouter.
            UserManager.saveToken(null);
            UserManager.saveDoctor(null);
            UserManager.saveUser(null);
            ARouter.getInstance().build("/account/login").navigation();
            ToastUtils.show(data);
        }

    }

    /**
     * With page history, it goes back one page, loading it fresh rather than from cache. Without
     * history, it closes the activity.
     */
    public void webviewBack() {
        if (webView.canGoBack()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果有上个页面 点击返回 返回上一个页面 否则退出
            // The null check covers a back press when bindViews finished early, before webView was
            // assigned.
            if (webView != null && webView.canGoBack()) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows an activity detail page in a WebView and, for activities whose status is 2, a sign-in bar
 * that checks and records the user's sign-in. handleIntent reads the page address, the fallback
 * title, the status and the activity id from the "data" bundle. bindViews loads the page, and
 * handleData decides whether to show the bar and run getWhetherSignIn. That query and getSignIn
 * both update the shared signin flag and the button's text and background, and the click handler
 * reads the flag to block a repeat sign-in. Back from the title bar or from the device key first
 * steps back through web history.
 */
package com.valderex.circle.xapp.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.WhetherSignInBean;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

public class SignInActivity extends XCompatActivity {
    private static final String WEB_MODEL = "android";

    private LinearLayout llSignIn;

    private WebView webView;//活动详情
    private LayoutTitle layoutTitle;
    /**
     * h5 is the page address, mTitle the fallback title, and id_2 the activity id sent with both
     * sign-in requests; all three stay null if the intent has no data bundle.
     */
    private String h5, mTitle, id_2;
    /**
     * Only the value 2 shows the sign-in bar; with no data bundle it stays 0, so the bar is
     * hidden.
     */
    private int activityStatus;

    private TextView sign;
    /**
     * Boxed so it can be null before the status reply arrives; the click treats null as not signed
     * in.
     */
    private Boolean signin;

    @Override
    public Object getContentView() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void handleIntent() {
        if (getIntent().getBundleExtra("data") != null) {
            h5 = getIntent().getBundleExtra("data").getString("h5");
            mTitle = getIntent().getBundleExtra("data").getString("title");
            activityStatus = getIntent().getBundleExtra("data").getInt("activityStatus");
            id_2 = getIntent().getBundleExtra("data").getString("id");
        }
    }

    @Override
    public void bindViews() {

        // The back icon steps back through web history before closing, while the 关闭 text closes
        // the screen at once.
        layoutTitle = new LayoutTitle(this)
                .setLeft_res(com.raldenex.library.base.R.drawable.base_black_back).setLeft_resOnClick(new View.OnClickListener() {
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

        llSignIn = findViewById(R.id.ll_sign_in);
        sign = findViewById(R.id.tv_sign);
        StatusBarUtil.setLightMode(this);
        webView = findViewById(com.raldenex.library.base.R.id.webView);
// 清除掉系统为 WebView 注册的一些对象
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // For example, a page titled "Lecture" shows that text, while an empty title or one
        // starting with "http" falls back to mTitle from the intent.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    layoutTitle.setCenter_txt(title);
                } else {
                    layoutTitle.setCenter_txt(mTitle);
                }
            }
        });
        webView.addJavascriptInterface(new JavascriptHandler(), WEB_MODEL);
        //增加WebViewClient，防止用户加载其他网页，在应用中重新开启新的应用显示网页。
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }



        });
        webView.loadUrl(h5);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

        llSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boolean.TRUE.equals treats null as false, so before getWhetherSignIn replies, or
                // after it fails, a click still sends a sign-in request.
                if (!Boolean.TRUE.equals(signin)) {
                    getSignIn(id_2);
                } else ToastUtils.show("已签到，请勿重复签到");
            }
        });


        // Records an analytics event for opening the detail page.
        MobclickAgent.onEvent(this, "academicCircles_popularActivities_detail");
    }

    @Override
    public void handleData() {
        super.handleData();
        // The status query is sent only when the bar is visible, so for other statuses signin
        // stays null.
        if (activityStatus == 2) {
            llSignIn.setVisibility(View.VISIBLE);
            getWhetherSignIn(id_2);
        } else
            llSignIn.setVisibility(View.GONE);

    }


    /**
     * On success it sets signin from the reply and styles the button to match: 已签到 with
     * shape_rectangle3_d7 when signed in, and 我要签到 with shape_sign_in otherwise. A null reply
     * leaves everything unchanged.
     */
    private void getWhetherSignIn(String id) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getWhetherSignIn(id)
                .enqueue(new XCallback<WhetherSignInBean>() {
                    @Override
                    public void onSuccess(WhetherSignInBean data) {
                        ProgressDialogUtils.closeHUD();
                        if (data != null) {
                            signin = data.getWhetherSignin();
                            if (signin) {
                                sign.setText("已签到");
                                sign.setBackground(getResources().getDrawable(R.drawable.shape_rectangle3_d7));
                            } else {
                                sign.setText("我要签到");
                                sign.setBackground(getResources().getDrawable(R.drawable.shape_sign_in));
                            }


                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, WhetherSignInBean bean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });
    }

    /**
     * Success needs no body: it sets the same signed-in text and background as getWhetherSignIn
     * and sets signin, so a further click only shows a toast. Errors leave signin as it was, so
     * the user can retry.
     */
    private void getSignIn(String id) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getSignIn(id)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        sign.setText("已签到");
                        sign.setBackground(getResources().getDrawable(R.drawable.shape_rectangle3_d7));
                        signin = true;

                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse bean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });
    }

    /**
     * 重载回退键的点击事件
     */
    public void webviewBack() {
        // The cache is turned off before going back so the previous page is fetched again rather
        // than served from cache, and the setting stays in force for later loads. With no history,
        // the screen closes.
        if (webView.canGoBack()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    /**
     * 结束当前Activity
     */
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike webviewBack, a back key with no web history falls through to the default handling
        // instead of calling finishActivity; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Its single method only logs, so a call from the page has no effect on the screen.
     */
    private class JavascriptHandler {
        @JavascriptInterface
        public void backBtnToClicked(String free) {
            Log.i("Test", "backBtnToClicked:");
        }
    }
}

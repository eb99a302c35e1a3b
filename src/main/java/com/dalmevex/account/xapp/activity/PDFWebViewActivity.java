/*
 * Shows a web page passed in by intent and holds the share and agree actions back until a reading
 * countdown ends. handleIntent reads the URL, share link, title and a prior reading state.
 * bindViews closes the screen when the URL is empty; otherwise it configures the WebView and
 * either marks the item as already read or starts a 15-second timer. The field state moves from 1
 * during the countdown to 2 when it ends, and the share and agree controls act only at 2. A
 * successful agree sets agreedState to 3 and posts a PdfWebViewEven on the default EventBus.
 */
package com.dalmevex.account.xapp.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.PdfWebViewEven;
import com.dalmevex.account.xapp.util.ShareDialog;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;

import org.greenrobot.eventbus.EventBus;

public class PDFWebViewActivity extends XCompatActivity implements View.OnClickListener {
    private LayoutTitle mLayoutTitle;
    private WebView webView;
    private final static String WEB_MODEL = "webModel";
    private TextView agreedReading;
    private RelativeLayout rlAgreed;
    private String h5;
    private String shareUrl;
    private String mTitle;
    /**
     * state is 1 while counting down and 2 once reading may be completed; agreedState is 3 after
     * the agree event has been posted and 0 before.
     */
    private int state, agreedState;
    // 倒计时
    private CountDownTimer timer;
    private ShareDialog shareDialog;
    /**
     * Reading state from the intent's "state" extra, 0 when absent; a value of 3 skips the
     * countdown.
     */
    private int stateReading;

    @Override
    public void handleIntent() {
        if (getIntent() != null) {
            // All four extras are read only when "h5" is present; otherwise h5 stays null and
            // bindViews finishes the activity.
            if (getIntent().hasExtra("h5")) {
                h5 = getIntent().getStringExtra("h5");
                shareUrl = getIntent().getStringExtra("shareUrl");
                mTitle = getIntent().getStringExtra("title");
                stateReading = getIntent().getIntExtra("state", 0);
            }
        }
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_pdf;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface", "ClickableViewAccessibility"})
    @Override
    public void bindViews() {
        // An empty or missing URL closes the screen before any view is looked up, so nothing in
        // the else branch runs.
        if (TextUtils.isEmpty(h5)) {
            finish();
        } else {
            mLayoutTitle = new LayoutTitle(this);
            mLayoutTitle.setRight_txt("分享");
            mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            StatusBarUtil.setLightMode(this);
            rlAgreed = findViewById(R.id.rl_agreed);
            rlAgreed.setOnClickListener(this);
            agreedReading = findViewById(R.id.tv_agreed_reading);

            webView = findViewById(R.id.web_view);
            // Removes interface names that some older system WebViews register on their own, so
            // page scripts cannot call into them.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");

            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            // Mixed-content modes exist from API 21; compatibility mode lets an https page load
            // some http resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.setWebChromeClient(new WebChromeClient() {
                // 获取网页标题
                @Override
                public void onReceivedTitle(WebView view, String title) {

                    // Ignores the page's own title and shows the title from the intent each time a
                    // title is received.
                    mLayoutTitle.setCenter_txt(mTitle);

                }
            });

            // Exposes JavascriptHandler to page scripts as window.webModel.
            webView.addJavascriptInterface(new JavascriptHandler(), WEB_MODEL);

            webView.setWebViewClient(new WebViewClient() {
                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning false lets the WebView load every link itself rather than handing
                    // it to another app. The String overload below covers devices below API 24.
                    return false;
                }

                //API 24 以下
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });


            webView.loadUrl(h5);

            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            shareDialog = new ShareDialog(this);
            // A reading state of 3 means reading was already done, so state goes straight to 2 and
            // no timer starts. agreedState stays 0, so the agree button can still post once.
            if (stateReading == 3) {
                agreedReading.setText("已阅读");
                agreedReading.setBackground(getResources().getDrawable(R.drawable.bg_button_gradient));
                mLayoutTitle.setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));
                state = 2;

            } else {
                getCountDownTime();
            }

            mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share does nothing until state reaches 2.
                    if (state == 2) {
                        shareDialog.show();
                        shareDialog.getData(mTitle, shareUrl);
                    }
                }
            });

            agreedReading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a successful agree, further taps only show a toast, so the event is
                    // posted at most once per screen instance. Taps during the countdown, while
                    // state is 1, are ignored.
                    if (agreedState == 3) {
                        ToastUtils.show("已阅读");
                        return;
                    }
                    if (state == 2) {
                        agreedState = 3;
                        agreedReading.setText("已阅读");
                        PdfWebViewEven pdfWebViewEven = new PdfWebViewEven();
                        pdfWebViewEven.setState(agreedState);
                        EventBus.getDefault().post(pdfWebViewEven);
                    }
                }
            });
        }


    }

    @Override
    public void handleData() {
        super.handleData();

    }

    private class JavascriptHandler {
        @JavascriptInterface
        public String userAgent() {
            return "taileApp";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;

        }
    }

    /**
     * 获取倒计时
     */
    private void getCountDownTime() {
        // The null check keeps a second call from starting a parallel timer while one is running.
        if (timer == null) {
            // Counts down 15000 ms in 1000 ms ticks.
            timer = new CountDownTimer(15000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 9999 ms left shows as (9s).
                    long sec = millisUntilFinished / 1000;
                    agreedReading.setText("(" + sec + "s)" + "同意并已完成阅读");
                    mLayoutTitle.setRight_txt_color(getResources().getColor(R.color.gray_f6f6f6));
                    state = 1;
                }

                @Override
                public void onFinish() {
                    // Nulls the reference so a later getCountDownTime call would create a fresh
                    // timer.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    agreedReading.setText("同意并已完成阅读");
                    agreedReading.setBackground(getResources().getDrawable(R.drawable.bg_button_gradient));
                    mLayoutTitle.setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));
                    state = 2;

                }
            };
            timer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onTick and onFinish from touching the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}

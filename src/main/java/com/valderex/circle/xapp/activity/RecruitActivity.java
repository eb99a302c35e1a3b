/*
 * Shows the expert recruitment screen, where a WebView displays the page whose address arrives as
 * the describe image, and a join bar opens a dialog that lists the recruit items. handleData
 * starts getRecruit, and its success callback stores the item list and loads the page. The join
 * click reads that stored list, so before the reply arrives, or after a failure, the click only
 * shows a toast. The screen closes when a dialog item is clicked, when the page calls backLastVC,
 * or when any String arrives on the event bus.
 */
package com.valderex.circle.xapp.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.api.ServiceAPI;
import com.valderex.circle.xapp.bean.RecruitBean;
import com.valderex.circle.xapp.dialog.RecruitDialog;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitActivity extends XCompatActivity {
    /**
     * Name under which JavascriptHandler is exposed to page script, so the page calls its methods
     * as android.methodName().
     */
    private static final String WEB_MODEL = "android";

    /**
     * Set only by a successful getRecruit reply and null until then, which is why the join click
     * checks it before opening the dialog.
     */
    private List<RecruitBean.DoctorRecruitItemsDTO> doctorRecruitItems;
    private LayoutTitle mLayoutTitle;

    private LinearLayout llJoin;//申请加入

    private WebView webView;//web展示活动详情
    private ImageView ivDescribeImg;//活动详情图片展示

    /**
     * Rebuilt on every join click, so each showing gets a fresh listener and fresh arguments.
     */
    private RecruitDialog recruitDialog;//专家申请弹窗

    @Override
    public Object getContentView() {
        return R.layout.activity_recruit;
    }


    @Override
    public void bindViews() {

        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("专家招募");

        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        llJoin = findViewById(R.id.ll_join);
        webView = findViewById(R.id.web_view);
        webView = findViewById(R.id.web_view);
// 清除掉系统为 WebView 注册的一些对象
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // DOM storage and JavaScript are enabled for the page, and a wide viewport together with
        // overview mode scales a wide page down to the screen width.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);//这里执行加载url适配手机屏幕
        // setMixedContentMode exists only from Lollipop (API 21), hence the guard; compatibility
        // mode lets a secure page load some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page script reaches the annotated methods of JavascriptHandler under the WEB_MODEL name.
        webView.addJavascriptInterface(new JavascriptHandler(), WEB_MODEL);
        //增加WebViewClient，防止用户加载其他网页，在应用中重新开启新的应用显示网页。
        webView.setWebViewClient(new WebViewClient(){

            @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The indicator is shown on each page start and closed on the matching finish,
                    // so navigations inside the page also show it.
                    ProgressDialogUtils.showHUD(mContext, "加载中");
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    ProgressDialogUtils.closeHUD();
                    super.onPageFinished(view, url);
                }
        } );
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);



        llJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null list and an empty list both end in the toast; for example, if getRecruit
                // failed, the list is still null.
                if (doctorRecruitItems != null && doctorRecruitItems.size() > 0) {
                    recruitDialog = RecruitDialog.newInstance();
                    getRecruitDialog();
                    Bundle bundle = new Bundle();
                    // The list is handed to the dialog as parcelable arguments under the key
                    // doctorRecruitItems.
                    bundle.putParcelableArrayList("doctorRecruitItems", (ArrayList<RecruitBean.DoctorRecruitItemsDTO>) doctorRecruitItems);
                    recruitDialog.setArguments(bundle);
                    recruitDialog.show(getSupportFragmentManager(), "recruitDialog");
                } else ToastUtils.show("无可加入项目");
            }
        });
    }


    /**
     * Closes this screen when an item in the dialog is clicked; it must run after newInstance so
     * the listener attaches to the dialog that is about to be shown.
     */
    private void getRecruitDialog() {
        //item点击
        recruitDialog.setOnItemClickListener(new RecruitDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                finish();
            }
        });

    }


    /**
     * Any String event finishes the screen, whatever its text, and it is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String data) {
        finish();

    }

    /**
     * Returning true opts this screen into event bus delivery, which onMessageEvent depends on.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        getRecruit();
    }

    /**
     * Sends the current doctor's doctorType. Every outcome closes the progress indicator, and only
     * success changes the screen's state.
     */
    private void getRecruit() {
        ProgressDialogUtils.show(this);
        XHttp.postNormal(ServiceAPI.class)
                .getRecruit(UserManager.getDoctor().doctorType)
                .enqueue(new XCallback<RecruitBean>() {
                    @Override
                    public void onSuccess(RecruitBean data) {
                        ProgressDialogUtils.closeHUD();
                        Log.d("nSuccess: user", "getDoctorInfo: user" + data);
                        if (data != null) {
                            doctorRecruitItems = data.getDoctorRecruitItems();
                            // An empty or missing address leaves the WebView blank while the item
                            // list is still stored, so joining can still work.
                            if (!TextUtils.isEmpty(data.getDescribeImg())) {
                                webView.loadUrl(data.getDescribeImg());
                            }
                        }

                    }

                    @Override
                    public void onErrCode(String code, String msg, RecruitBean bean) {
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
     * Its methods are invoked by page script, not by this class.
     */
    private class JavascriptHandler {
        @JavascriptInterface
        public void backBtnToClicked(String free) {
            Log.i("Test", "backBtnToClicked:");
        }

        @JavascriptInterface
        public void finishAction() {
            Log.i("Test", "h5填写完量表调用该方法触发:");
        }

        @JavascriptInterface
        public void onLoginOut(String json) {
        }

        /**
         * 带有参数的方法
         *
         * @param msg
         */
        @JavascriptInterface
        public void backLastVC(String msg) {
            // Closes the screen and then shows the text passed from the page as a toast.
            finish();
            ToastUtils.show(msg);
        }

        /**
         * 无参数的方法
         */
        @JavascriptInterface
        public String userAgent() {
            // Returns a fixed identifier string to the page.
            return "taileApp";
        }
    }

}

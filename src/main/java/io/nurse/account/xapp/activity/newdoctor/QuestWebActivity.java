/*
 * Shows a questionnaire page in the com.tencent.smtt WebView and lets the user add or remove it
 * from favourites, or send it into a chat. handleIntent reads the URL, ids and names from the
 * intent. bindViews builds the title bar, sets up and loads the WebView, and wires the two
 * buttons. handleData asks the server for the favourite state, which sets collectIs and the button
 * style. A favourite tap derives typeCollect from collectIs, and getOperation sends it, updates
 * both, and posts FollowCollectionEven. The send button posts ChatEven and closes the screen. The
 * back icon and the back key step through page history before closing.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.user.ChatEven;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.QuestionnaireBean;
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.network.api.ServiceAPI;

import org.greenrobot.eventbus.EventBus;

/**
 *  传递url 进行跳转
 */
public class QuestWebActivity extends XCompatActivity {

    private WebView webView;

    private LayoutTitle layoutTitle;

    private String mTitle;

    private static final String WEB_MODEL = "webModel";

    /**
     * URL to load; stays null when the "h5" extra is absent, which makes bindViews close the
     * screen.
     */
    private String h5;
    /**
     * Path handed on through ChatEven when the send button is used.
     */
    private String jumpPatientUrl;
    private String name;
    private TextView appCollection,sendOut;
    /**
     * Reads 0 when the "differenceType" extra is missing, which hides the send button in
     * bindViews.
     */
    private int differenceType;
    /**
     * Questionnaire id used by both network calls; it is 0 when the extra is absent.
     */
    private int surveyId;
    /**
     * Favourite state, either reported by the server or set after a toggle: 1 means favourited. It
     * is null until the details request succeeds.
     */
    private Integer collectIs;
    /**
     * Action sent by getOperation: 1 adds and 0 removes. It is set in the click handler just
     * before the request and read again in its success callback to pick the new state.
     */
    private int typeCollect;
    private long servicePackOrderId;

    /**
     * Every extra is read only when "h5" is present, so without it all fields keep their defaults.
     */
    @Override
    public void handleIntent() {
        if(getIntent() != null) {
            /**
             *  h5 是要跳转的链接
             */
            if (getIntent().hasExtra("h5")) {
                h5 = getIntent().getStringExtra("h5");
                jumpPatientUrl = getIntent().getStringExtra("jumpPatientUrl");

                surveyId=getIntent().getIntExtra("surveyId",0);
                mTitle = getIntent().getStringExtra("title");
                name = getIntent().getStringExtra("name");
                differenceType = getIntent().getIntExtra("differenceType",0);

            }
        }
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_quest_web;
    }

    @Override
    public void bindViews() {
        // Without a URL there is nothing to show, so the screen closes and returns before any view
        // lookup.
        if(TextUtils.isEmpty(h5)){
            finish();
            return;
        }
        layoutTitle = new LayoutTitle(this)
                .setLeft_res(com.raldenex.library.base.R.drawable.base_black_back)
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

        StatusBarUtil.setLightMode(QuestWebActivity.this);

        webView = (WebView) findViewById(R.id.webView);
        appCollection = findViewById(R.id.tv_app_collection);
        sendOut = findViewById(R.id.tv_send_out);

        // Drops these names from the page's JavaScript scope before the activity's own bridge is
        // added under WEB_MODEL.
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
                // The title the page reports in s is ignored; the bar always shows the title
                // passed in the intent.
                layoutTitle.setCenter_txt(mTitle);
            }
        });
        // Exposes JavascriptHandler to page scripts as the global object webModel.
        webView.addJavascriptInterface(new JavascriptHandler(), WEB_MODEL);
        // Both overloads return false, so every link loads inside this WebView instead of being
        // handed off.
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


        //differenceType 从聊天跳转进来的值
        if(differenceType==0){
            sendOut.setVisibility(View.GONE);
        }


        /**
         * 加入或取消收藏
         */
        appCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the opposite of the current state: collectIs 1 sends 0 (remove), while 0
                // or null sends 1 (add). A tap made before the details arrive therefore always
                // tries to add.
                if(collectIs != null && collectIs==1){
                    typeCollect=0;
                }else {
                    typeCollect=1;
                }
                getOperation();
            }
        });

        /**
         * 发送给用户
         */
        sendOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the name and patient path to any ChatEven subscriber.
                // QuestionnaireListActivity finishes on this event, so both screens close
                // together.
                ChatEven chatEven = new ChatEven();
                chatEven.setName(name);
                chatEven.setPath(jumpPatientUrl);
                EventBus.getDefault().post(chatEven);
                finish();
            }
        });

    }
    /**
     * Used by the back icon: steps back in page history without cache, or closes the screen when
     * there is no history.
     */
    public void webviewBack(){
        if(webView.canGoBack()){
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.goBack();
        }else{
            finishActivity();
        }
    }

    @Override
    public void handleData() {
        super.handleData();
        getDataDetails();

    }
    /**
     * Loads the questionnaire's favourite state and closes the HUD on every callback path. A
     * collectIs of 1 shows the remove style, and any other value shows the add style.
     */
    private void getDataDetails() {
        ProgressDialogUtils.showHUD(this,"加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getQuestionnaire(17,surveyId)
                .enqueue(new XCallback<QuestionnaireBean>() {
                    @Override
                    public void onSuccess(@Nullable QuestionnaireBean data) {
                        ProgressDialogUtils.closeHUD();
                        if(data!=null){
                            collectIs = data.getCollectIs();

                            if(data.getCollectIs()==1){
                                appCollection.setBackground(getResources().getDrawable(R.drawable.shape_already_collection));
                                appCollection.setTextColor(getResources().getColor(R.color.color_666666));
                                appCollection.setText("取消收藏");
                            }else {
                                appCollection.setBackground(getResources().getDrawable(R.drawable.shape_add_collection));
                                appCollection.setTextColor(getResources().getColor(R.color.white));
                                appCollection.setText("加入收藏");
                            }
                        }
                    }

                    @Override
                    public void onErrCode(@Nullable String code, @Nullable String msg, @Nullable QuestionnaireBean data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(@Nullable String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 0 取消 1收藏
     */
    private void getOperation(){
        // On success, collectIs and the button follow the requested action. For example,
        // typeCollect 1 sets collectIs to 1 and shows 取消收藏, so the next tap sends 0. On error or
        // failure, only a toast appears and the state is left unchanged.
        ProgressDialogUtils.showHUD(mContext,"加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getDoOperation(String.valueOf(surveyId),3,typeCollect,7,17)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(@Nullable XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        if(typeCollect == 1){
                            collectIs = 1;
                            appCollection.setBackground(getResources().getDrawable(R.drawable.shape_already_collection));
                            appCollection.setTextColor(getResources().getColor(R.color.color_666666));
                            appCollection.setText("取消收藏");
                            ToastUtils.show("收藏成功");
                        }else {
                            collectIs = 0;
                            appCollection.setBackground(getResources().getDrawable(R.drawable.shape_add_collection));
                            appCollection.setTextColor(getResources().getColor(R.color.white));
                            appCollection.setText("加入收藏");
                            ToastUtils.show("取消收藏");
                        }
                        // Tells any subscriber that a favourite changed, after either action.
                        EventBus.getDefault().post(new FollowCollectionEven());
                    }

                    @Override
                    public void onErrCode(@Nullable String code, @Nullable String msg, @Nullable XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(@Nullable String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }



    /**
     * Page scripts can call these methods, which run on the WebView's bridge thread rather than
     * the main thread. userAgent returns a fixed string; the other two only log or do nothing.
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
        }
    }


    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key walks page history first and consumes the event. With no history,
        // or before webView exists, default handling runs.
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

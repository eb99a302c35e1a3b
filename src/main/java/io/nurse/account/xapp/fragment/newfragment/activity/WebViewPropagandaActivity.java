/*
 * Shows one education item's page in an smtt WebView and lets the user add it to or remove it from
 * their collection, and optionally send it on. The collected state starts from the isCollect extra
 * and changes only after the server accepts the request. After that, a FollowCollectionEven tells
 * the collection list to reload. The send button is hidden when differenceType is 0; otherwise it
 * posts a ChatEven carrying the item's name and link and closes the screen. The back key steps
 * back through web history before it leaves the screen.
 */
package io.nurse.account.xapp.fragment.newfragment.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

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
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.network.api.ServiceAPI;

import org.greenrobot.eventbus.EventBus;

public class WebViewPropagandaActivity extends XCompatActivity {
    private String refId;
    /**
     * 1 means the item is already in the collection; any other value is treated as not collected.
     */
    private int isCollect;
    private int typeCollect;//1代表收藏，0代表取消收藏
    private LayoutTitle mLayoutTitle;
    private String url;
    private WebView webView;
    private TextView appCollection;
    private TextView sendOut;
    private String name;
    private int differenceType;

    @Override
    public Object getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public void bindViews() {
        // Link of the page to show; it is loaded below and also sent out as the ChatEven path.
        url = getIntent().getStringExtra("path");
        isCollect = getIntent().getIntExtra("isCollect", 0);
        refId = getIntent().getStringExtra("refId");
        name = getIntent().getStringExtra("name");
        differenceType=getIntent().getIntExtra("differenceType",0);
        webView = (WebView) findViewById(R.id.webView);

        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("宣教详情");

        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        appCollection = (TextView) findViewById(R.id.tv_app_collection);
        sendOut = (TextView) findViewById(R.id.tv_send_out);
        // JavaScript and DOM storage are turned on so pages that rely on scripts and local storage
        // can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.loadUrl(url);

        // differenceType 0, which is also the default when the extra is missing, hides the send
        // button.
        if (differenceType==0){
            sendOut.setVisibility(View.GONE);
        }

        // A collected item offers cancel in the grey style; any other item offers add with white
        // text.
        if (isCollect == 1) {
            appCollection.setBackground(getResources().getDrawable(R.drawable.shape_already_collection));
            appCollection.setTextColor(getResources().getColor(R.color.color_666666));
            appCollection.setText("取消收藏");
        } else {
            appCollection.setBackground(getResources().getDrawable(R.drawable.shape_add_collection));
            appCollection.setTextColor(getResources().getColor(R.color.white));
            appCollection.setText("加入收藏");
        }

        appCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks for the opposite of the current state: with isCollect 1 the request carries
                // typeCollect 0, meaning remove. isCollect itself changes only on success.
                if (isCollect == 1) {
                    typeCollect = 0;
                } else {
                    typeCollect = 1;
                }
                getOperation();
            }
        });
        sendOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers to ChatEven receive the name and link; PropagandaActivity also
                // closes on this event.
                ChatEven even=new ChatEven();
                even.setName(name);
                even.setPath(url);
                EventBus.getDefault().post(even);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 操作
     */
    private void getOperation() {
        // refId identifies the item; the other numeric arguments are the same on every call.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getDoOperation(refId, 3, typeCollect, 22, 17)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        // typeCollect still holds the value that was sent, so it decides which
                        // state the button switches to.
                        if (typeCollect == 1) {
                            isCollect = 1;
                            appCollection.setBackground(getResources().getDrawable(R.drawable.shape_already_collection));
                            appCollection.setTextColor(getResources().getColor(R.color.color_666666));
                            appCollection.setText("取消收藏");
                            ToastUtils.show("收藏成功");
                        } else {
                            isCollect = 0;
                            appCollection.setBackground(getResources().getDrawable(R.drawable.shape_add_collection));
                            appCollection.setTextColor(getResources().getColor(R.color.white));
                            appCollection.setText("加入收藏");
                            ToastUtils.show("取消收藏");
                        }

                        // Lets PropagandaCollectActivity rebuild its list so it reflects the
                        // change.
                        EventBus.getDefault().post(new FollowCollectionEven());

                    }

                    @Override
                    public void onErrCode(String errCode, String msg, XResponse data) {
                        // On an error code the button and isCollect stay as they were, so the user
                        // can tap again.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }


    /**
     * Static because it uses nothing from the activity; apart from link loading it only logs page
     * start and finish.
     */
    static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Each requested link is loaded in this same view, so navigation stays inside the
            // screen.
            webView.loadUrl(webResourceRequest.getUrl().toString());
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            Log.d("WebViewClient", "Page started...");
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            Log.d("WebViewClient", "Page Finished...");
        }

    }

     /**
      * Inner rather than static because onReceivedTitle calls the activity's setTitle.
      */
     class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // The page's own title becomes the activity title.
            setTitle(s);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the web view's history first, and only when no history is left does
        // the key go to the default handling that leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}

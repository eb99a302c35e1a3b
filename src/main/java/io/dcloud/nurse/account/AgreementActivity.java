/*
 * Shows one agreement document in a WebView. The title comes from the launching intent's "title"
 * extra. The screen requests the agreement list without a token and loads the URL of the entry
 * whose id matches that title. bindViews wires the title bar and WebView and only then starts the
 * request, so both fields are assigned before any callback uses them. The success path picks id
 * "1" when the title equals one fixed string and id "2" otherwise, and puts the entry's name in
 * the title bar. The error paths close the progress HUD and show the message as a toast.
 */
package io.dcloud.nurse.account;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.AgreementBean;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.dcloud.nurse.R;
import io.dcloud.nurse.network.api.AccountAPI;

import java.util.List;

public class AgreementActivity extends XCompatActivity implements View.OnClickListener {
    public static String TAG = "AgreementActivity";
    private boolean isClicked = false;
    protected LayoutTitle mLayoutTitle;
    /**
     * Set from the intent before getAgreements runs; its value decides which agreement id is
     * loaded.
     */
    private String title;
    private WebView agreeWv;

    @Override
    public Object getContentView() {
        return R.layout.activity_agreement;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        Intent intent = getIntent();
        // A missing extra leaves title null, which falls to the else branch below and loads id
        // "2".
        title = intent.getStringExtra("title");
        mLayoutTitle.setCenter_txt(title);
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        agreeWv = findViewById(R.id.agreement_tv);
        // Called last so agreeWv and mLayoutTitle are already assigned when the asynchronous
        // callback writes to them.
        getAgreements();

    }

    @Override
    public void handleData() {
        super.handleData();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    private void getAgreements() {
        // Passes the literal "2" to agreement and uses postNoToken, so no login token is needed.
        XHttp.postNoToken(AccountAPI.class)
                .agreement( "2")
                .enqueue(new XCallback<List<AgreementBean>>() {
                    @Override
                    public void onSuccess(List<AgreementBean> list) {

                        if (list != null) {
                            // This is an exact string match on the intent title; any other value,
                            // including null, takes the id "2" branch.
                            if ("用户使用协议".equals(title)) {
                                // Every entry with a matching id is loaded in turn, so if ids
                                // repeat, the last match sets the URL and title.
                                for (AgreementBean agreement : list) {
                                    if ("1".equals(agreement.id)) {
                                        agreeWv.loadUrl(agreement.url);
                                        mLayoutTitle.setCenter_txt(agreement.name);

                                    }
                                }
                            }else{
                                for (AgreementBean agreement : list) {
                                    if ("2".equals(agreement.id)) {
                                        agreeWv.loadUrl(agreement.url);
                                        mLayoutTitle.setCenter_txt(agreement.name);
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onErrCode(String code, String msg, List<AgreementBean> credit) {
                        // The error paths reset isClicked, close any open progress HUD and show
                        // the server or network message.
                        isClicked = false;
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        isClicked = false;
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(error);
                    }
                });

    }
}

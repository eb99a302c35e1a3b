/*
 * Receives WeChat SDK callbacks after a login request and completes the authorization-code flow.
 * onCreate and onNewIntent hand the incoming intent to the SDK, which calls onResp. A successful
 * SendAuth response whose state matches WX_STATE starts getToken, and a successful token exchange
 * starts getUserInfo. Results build up in the shared wxResult object. finishSuccess and both
 * finishError overloads post that object on the default EventBus and close the activity, so the
 * outcome reaches any subscriber for WXResult.
 */
package io.dcloud.nurse.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.raldenex.net.retrofit2.converter.RtGsonConverterFactory;
import com.raldenex.sns.SNSConfig;
import com.raldenex.sns.SNSEnum;

import io.dcloud.nurse.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Extends the Umeng WeChat callback activity, so responses that are not logins can still be
 * forwarded to the inherited mWxHandler.
 */
public class WXBaseEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    /**
     * Read from the WEIXIN platform config in onCreate; getToken sends both values, so they must
     * be set before any callback arrives.
     */
    private String APP_ID = "";
    private String SECRET = "";
    //state数据
    public static final String WX_STATE = "xapp_state";
    //返回用户信息的作用域
    public static final String WX_SCOPE = "snsapi_userinfo";
    /**
     * Created and registered in onCreate; onNewIntent relies on it already being non-null.
     */
    private IWXAPI api;
    /**
     * Holds one result per activity instance: getToken stores the token on it and getUserInfo
     * stores the profile before it is posted.
     */
    private WXResult wxResult = new WXResult();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        APP_ID = SNSConfig.getPlatformConfig(SNSEnum.WEIXIN).getAppid();
        SECRET = SNSConfig.getPlatformConfig(SNSEnum.WEIXIN).getAppSecret();
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        // If handleIntent returns false, the flow ends at once with an error result.
        if (!api.handleIntent(getIntent(), this)) {
            finishError("parameter is not legal");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent delivered to this reused
        // instance.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finishError("parameter is not legal");
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // Responses with type 2 are posted raw on the EventBus, separately from wxResult, before
        // the error-code handling below runs.
        if (resp.getType() == 2) {
            EventBus.getDefault().post(resp);
        }

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp instanceof SendAuth.Resp) {//第一次认证返回的参数
                    SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                    String code = sendAuthResp.code; //即为所需的code
                    // 判断state
                    if (!TextUtils.isEmpty(sendAuthResp.state) && sendAuthResp.state.equals(WX_STATE)) {
                        // Proceeds only when the returned state equals WX_STATE. For example,
                        // state "xapp_state" goes on to the token exchange, while a null, empty or
                        // different state ends with an error.
                        getToken(code);
                    } else {
                        finishError("weixin login failed");
                    }
                } else {
                    // Successful responses that are not logins go to the inherited handler. Its
                    // exceptions are logged rather than rethrown, so finish() below still runs.
                    if (mWxHandler != null) {
                        try {
                            mWxHandler.getWXEventHandler().onResp(resp);
                        } catch (Exception e) {
                            SLog.error(e);
                        }
                    }
                    Log.d("5555", "======");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finishError(R.string.login_canceled);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finishError(R.string.login_denied);
                break;
            case BaseResp.ErrCode.ERR_BAN:
                finishError(R.string.login_ban);
                break;
            default:
                finishError(R.string.login_unknow);
                break;
        }
        // Runs after every branch of the switch. The token exchange started above completes
        // asynchronously through its Retrofit callback.
        finish();
    }

    //向微信请求token
    private void getToken(String code) {
        // Exchanges the one-time code for a token with grant_type authorization_code. A 200
        // response with a body and errcode 0 leads on to getUserInfo, and a non-zero errcode ends
        // with errmsg. Other HTTP responses end with the response message, and transport failures
        // end with the throwable's message.
        getRetrofit().create(WXApi.class).getToken(APP_ID, SECRET, code, "authorization_code").enqueue(new Callback<WXToken>() {
            @Override
            public void onResponse(Call<WXToken> call, Response<WXToken> response) {
                if (response.code() == 200 && response.body() != null) {
                    wxResult.setWxToken(response.body());
                    if (wxResult.getWxToken().getErrcode() != 0) {
                        finishError(wxResult.getWxToken().getErrmsg());
                    } else {
                        getUserInfo();
                    }
                } else {
                    finishError(response.message());
                }
            }

            @Override
            public void onFailure(Call<WXToken> call, Throwable t) {
                finishError(t.getMessage());
            }
        });
    }

    //向微信请求用户信息
    private void getUserInfo() {
        // Reads access_token and openid from the token stored by getToken, so it can only run
        // after that step succeeds. The profile is attached only when errcode is 0, but every
        // response that reaches onResponse ends in finishSuccess, so wxUserInfo may still be null
        // then.
        getRetrofit().create(WXApi.class).getUserInfo(wxResult.getWxToken().getAccess_token(), wxResult.getWxToken().getOpenid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                WXUserInfo wxUserInfoBean = new Gson().fromJson(response.body(), WXUserInfo.class);
                if (response.code() == 200 && wxUserInfoBean != null) {
                    if (wxUserInfoBean.getErrcode() == 0) {
                        wxResult.setWxUserInfo(wxUserInfoBean);
                        finishSuccess();
                    } else
                        finishSuccess();
                } else
                    finishSuccess();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                finishError(t.getMessage());
            }
        });
    }

    private Retrofit getRetrofit() {
        // Builds a new Retrofit for each call. The builder requires a base URL even though WXApi
        // uses absolute URLs.
        return new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com")
                .addConverterFactory(RtGsonConverterFactory.create())
                .build();
    }

    //api调取成功后，返回原界面结果
    private void finishSuccess() {
        // The error field stays null on this path, which sets these results apart from the ones
        // posted by finishError.
        EventBus.getDefault().post(wxResult);
        finish();
    }

    //api调取失败后，返回错误信息
    private void finishError(String message) {
        wxResult.setError(message);
        EventBus.getDefault().post(wxResult);
        finish();
    }

    /**
     * Does the same as the String overload but first resolves a string resource; onResp uses it
     * for the SDK error codes.
     */
    private void finishError(int resId) {
        wxResult.setError(getResources().getString(resId));
        EventBus.getDefault().post(wxResult);
        finish();
    }

}

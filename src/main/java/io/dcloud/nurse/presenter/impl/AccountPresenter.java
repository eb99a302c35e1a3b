/*
 * Implements SMS-code login. It signals loading, posts mobile and code without a token through
 * XHttp, and maps the three XCallback outcomes onto the caller's IBaseCallback.
 */
package io.dcloud.nurse.presenter.impl;

import com.raldenex.base.activity.base.IBaseCallback;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.TokenBean;

import io.dcloud.nurse.network.api.AccountAPI;
import io.dcloud.nurse.presenter.IAccountPresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccountPresenter implements IAccountPresenter {

    @Override
    public void loginBySms(String code, String mobile, IBaseCallback<TokenBean> callback) {
        // Fires before the request is queued, so the caller can show progress at once.
        callback.onLoading();
        // Both values go as text/plain request bodies, mobile as the first argument and code as
        // the second.
        MediaType text = MediaType.parse("text/plain");
        XHttp.postNoToken(AccountAPI.class)
                .smsLogin(RequestBody.create(text, mobile), RequestBody.create(text, code))
                .enqueue(new XCallback<TokenBean>() {
                    @Override
                    public void onSuccess(TokenBean tokenBean) {
                        callback.onSuccess(tokenBean);
                    }

                    @Override
                    public void onErrCode(String code, String msg, TokenBean data) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        callback.onError(errMsg);
                    }
                });
    }
}

/*
 * Declares the account calls that screens make through a presenter: SMS-code login that reports a
 * TokenBean to a callback.
 */
package io.dcloud.nurse.presenter;

import com.raldenex.base.activity.base.IBaseCallback;
import com.raldenex.base.activity.base.IBasePresenter;
import com.raldenex.user.TokenBean;

public interface IAccountPresenter extends IBasePresenter {

    /**
     * 验证码登录
     */
    void loginBySms(String code, String mobile, IBaseCallback<TokenBean> callback);
}

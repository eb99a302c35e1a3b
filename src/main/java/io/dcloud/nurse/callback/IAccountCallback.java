/*
 * Callback contract that adds notifications for a successful login and a sent verification code.
 */
package io.dcloud.nurse.callback;

import com.raldenex.base.activity.base.IBaseCallback;

public interface IAccountCallback extends IBaseCallback{

    void onSuccessLogin();
    void onSuccessGetVerifyCode();
}

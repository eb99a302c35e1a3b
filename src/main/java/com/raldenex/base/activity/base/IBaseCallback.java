/*
 * Callback contract with three outcomes: loading has started, failure with a message, or success
 * with a result.
 */
package com.raldenex.base.activity.base;

public interface IBaseCallback<T> {

    void onLoading();

    void onError(String msg);

    void onSuccess(T t);
}

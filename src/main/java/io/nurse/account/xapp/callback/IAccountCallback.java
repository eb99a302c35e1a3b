/*
 * Marker interface adding no methods of its own to IBaseCallback.
 */
package io.nurse.account.xapp.callback;

import com.raldenex.base.activity.base.IBaseCallback;

public interface IAccountCallback extends IBaseCallback {

}

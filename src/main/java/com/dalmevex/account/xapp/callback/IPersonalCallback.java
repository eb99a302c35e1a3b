package com.dalmevex.account.xapp.callback;

import com.raldenex.base.activity.base.IBaseCallback;

/**
 * Extends the base callback with one more method, onLoadedGetHospitalList, for implementers to
 * receive.
 */
public interface IPersonalCallback extends IBaseCallback{
    void onLoadedGetHospitalList();
}

/*
 * Declares the presenter operations for hospital, department and team data, where each method
 * takes an IBaseCallback that receives the results and errors and returns nothing itself.
 */
package com.dalmevex.account.xapp.presenter;

import com.raldenex.base.activity.base.IBaseCallback;
import com.raldenex.base.activity.base.IBasePresenter;

public interface IPersonalPresenter extends IBasePresenter {

    /**
     * 获取医院列表
     */
    void getHospitalList(IBaseCallback callback);

    /**
     * 获取科室列表
     */
    void getDepartmentList(long organizationId, IBaseCallback callback);

    /**
     * 获取团队列表
     */
    void getTeamList(IBaseCallback callback);
    void getTeamBeanList(IBaseCallback callback,String organizationId, int page, int limit, long teamId);
}

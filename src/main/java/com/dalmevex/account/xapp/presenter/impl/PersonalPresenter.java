/*
 * Implements the personal presenter by turning each request into an AccountAPI call and passing
 * the outcome to the caller's IBaseCallback. Hospital and department lists are fetched by POSTing
 * a small JSON map, serialised with GsonUtils, through an XHttp.postJson client. Team data goes
 * through XHttp.postNormal to GET endpoints. Every request is asynchronous via enqueue. On success
 * the progress HUD is closed and the parsed bean is passed to onSuccess, while server error codes
 * and transport failures both become onError with a message string.
 */
package com.dalmevex.account.xapp.presenter.impl;

import android.util.Log;

import com.dalmevex.account.xapp.bean.AreaBean;
import com.dalmevex.account.xapp.bean.DepartmentBean;
import com.dalmevex.account.xapp.bean.MyTeamBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.dalmevex.account.xapp.presenter.IPersonalPresenter;
import com.raldenex.base.activity.base.IBaseCallback;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalPresenter implements IPersonalPresenter {

    private final String TAG = PersonalPresenter.class.getSimpleName();


    private String mCurrentKeyword = null;

    @Override
    public void getHospitalList(IBaseCallback callback) {


        if (callback != null) {
            callback.onLoading();
        }
        // The body always carries the same cityId and systemId values, so the hospital list
        // returned does not depend on any argument. GsonUtils turns the map into the JSON object
        // sent as the request body.
        HashMap map = new HashMap();
        map.put("cityId", 320100);
        map.put("systemId", 4);
        XHttp.postJson(AccountAPI.class)
                .getCityHospital(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map))).enqueue(new XCallback<List<AreaBean>>() {

            @Override
            public void onSuccess(List<AreaBean> bean) {
                ProgressDialogUtils.closeHUD();
                Log.i("Test", "onSuccess: getCityHospital"+ bean.toString());
                callback.onSuccess(bean);
            }

            // Only the server's message reaches the caller; the error code and any data returned
            // with it are discarded.
            @Override
            public void onErrCode(String code, String msg, List<AreaBean> data) {
                callback.onError(msg);
            }

            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }


    @Override
    public void getDepartmentList(long organizationId, IBaseCallback callback) {
        if (callback != null) {
            callback.onLoading();
        }

        // The long organizationId is boxed into the map, so the body is a JSON object with that
        // one numeric field; for example, 15 is sent as organizationId 15.
        HashMap map = new HashMap();
        map.put("organizationId", organizationId);
        XHttp.postJson(AccountAPI.class)
                .getDepartment(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map))).enqueue(new XCallback<List<DepartmentBean>>() {

            @Override
            public void onSuccess(List<DepartmentBean> bean) {
                ProgressDialogUtils.closeHUD();
                Log.i("Test", "onSuccess: getDepartment"+ bean.toString());
                callback.onSuccess(bean);
            }

            @Override
            public void onErrCode(String code, String msg, List<DepartmentBean> data) {
                callback.onError(msg);
            }

            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }

    /**
     * Unlike the hospital and department methods, this sends no onLoading notification before the
     * request starts.
     */
    @Override
    public void getTeamList(IBaseCallback callback) {


        XHttp.postNormal(AccountAPI.class)
                .getMyTeam().enqueue(new XCallback<List<MyTeamBean>>() {

            @Override
            public void onSuccess(List<MyTeamBean> bean) {
                ProgressDialogUtils.closeHUD();
                callback.onSuccess(bean);
            }

            @Override
            public void onErrCode(String code, String msg, List<MyTeamBean> data) {
                callback.onError(msg);
            }

            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }

    /**
     * As an example, organizationId "12", page 1, limit 20 and teamId 5 fetch
     * findTeamDoctorList/12?page=1&limit=20&teamId=5. The single MyTeamBean in the reply is handed
     * to onSuccess.
     */
    @Override
    public void getTeamBeanList(IBaseCallback callback,String organizationId, int page, int limit, long teamId) {
        XHttp.postNormal(AccountAPI.class)
                .getMyTeamBean(organizationId,page,limit,teamId).enqueue(new XCallback<MyTeamBean>() {

            @Override
            public void onSuccess(MyTeamBean bean) {
                ProgressDialogUtils.closeHUD();
                Log.i("Test", "onSuccess: getMyTeam"+ bean.toString());
                callback.onSuccess(bean);
            }

            @Override
            public void onErrCode(String code, String msg, MyTeamBean data) {
                callback.onError(msg);
            }

            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }
        });
    }
}

/*
 * Retrofit interface for account calls: token requests, user and doctor profiles, password and
 * verification code calls, user signature and account import calls, agreements and organizations.
 * Each method returns an RtCall, and the paths carry a service prefix such as api-uaa or api-user.
 */
package io.dcloud.nurse.network.api;

import com.raldenex.net.base.XResponse;
import com.raldenex.net.retrofit2.adapter.RtCall;
import com.raldenex.user.AgreementBean;
import com.raldenex.user.Doctor;
import com.raldenex.user.Organization;
import com.raldenex.user.TokenBean;
import com.raldenex.user.User;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface AccountAPI {
    /**
     * 退出登录
     */
    @GET("api-uaa/oauth/remove/token")
    RtCall<XResponse> logout();

    /**
     * 密码登录
     */
    @Multipart
    @POST("api-uaa/oauth/token?grant_type=password")
    RtCall<TokenBean> signin(@Part("username") RequestBody username,
                             @Part("password") RequestBody password);



    /**
     * 验证码登录
     */
    @Multipart
    @POST("api-uaa/oauth/token?grant_type=mobile_code")
    RtCall<TokenBean> smsLogin( @Part("mobile") RequestBody mobile,
                                @Part("code") RequestBody code);

    /**
     * 获取用户信息
     */
    @GET("api-user/users/current")
    RtCall<User> getUserInfo(@QueryMap HashMap<String, Object> map);

   /**
     * 发送短信验证码
     */
    @POST("api-medical-insurance/v1/sys/verifcation/sendCode")
    RtCall<XResponse> sendCode(@Body RequestBody map);

    /**
     * 更新密码
     */
    @PUT("api-user/users/password")
    RtCall<XResponse> updatePwd(@Body RequestBody map);



    /**
     * 获取医生的相关信息
     */
    @GET("api-user/users/doctor")
    RtCall<Doctor> getDoctorInfo();

    /**
     * Posts a JSON body and returns an untyped Object, which the caller has to interpret.
     */
    @POST("api-doctor-service/v1/tencent/getUserSig")
    RtCall<Object> getUserSig(@Body RequestBody map);

    @POST("api-doctor-service/v1/tencent/accountImport")
    RtCall<Object> getAccountImport(@Body RequestBody map);

    /**
     * The system id is placed in the URL path segment, not in the query.
     */
    @GET("api-user/v1/agreement/by-system-id/{systemid}")
    RtCall<List<AgreementBean>> agreement(@Path("systemid") String systemid);

    @GET("api-user/v1/organization/list")
    RtCall<List<Organization>> getOrganizations();

}

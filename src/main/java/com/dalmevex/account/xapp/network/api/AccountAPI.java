/*
 * Declares the Retrofit endpoints the account module calls. Each method maps to one HTTP GET or
 * POST path and returns an RtCall typed with the bean the response is parsed into, or with
 * XResponse or JsonElement where only a status or raw JSON is read. Nothing runs here: a caller
 * gets an implementation (PersonalPresenter obtains one from XHttp.postJson or XHttp.postNormal)
 * and enqueues the returned call. Arguments reach the server in three ways: @Path fills a URL
 * placeholder, @Query appends name=value pairs, and @Body sends a RequestBody whose JSON the
 * caller has already built.
 */
package com.dalmevex.account.xapp.network.api;

import com.google.gson.JsonElement;
import com.dalmevex.account.xapp.bean.AgentDepartmentBean;
import com.dalmevex.account.xapp.bean.AgentOrg;
import com.dalmevex.account.xapp.bean.AgentTeamBean;
import com.dalmevex.account.xapp.bean.AppVersion;
import com.dalmevex.account.xapp.bean.AreaBean;
import com.dalmevex.account.xapp.bean.ClientMyOrdersBean;
import com.dalmevex.account.xapp.bean.DepartmentBean;
import com.dalmevex.account.xapp.bean.DicInfoBean;
import com.dalmevex.account.xapp.bean.DoctorTypeUserSignBean;
import com.dalmevex.account.xapp.bean.ExchangeCodeBean;
import com.dalmevex.account.xapp.bean.FindProvinceBean;
import com.dalmevex.account.xapp.bean.FindProvinceCityBean;
import com.dalmevex.account.xapp.bean.InstitutionBean;
import com.dalmevex.account.xapp.bean.MemberCustomerBean;
import com.dalmevex.account.xapp.bean.MyTeamBean;
import com.dalmevex.account.xapp.bean.PosterAndQrUrlBean;
import io.nurse.account.xapp.bean.TotalProxyUserBean;
import com.dalmevex.account.xapp.bean.SwitchIdentityTeamBean;
import com.dalmevex.account.xapp.bean.TeamMemberBean;
import com.raldenex.net.base.XResponse;
import com.raldenex.net.retrofit2.adapter.RtCall;
import com.raldenex.user.Doctor;
import com.raldenex.user.User;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths that start with "/" (findCity, findTeamDoctorList, ground-push-org-list) resolve against
 * the host root of the Retrofit base URL, while the others are appended to the base URL's own
 * path. The two forms reach the same place only when the base URL has no path. As an example,
 * getMyTeamBean("12", 1, 20, 5L) requests
 * /api-manager/v1/doctor/findTeamDoctorList/12?page=1&limit=20&teamId=5 and expects a single
 * MyTeamBean, not a list.
 */
public interface AccountAPI {

    /**
     * 获取登录用戶信息
     */
    @GET("api-user/users/doctor")
    RtCall<Doctor> getDoctorInfo();

    /**
     * 修改个人基本信息
     */
    @POST("api-medical-insurance/v1/doctor")
    RtCall<XResponse> updateDoctorInfo(@Body RequestBody requestBody);

    /**
     * 获取医院列表信息
     */
    @POST("api-medical-insurance/v1/doctor/doctor-info/find-city-hospital")
    RtCall<List<AreaBean>> getCityHospital(@Body RequestBody requestBody);

    /**
     * 获取科室列表信息
     */
    @POST("api-medical-insurance/v1/doctor/doctor-info/find-hospital-department")
    RtCall<List<DepartmentBean>> getDepartment(@Body RequestBody requestBody);

    /**
     * 获取字典配置信息，职称，职务
     */
    @POST("api-medical-insurance/v1/doctor/doctor-info/find-dic-info-type")
    RtCall<List<DicInfoBean>> getDictInfo(@Body RequestBody requestBody);

    /**
     * 获取省份
     */
    @GET("api-vaccine-service/v1/areas/doctor/findProvince")
    RtCall<List<FindProvinceBean>> getFindProvince();

    /**
     * 获取省份城市
     */
    @GET("/api-vaccine-service/v1/areas/doctor/findCity")
    RtCall<List<FindProvinceCityBean>> getFindProvinceCityAreas(@Query("provinceId") String provinceId);

    /**
     * 获取我的团队
     */
    @GET("api-medical-insurance/v1/doctor/teamdoctorlist")
    RtCall<List<MyTeamBean>> getMyTeam();

    /**
     * 获取我的团队---团队详情
     */
    @GET("/api-manager/v1/doctor/findTeamDoctorList/{organizationId}")
    RtCall<MyTeamBean> getMyTeamBean(@Path("organizationId") String organizationId, @Query("page") int page, @Query("limit") int limit, @Query("teamId") long teamId);

    /**
     * 服务分配
     */
    @POST("api-medical-insurance/v1/doctor/order/order-assign")
    RtCall<JsonElement> serviceAssign(@Body RequestBody serviceBody);

    /**
     * 提交医生认证信息
     */
    @POST("api-medical-insurance/v1/doctor/certification/{doctorId}")
    RtCall<XResponse> submitCertification(@Path("doctorId") long doctorId, @Body RequestBody body);

    /**
     * 获取医生认证信息详情
     */
    @GET("api-medical-insurance/v1/doctor/certificationDetail/{doctorId}")
    RtCall<User> getMyCertification(@Path("doctorId") long doctorId);

    /**
     * 获取代理用户列表
     */
    @GET("api-medical-insurance/v1/doctor/my-user-list")
    RtCall<List<MemberCustomerBean>> getMemberCustomer(@Query("proxySign") String proxySign);

    /**
     * 团队成员增加
     *
     * @param teamId
     * @param searchText
     * @param type
     */
    @GET("api-nurse-service/v1/teammember/list-by-teamId")
    RtCall<List<TeamMemberBean>> getTeamMember(
            @Query("teamId") int teamId,
            @Query("searchText") String searchText,
            @Query("type") int type); //0 所有 1未参加 2已参加

    @POST("api-nurse-service/v1/team/delTeamMember")
    RtCall<XResponse> getDelTeamMember(
            @Query("doctorId") long doctorId,
            @Query("memberId") int memberId,
            @Query("teamId") int teamId
    );

    /**
     * Uses the same pattern as delTeamMember: a POST with no body, where the only input is the
     * doctorId query parameter and the result is a bare XResponse.
     */
    @POST("api-nurse-service/v1/team/saveTeam")
    RtCall<XResponse> getSaveTeam(@Query("doctorId") long doctorId);

    //获取代理领钻信息
    @GET("api-nurse-service/v1/servicepackexcharge/list")
    RtCall<List<ExchangeCodeBean>> getExchangeCode(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("status") int status,
            @Query("proxyUserId") long proxyUserId);

    /**
     * 客户中心请求
     */
    @GET("api-nurse-service/v1/team/find-team-list-by-user-info-v2")
    RtCall<List<AgentTeamBean>> getAgentTeam(@Query("doctorId") long doctorId);
    /**
     * Takes no arguments and uses a leading-slash path, so the organisation list comes from the
     * host root and has no filtering parameters.
     */
    @GET("/api-medical-insurance/v1/doctor/ground-push-org-list")
    RtCall<List<AgentOrg>> getAgentOrg();
    @GET("api-medical-insurance/v1/doctor/ground-push-department-list-v2")
    RtCall<List<AgentDepartmentBean>> getAgentDepartment(
            @Query("keyword") String keyword,
            @Query("organizationId") String organizationId
    );
    /**
     * 我的团队-客户列表
     */
    @POST("api-doctor-service/v1/doctor/order/doctor-client-my-orders")
    RtCall<List<ClientMyOrdersBean>> getClientMyOrders(@Body RequestBody requestBody);
    /**
     * 修改客户状态，放弃服务
     */
    @POST("api-doctor-service/v1/doctor/order/doctor-client-order-status-change")
    RtCall<ClientMyOrdersBean> getStatusAction(@Body RequestBody requestBody);
    /**
     * 立即开始
     */
    @POST("api-doctor-service/v1/order/endUserServicePackOrder")
    RtCall<XResponse> getEndServicePackOrder(@Body RequestBody requestBody);
    /**
     * 分享 海报和二维码
     */
    @GET("api-nurse-service/v1/team/getPosterAndQrUrl")
    RtCall<PosterAndQrUrlBean> getPosterAndQrUrl(
            @Query("doctorId") long doctorId,
            @Query("teamId") int teamId);
    /**
     * 分享 团队中的成员
     */
    @GET("api-medical-insurance/v1/team/totalProxyUserForTeamsById")
    RtCall<TotalProxyUserBean> getProxyUserForTeamById(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("tId") int tId
            );

    /**
     * 根据医护人员 userSign 查出详细数据信息
     */
    @GET("api-medical-insurance/v1/team/findDoctorTypeByUserSign")
    RtCall<List<DoctorTypeUserSignBean>> getDoctorTypeByUserSign(
            @Query("userSign") String userSign,
            @Query("dicType") String dicType
            );

    /**
     * 切换身份成为团队管理
     */
    @GET("api-nurse-service/v1/team/find-team-list-by-user-id")
    RtCall<List<SwitchIdentityTeamBean>> getSwitchIdentityTeam(
            @Query("userId") long userId,
            @Query("doctorType") String doctorType
    );

    /**
     * 切换身份 保存团队ID和身份类型
     */
    @POST("api-user/v1/doctordefault/detail/save")
    RtCall<SwitchIdentityTeamBean> getDoctorDefaultSave(@Body RequestBody requestBody);

    /**
     * 退出登录接口
     */
    @GET("api-uaa/oauth/remove/token")
    RtCall<XResponse> logout();

    /**
     * 获取下一级的医院列表信息
     */
    @GET("api-medical-insurance/v1/doctor/ground-push-org-list-v2")
    RtCall<List<InstitutionBean>> getInstitution(@Query("keyword") String keyword,
                                                 @Query("organizationType") String organizationType,
                                                 @Query("cityCode") String cityCode);

    /**
     * 获取下下一级医院列表信息
     */
    @GET("api-medical-insurance/v1/doctor/ground-push-child-org-list-v2")
    RtCall<List<InstitutionBean>> getSecondaryInstitution(@Query("keyword") String keyword,
                                                          @Query("organizationType") String organizationType,
                                                          @Query("cityCode") String cityCode,
                                                          @Query("parentId") String parentId);

    /**
     * 获取安卓版本信息
     */
    @GET("api-medical-insurance/v1/appversion/last/4")
    RtCall<List<AppVersion>> upgrade();

}

/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime; each
 * method maps to one request, and its annotations set the HTTP verb, the path and where each
 * argument goes. Every method returns an RtCall of the expected body type, so the Retrofit
 * instance that creates this interface needs a call adapter for RtCall. Paths that start with "/"
 * resolve from the host root and drop any path in the base URL, while paths without it are
 * appended to the base URL's path; the one @Url method ignores the base URL altogether. Some URLs
 * are declared twice with different parameters or result types, and a few names are overloaded, so
 * callers must pick the method by its exact signature. The interface keeps no state and does not
 * force any call order.
 */
package io.nurse.account.xapp.network.api;

import com.raldenex.net.base.XResponse;
import com.raldenex.net.retrofit2.adapter.RtCall;
import com.raldenex.user.Doctor;
import com.raldenex.user.Organization;

import io.nurse.account.xapp.activity.DocumentActivity;
import io.nurse.account.xapp.bean.AgentOrderResponseBean;
import io.nurse.account.xapp.bean.ClassifyServiceBean;
import io.nurse.account.xapp.bean.CommonApplicationsBean;
import io.nurse.account.xapp.bean.DatasDTO;
import io.nurse.account.xapp.bean.DoctorMesDetailBean;
import io.nurse.account.xapp.bean.DoctorServiceOrderInfo;
import io.nurse.account.xapp.bean.DoctorServiceRecordBean;
import io.nurse.account.xapp.bean.DoctorServiceResponseBean;
import io.nurse.account.xapp.bean.DoctorTeamBean;
import io.nurse.account.xapp.bean.DrugsServiceBean;
import io.nurse.account.xapp.bean.ExhibitionCenterBean;
import io.nurse.account.xapp.bean.FollowBean;
import io.nurse.account.xapp.bean.GetQRcodeResponse;
import io.nurse.account.xapp.bean.GraphicBean;
import io.nurse.account.xapp.bean.GraphicListResponseBean;
import io.nurse.account.xapp.bean.InsuranceListResponseBean;
import io.nurse.account.xapp.bean.MessageBean;
import io.nurse.account.xapp.bean.NoticeCount;
import io.nurse.account.xapp.bean.OrderBean;
import io.nurse.account.xapp.bean.OrderDatasBean;
import io.nurse.account.xapp.bean.OrderDetail;
import io.nurse.account.xapp.bean.OrderObject;
import io.nurse.account.xapp.bean.OrderRecordsBean;
import io.nurse.account.xapp.bean.OrderStatusResponseBean;
import io.nurse.account.xapp.bean.Paient;
import io.nurse.account.xapp.bean.PlanDetailsBean;
import io.nurse.account.xapp.bean.PosterResponseBean;
import io.nurse.account.xapp.bean.PosterTabResponseBean;
import io.nurse.account.xapp.bean.QuestionnaireBean;
import io.nurse.account.xapp.bean.ReturnOrder;
import io.nurse.account.xapp.bean.SalesRankingBean;
import io.nurse.account.xapp.bean.SalesStatisticsBean;
import io.nurse.account.xapp.bean.ServiceEquityBean;
import io.nurse.account.xapp.bean.ServicePack;
import io.nurse.account.xapp.bean.ServicePackResponseBean;
import io.nurse.account.xapp.bean.ServicePackageBean;
import io.nurse.account.xapp.bean.ServicePackageOrder;
import io.nurse.account.xapp.bean.ServiceTotalBean;
import io.nurse.account.xapp.bean.ServiceTotalDeptBean;
import io.nurse.account.xapp.bean.ServiceTotalTwoBean;
import io.nurse.account.xapp.bean.ServiceTotalTwoDeptBean;
import io.nurse.account.xapp.bean.SignBean;
import io.nurse.account.xapp.bean.SignListResponseBean;
import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.bean.TeamPackageListResponseBean;
import io.nurse.account.xapp.bean.TeamServiceBean;
import io.nurse.account.xapp.bean.TotalDeptBean;
import io.nurse.account.xapp.bean.TotalPieChartBean;
import io.nurse.account.xapp.bean.TotalProxyUserBean;
import io.nurse.account.xapp.bean.TotalTeamBean;
import io.nurse.account.xapp.bean.TotalThreeBean;
import io.nurse.account.xapp.bean.UserServicePackDto;
import io.nurse.account.xapp.bean.WasteBean;
import io.nurse.account.xapp.bean.newdoctor.ChargeSettingBean;
import io.nurse.account.xapp.bean.newdoctor.ClientDetailBean;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.bean.newdoctor.ContentFollowBean;
import io.nurse.account.xapp.bean.newdoctor.EducationMaterialsBean;
import io.nurse.account.xapp.bean.newdoctor.EducationMaterialsListBean;
import io.nurse.account.xapp.bean.newdoctor.PlusSettingBean;
import io.nurse.account.xapp.bean.newdoctor.ShowTeamBean;
import io.nurse.account.xapp.bean.newdoctor.ShowTeamMembersBean;
import io.nurse.account.xapp.bean.patientArchives.PatientDetailBean;
import io.nurse.account.xapp.bean.patientArchives.PatientLabelCountBean;
import io.nurse.account.xapp.bean.patientArchives.PatientListBean;
import io.nurse.account.xapp.bean.visit.AttendanceRecordBean;
import io.nurse.account.xapp.bean.visit.DepartmentBean;
import io.nurse.account.xapp.bean.visit.DoctorVisit;
import io.nurse.account.xapp.bean.visit.GroundDoctorBean;
import io.nurse.account.xapp.bean.visit.MechanismBean;
import io.nurse.account.xapp.bean.visit.ReporterTeamBean;
import io.nurse.account.xapp.bean.visit.SaveBean;
import io.nurse.account.xapp.bean.visit.SignTodayBean;
import io.nurse.account.xapp.bean.visit.SubmittedListBean;
import com.raldenex.net.api.UploadFileBean;
import io.nurse.account.xapp.bean.visit.VisitDetailBean;
import io.nurse.account.xapp.bean.visit.VisitScheduleBean;
import io.nurse.account.xapp.fragment.newfragment.entity.FlupBean;
import io.nurse.account.xapp.fragment.newfragment.entity.PropagandaBean;
import io.nurse.account.xapp.fragment.newfragment.entity.QuestListBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 汇总接口的地方，包括个人信息，签约等
 */

public interface ServiceAPI {
    //上门订单列表
    @GET("api-nurse-service/v1/order/app/todoor/list")
    RtCall<OrderObject> DoorOrderList(@Query("action") String action, @Query("page") int page, @Query("limit") int limit);

    //海报列表
    @GET("api-medical-insurance/v1/poster")
    RtCall<PosterResponseBean> PosterList(@Query("page") int page, @Query("limit") int limit, @Query("type") String type);

    //海报分类
    @GET("api-medical-insurance/v1/datadictionary/getByType/0080")
    RtCall<List<PosterTabResponseBean>> PosterTab();

    //上门服务项目完成
    @GET("/api-nurse-service/v1/order/app/todoor/serviceItem/write")
    RtCall<XResponse> actionFinish(@Query("servicePackOrderId") long servicePackOrderId, @Query("itemId") long itemId,
                                   @Query("serviceSn") String serviceSn);

    //拨打电话
    @POST
    RtCall<XResponse> callPhone(@Header("Authorization") String authorization, @Url String url, @Body RequestBody body);

    //取订单数据
    @GET("/api-medical-insurance/v1/order/findByProxyUserSign/{proxyUserSign}")
    RtCall<OrderRecordsBean> getWorkOrder(@Path("proxyUserSign") String proxyUserSign,
                                                          @Query("status") int status, @Query("systemId") int systemId,
                                                          @Query("keyword") String keyword, @Query("desensitize") int desensitize,
                                                          @Query("page") int page, @Query("limit") int limit);

    //订单数据
    @GET("api-medical-insurance/v1/doctor/find-list-by-userid")
    RtCall<OrderDatasBean> getWorkOrderList(@Query("action") String action,
                                            @Query("page") int page, @Query("limit") int limit);

    //是否已核销
    @GET("api-vaccine-service/v1/order/usp-is-write-off")
    RtCall<Boolean> getWriteOff(@Query("serviceSn") String serviceSn);

    //核销
    @POST("api-sugar/v1/userservicepackorder/writeOff")
    RtCall<XResponse> writeOff(@Body RequestBody body);

    //产品列表
    @GET("api-medical-insurance/v1/product/list-query-by-equitiesuser")
    RtCall<InsuranceListResponseBean> getInsuranceList(@Query("userSign") String patinetId,
                                                       @Query("page") int page, @Query("limit") int limit);

    //权益包查询
    @GET("api-nurse-service/v1/userservicepack/serviceEquityParentList")
    RtCall<List<ServiceEquityBean>> getServiceEquityList(@Query("userId") long userId, @Query("memberId") long memberId, @Query("doctorId") String doctorId);

    //服务包查询
    @GET("api-nurse-service/v1/organization/listByServicePackId")
    RtCall<List<ServicePackResponseBean>> getServicePacks(@Query("servicePackId") String servicePackId, @Query("organizationName") String organizationName);

    //团队服务包列表
    @GET("api-medical-insurance/v1/teamservicepack/list/{teamId}")
    RtCall<List<ServicePack>> getServicePack(@Path("teamId") long teamId, @Query("teamId") long teamId1);

    //服务包列表
    @GET("api-medical-insurance/v1/product/list-query-servicepack-by-equitiesuser")
    RtCall<InsuranceListResponseBean> getMedicalService(@Query("userSign") String patinetId, @Query("systemId") int systemId, @Query("page") int page, @Query("limit") int limit, @Query("doctorId") long doctorId);

    //药数据
    @POST("api-medical-insurance/v1/product/detail")
    RtCall<DrugsServiceBean> drugsServiceDetail(@Body RequestBody body);

    //查询是否有医生端账户，绑定账号时使用
    @POST("api-medical-insurance/v1/doctoraccount")
    RtCall<XResponse> getDoctorAccount(@Body RequestBody body);

    //主列表收藏消息列表
    @GET("api-doctor-service/v1/messageContent/get-collected")
    RtCall<List<PropagandaBean>> getCollected(@Query("systemId") int systemId,
                                              @Query("limit") int limit, @Query("page") int page,
                                              @Query("messageType") int messageType);

    //数据字典
    @GET("api-manager/v1/datadictionary/getByType/{type}")
    RtCall<List<ContentFollowBean>> getContentFollow(@Path("type") String type);

    //查询字典信息
    @POST("api-medical-insurance/v1/doctor/doctor-info/find-dic-info-type")
    RtCall<List<FollowBean>> getFollow(@Body RequestBody body);

    //新增随访计划
    @POST("api-doctor-service/v1/followupplan/detail/save")
    RtCall<Object> getSaveFollow(@Body RequestBody body);

    //添加到我的宣教
    @POST("api-doctor-service/v1/followupplan/add-to-my/{planId}")
    RtCall<Object> getFollowCollection(@Path("planId") int planId,@Body RequestBody body);

    //移除我的宣教
    @POST("api-doctor-service/v1/followupplan/del-to-my/{planId}")
    RtCall<Object> getFollowRemoveCollection(@Path("planId") int planId,@Body RequestBody body);

    //随访计划列表
    @GET("api-doctor-service/v1/followupplan/list")
    RtCall<List<FlupBean>> getFlupList(@Query("type") String type, @Query("planName") String planName, @Query("page") int page,
                                       @Query("limit") int limit);

    //随访计划详情
    @GET("api-doctor-service/v1/followupplan/detail/{planId}")
    RtCall<PlanDetailsBean> getPlanDetails(@Path("planId") int planId, @Query("orderby") String orderby);

    //判断是否为我的宣教
    @GET("api-doctor-service/v1/followupplan/myPlanIs/{planId}")
    RtCall<Boolean> getMyPlanIs(@Path("planId") int planId);

    //患者保存宣教
    @POST("api-doctor-service/v1/followupplan/save-to-patient")
    RtCall<Object> getPatientSave(@Body RequestBody body);

    //查找问卷列表
    @GET("api-nurse-service/v1/questionnaire/survey-list-all")
    RtCall<List<QuestListBean>> getQuestList(@Query("systemId") int systemId, @Query("collectIs") String collectIs,
                                             @Query("departmentId") String departmentId, @Query("name") String name,
                                             @Query("surveyType") int surveyType,
                                             @Query("page") int page, @Query("limit") int limit);

    //取问卷数据
    @GET("api-nurse-service/v1/questionnaire/detail-user")
    RtCall<QuestionnaireBean> getQuestionnaire(@Query("systemId") int systemId, @Query("surveyId") int surveyId);

    //教材宣教列表
    @GET("api-nurse-service/v1/messageContent/web/list/Eeuction")
    RtCall<List<PropagandaBean>> getPAEList(@Query("systemId") int systemId, @Query("messageType") int messageType,
                                            @Query("limit") int limit,
                                            @Query("page") int page);

    //教材宣教收藏列表
    @GET("api-doctor-service/v1/messageContent/get-collected")
    RtCall<List<PropagandaBean>> getPAECollected(@Query("systemId") int systemId,
                                                 @Query("limit") int limit, @Query("page") int page);

    //退款订单列表
    @POST("api-nurse-service/v1/user-doctor/user/service-refund-order-list")
    RtCall<List<ReturnOrder>> getdoctrefundList(@Body RequestBody body);

    //退款审核
    @POST("api-nurse-service/v1/order/wxorder/order-refund-verify")
    RtCall<Object> getdoctrefundUpdate(@Body RequestBody body);

    //拜访记录列表
    @GET("api-nurse-service/v1/visitplans/visit/list")
    RtCall<List<DoctorVisit>> getdoctvisitList(@Query("systemId") int systemId, @Query("typeList") int typeList,@Query("recordType") String recordType,
                                               @Query("page") int page, @Query("limit") int limit, @Query("teamId") long teamId);

    //检查是否有小红点
    @GET("api-nurse-service/v1/notify/notify-user-info")
    RtCall<NoticeCount> getisnotice(@Query("userId") long userId, @Query("client") int client, @Query("readStatus") int readStatus);

    //消息中心列表
    @GET("api-nurse-service/v1/notify/notify-user-list")
    RtCall<List<MessageBean>> getnotifyList(@Query("page") int page, @Query("limit") int limit,@Query("userId")  long userId, @Query("client")  int client,@Query("doctorId")  long doctorId);

    //设置已读
    @POST("api-nurse-service/v1/notify/read-user-notify")
    RtCall<Object> getreadMessage(@Body RequestBody body);

    //订单服务列表
    @POST("api-nurse-service/v1/user-doctor/user/order-service-list")
    RtCall<List<OrderDetail>> getorderdetail(@Body RequestBody body);

    //查询我的患者
    @GET("api-medical-insurance/v1/signmanage/my-patient-list/new")
    RtCall<List<Paient>> getMyPatient(@Query("patientName") String identity, @Query("proxySign") String proxySign);
    //我的用户列表
    @GET("api-medical-insurance/v1/doctor/my-user-list")
    RtCall<List<Paient>> getCustomer(@Query("proxySign") String proxySign, @Query("patientName") String patientName);

    //查询用户详情
    @GET("api-medical-insurance/v1/doctor/find-detail-by-userid")
    RtCall<Paient> getCustomerDetail(@Query("patientId") long patientId);

    //查询保单详情
    @GET("api-medical-insurance/v1/doctor/find-insurance-order-detail")
    RtCall<DatasDTO> getPolicyDetails(@Query("orderId") long orderId);

    //查询患者详情
    @GET("api-medical-insurance/v1/signmanage/my-patient-detail/{patientId}")
    RtCall<Paient> getPatientDetail(@Path("patientId") long patientId, @Query("patientId") long patientId1, @Query("teamId") long teamId);

    //签约审核
    @POST("api-medical-insurance/v1/doctor/signmanage/audit")
    RtCall<XResponse> signCheck(@Body RequestBody body);


    //结束音视频订单
    @POST("api-doctor-service/v1/order/endTrtcOrder")
    RtCall<XResponse> getEndTrtcOrder(@Body RequestBody body);

    //开始音视频订单
    @POST("api-doctor-service/v1/order/startTrtcOrder")
    RtCall<XResponse> getStartTrtcOrder(@Body RequestBody body);

    //结束服务包订单
    @POST("api-doctor-service/v1/order/endUserServicePackOrder")
    RtCall<XResponse> getEndServicePackOrder(@Body RequestBody body);


    //患者标签
    @GET("api-medical-insurance/v1/signmanage/patient-labels")
    RtCall<List<TabColumnBean>> getPatientTag(@Query("userId") long userId, @Query("teamId") long teamId, @Query("memberId") long memberId);

    //编辑患者标签
    @POST("api-medical-insurance/v1/signmanage/patient-labels/edit")
    RtCall<XResponse> submitPatientTag(@Body RequestBody body);

    //新版患者详情
    @GET("api-medical-insurance/v1/patient/patientDetail/{patientId}")
    RtCall<PatientDetailBean> getPatientDetail(@Path("patientId") Long patientId, @Query("manageId") Long userId, @Query("teamId") String teamId);

    //新增档案
    @POST("api-medical-insurance/v1/patient/patientDetail/save")
    RtCall<Object> getPatientArchivesSave(@Body RequestBody body);

    //编辑档案
    @POST("api-medical-insurance/v1/patient/patientDetail/update")
    RtCall<Object> getPatientArchivesUpdate(@Body RequestBody body);

    //医生信息
    @GET("api-user/users/doctor")
    RtCall<Doctor> getDoctorInfo();

    //咨询收费项目
    @GET("api-doctor-service/v1/doctorfunctionrelation/query-consult-config")
    RtCall<List<ChargeSettingBean>> getDoctorFunction(@Query("systemId") int systemId);

    //保存咨询收费项目
    @POST("api-doctor-service/v1/doctorfunctionrelation/change-doctorFunctionRelation")
    RtCall<List<ChargeSettingBean>> getSubmitFunction(@Body RequestBody body);

    //按月查询排班记录
    @GET("api-doctor-service/v1/doctorschedule/schedule-record")
    RtCall<List<PlusSettingBean>> getScheduleRecord(@Query("yearMonth") String yearMonth);

    //按日期查询排班记录
    @GET("api-doctor-service/v1/doctorschedule/schedule-record-date")
    RtCall<List<PlusSettingBean>> getScheduleDate(@Query("date") String date);

    //获取签到加密key
    @GET("api-doctor-service/v1/doctorsignin/require/key")
    RtCall<Object> getEncryption();

    //签到接口
    @POST("api-doctor-service/v1/doctorsignin/save")
    RtCall<Object> getSign(@Body RequestBody body);

    //签到列表
    @GET("api-doctor-service/v1/doctorsignin/select/sign/type")
    RtCall<List<AttendanceRecordBean>> getSignRecord(@Query("doctorId") Long doctorId, @Query("doctorType") int doctorType,
                                                     @Query("teamId") String teamId, @Query("startTime") String startTime,
                                                     @Query("endTime") String endTime, @Query("type") String type);

    //今日签到
    @GET("api-doctor-service/v1/doctorsignin/select/sign/today")
    RtCall<List<SignTodayBean>> getSignToday(@Query("doctorId") Long doctorId, @Query("doctorType") int doctorType,
                                             @Query("teamId") String teamId);

    //团队列表
    @GET("api-manager/v1/team/show-teams")
    RtCall<ShowTeamBean> getShowTeams();

    //查询团队成员
    @GET("api-manager/v1/team/show-members")
    RtCall<ShowTeamMembersBean> getShowTeamMembers(@Query("teamId") String teamId);

    //审核团队成员
    @GET("api-manager/v1/team/apply-approval/{teamId}")
    RtCall<List<ShowTeamMembersBean>> getApplyApproval(@Path("teamId") String teamId);

    //申请队员列表
    @GET("api-manager/v1/team/apply-list/{teamId}")
    RtCall<List<ShowTeamMembersBean.TeamMembersMesVosDTO>> getApplyTeamList(@Path("teamId") String teamId);

    //组建团队
    @POST("api-manager/v1/team/save-studio")
    RtCall<XResponse> getEstablishTeam(@Body RequestBody body);

    //团队成员退出
    @POST("api-manager/v1/team/delete/{teamId}")
    RtCall<Object> getDeleteMembers(@Path("teamId") String teamId, @Body RequestBody body);

    //是否为团队负责人
    @GET("api-doctor-service/v1/doctor/isLeader")
    RtCall<XResponse<Boolean>> isLeader(@Query("teamId") long teamId);

    //查询签约，待签约，拒签列表
    @GET("api-medical-insurance/v1/doctor/signmanage/findListByNurse")
    RtCall<SignListResponseBean> findListByNurse(@Query("doctorId") long doctorId,
                                                 @Query("keyName") String patientName, @Query("status") int status,
                                                 @Query("page") int page, @Query("limit") int limit);

    //查询签约信息详情
    @GET("api-medical-insurance/v1/doctor/signmanage/findById/{id}")
    RtCall<SignBean> getSignDetail(@Path("id") long managerId);

    //查询签约标签
    @GET("api-medical-insurance/v1/patient/findPatientLabelCount")
    RtCall<List<PatientLabelCountBean>> getFindPatientLabelCount(@Query("teamId") String teamId);

    //患者列表
    @GET("api-medical-insurance/v1/patient/patientList")
    RtCall<List<PatientListBean>> getPatientList(@Query("page") int page, @Query("limit") int limit, @Query("label") String label,
                                                 @Query("teamId") String teamId, @Query("patientName") String patientName);

    //团队数据看板
    @GET("api-medical-insurance/v1/team/totalOne")
    RtCall<List<SalesStatisticsBean>> getSalesStatistics(@Query("startTime") String startTime,
                                                         @Query("endTime") String endTime,
                                                         @Query("doctorType") int doctorType);

    //团队数据看板
    @GET("api-medical-insurance/v1/team/totalTwo")
    RtCall<List<SalesRankingBean>> getSalesRanking(@Query("startTime") String startTime,
                                                   @Query("endTime") String endTime,
                                                   @Query("doctorType") int doctorType);

    //团队数据看板
    @GET("api-medical-insurance/v1/team/totalThree")
    RtCall<List<TotalThreeBean>> getTotalThree( @Query("doctorType") int doctorType);

    //团队数据看板
    @GET("api-medical-insurance/v1/team/totalTwoDept")
    RtCall<List<ServicePackageBean>> getTotalTwoDept( @Query("startTime") String startTime,
                                                      @Query("endTime") String endTime,
                                                      @Query("doctorType") int doctorType);

    //团队数据看板
    @GET("api-medical-insurance/v1/team/totalTwoProxyUser")
    RtCall<List<ServicePackageBean>> getTotalProxyUser( @Query("startTime") String startTime,
                                                        @Query("endTime") String endTime,
                                                        @Query("doctorType") int doctorType);

    //团队数据看板
    @GET("api-medical-insurance/v1/team/totalTwoPack")
    RtCall<List<ServicePackageBean>> getTotalServicePack( @Query("startTime") String startTime,
                                                          @Query("endTime") String endTime,
                                                          @Query("doctorType") int doctorType);

    //团队数据看板
    @GET("api-medical-insurance/v1/team/totalTeam")
    RtCall<List<TotalTeamBean>> getTotalTeam( @Query("startTime") String startTime,
                                                          @Query("endTime") String endTime,@Query("organizationId") String organizationId,
                                                          @Query("doctorType") int doctorType);
    //团队数据看板
    @GET("api-medical-insurance/v1/team/totalDept")
    RtCall<TotalDeptBean> getTotalDept( @Query("startTime") String startTime,
                                                          @Query("endTime") String endTime,
                                                          @Query("doctorType") int doctorType);

    //团队数据看板
    @GET("api-medical-insurance/v1/team/totalFour")
    RtCall<List<TotalPieChartBean>> getTotalPieChart( @Query("doctorType") int doctorType);

    //团队数据看板
    @GET("api-medical-insurance/v1/team/totalProxyUser")
    RtCall<TotalProxyUserBean> getTotalProxyUser( @Query("startTime") String startTime,
                                                  @Query("endTime") String endTime,
                                                        @Query("deptId") int deptId, @Query("doctorType") int doctorType);

    //团队服务产品数据看板
    @GET("api-medical-insurance/v1/team/serviceTotalOne")
    RtCall<List<ServiceTotalBean>> getServiceTotalOne(@Query("startTime") String startTime,
                                                                    @Query("endTime") String endTime,
                                                                       @Query("doctorType") int doctorType);

    //团队服务产品数据看板
    @GET("api-medical-insurance/v1/team/serviceTotalTwo")
    RtCall<List<ServiceTotalTwoBean>> getServiceTotalTwo(@Query("startTime") String startTime,
                                                         @Query("endTime") String endTime,
                                                        @Query("doctorType") int doctorType);

    //团队服务产品数据看板
    @GET("api-medical-insurance/v1/team/serviceTotalTwoPack")
    RtCall<List<ServiceTotalTwoBean>> getServiceTotalTwoPack(@Query("startTime") String startTime,
                                                         @Query("endTime") String endTime,
                                                            @Query("doctorType") int doctorType);

    //团队服务产品数据看板
    @GET("api-medical-insurance/v1/team/serviceTotalDept")
    RtCall<ServiceTotalDeptBean> getServiceTotalDept(@Query("startTime") String startTime,
                                                                        @Query("endTime") String endTime,
                                                                            @Query("doctorType") int doctorType);

    //团队服务产品数据看板
    @GET("api-medical-insurance/v1/team/serviceTotalProxyUser")
    RtCall<ServiceTotalDeptBean> getServiceTotalDept(@Query("startTime") String startTime,
                                                     @Query("endTime") String endTime,
                                                     @Query("deptId") int deptId,  @Query("doctorType") int doctorType);


    //团队服务产品数据看板
    @GET("api-medical-insurance/v1/team/serviceTotalTeam")
    RtCall<List<ServiceTotalBean>> getServiceTotalTeam(@Query("startTime") String startTime,
                                                                            @Query("endTime") String endTime,
                                                                       @Query("doctorType") int doctorType);

    //团队服务产品数据看板
    @GET("api-medical-insurance/v1/team/serviceTotalTwoDept")
    RtCall<List<ServiceTotalTwoDeptBean>> getServiceTotalTwoDept(@Query("startTime") String startTime,
                                                                    @Query("endTime") String endTime,
                                                                            @Query("doctorType") int doctorType);

    //团队服务产品数据看板 个人
    @GET("api-medical-insurance/v1/team/serviceTotalTwoProxyUser")
    RtCall<List<ServiceTotalTwoDeptBean>> getServiceTotalTwoProxyUser(@Query("startTime") String startTime,
                                                                       @Query("endTime") String endTime,
                                                                            @Query("doctorType") int doctorType);

    //团队服务产品数据看板
    @GET("api-medical-insurance/v1/team/serviceTotalFour")
    RtCall<List<TotalPieChartBean>> getServiceTotalFour(@Query("doctorType") int doctorType);



    //医院列表
    @GET("api-nurse-service/v1/visitplans/hospitail/list")
    RtCall<List<MechanismBean>> getMechanismList(@Query("systemId") int systemId, @Query("organizationName") String organizationName);

    //科室列表
    @GET("api-nurse-service/v1/visitplans/department/list")
    RtCall<List<DepartmentBean>> getDepartmentList(@Query("systemId") int systemId, @Query("organizationId") long organizationId, @Query("departmentName") String departmentName );

    //Vaccination service 列表
    @GET("api-nurse-service/v1/teamproduct/productTeam-list")
    RtCall<List<TeamServiceBean>> serviceVaccineList(@Query("systemId") int systemId, @Query("teamId") long teamId, @Query("page") int page, @Query("limit") int limit);

    //临时二维码
    @POST("api-pbm-production/pbm-production/v1/wx/createTemporaryQRCode")
    RtCall<GetQRcodeResponse> getTemporaryQRCode(@Body RequestBody body);

    //拜访列表
    @GET("api-nurse-service/v1/visitplans/visit/list")
    RtCall<List<SubmittedListBean>> getVisit(@Query("systemId") int systemId, @Query("recordType") String recordType,
                                             @Query("search") String search, @Query("page") int page, @Query("limit") int limit,
                                             @Query("searchUser") String doctorName, @Query("createTime") String createTime,
                                             @Query("teamId")long teamId);

    //拜访详情
    @GET("api-nurse-service/v1/visitplans/detail/{id}")
    RtCall<VisitDetailBean> getVisitDetail(@Path("id") long id);

    //查询引流员团队
    @GET("api-nurse-service/v1/teammember/findListByTeamIdAndUserId")
    RtCall<List<ReporterTeamBean>> getReporter(@Query("teamId") long draType, @Query("leader") Integer myTeam);

    //查看安排计划
    @GET("api-nurse-service/v1/visitplans/plan/list")
    RtCall<VisitScheduleBean> getVisitSchedule(@Query("systemId") int systemId, @Query("visitStartDay") String visitStartDay,
                                               @Query("visitEndDay") String visitEndDay, @Query("visitDay") String visitDay,
                                               @Query("teamId") long teamId);

    //現場新增检索
    @GET("api-nurse-service/v1/visitplans/plan/list")
    RtCall<Object> getVisitScheduleSpot(@Query("systemId") int systemId, @Query("visitStartDay") String visitStartDay,
                                        @Query("visitEndDay") String visitEndDay, @Query("visitDay") String visitDay,
                                        @Query("teamId") long teamId);

    @GET("api-nurse-service/v1/visitplans/groundDoctorList")
    RtCall<List<GroundDoctorBean>> groundDoctorList(@Query("doctorName") String doctorName);


    //保存拜访
    @POST("api-nurse-service/v1/visitplans/detail/save")
    RtCall<SaveBean> getSave(@Body RequestBody body);

    //上传图片
    @Multipart
    @POST("api-file/files-anon-multiple")
    RtCall<List<UploadFileBean>> getMultiplePic(@Part List<MultipartBody.Part> file);

    //操作记录
    @GET("api-vaccine-service/v1/operationdetail/web/doOperation")
    RtCall<XResponse> getDoOperation(@Query("refId") String signature, @Query("operationType") Integer operationType,
                                     @Query("operationValue") int operationValue, @Query("contentType") int contentType,
                                     @Query("systemId") int systemId);


    //排班计划
    @POST("api-doctor-service/v1/doctorschedule/arrange-plan")
    RtCall<Object> getArrangePlan(@Body RequestBody body);

    //查看个人信息
    @GET("api-vaccine-service/v1/doctor/doctorMes-detail")
    RtCall<DoctorMesDetailBean> getDoctorDetailMes();

    //推广中心查看
    @GET("api-medical-insurance/v1/usersharerelation/exhibitionCenter")
    RtCall<ExhibitionCenterBean> getExhibitionCenter(@Query("userSign") String userSign);

    //删除消息
    @HTTP(method = "DELETE", path = "api-nurse-service/v1/notify/del-user-notify", hasBody = true)
    RtCall<Object> getDeleteMessage(@Body RequestBody body);

    //问题反馈
    @POST("api-doctor-service/v1/questionsfeedback/detail/save")
    RtCall<XResponse> getFeedBackInterface(@Body RequestBody body);

    //保存签名地址
    @POST("api-vaccine-service/v1/order/upload-physicalDocuments")
    RtCall<Object> getUploadSubmit(@Query("userServicePackOrderId") String userServicePackOrderId,@Body RequestBody body);

    //确认医生签名
    @GET("api-vaccine-service/v1/order/ensure-doctor-signature")
    RtCall<XResponse> getVerificationSubmit(@Query("doctorSignatureImg") String contactWay,@Query("serviceSn") String name);


    /**
     * Fetches a list of EducationMaterialsBean from the productcatalog roleCatalogList endpoint.
     * Both arguments are primitive ints, so systemId and type are always sent and can never be
     * left out the way a null String query can. This path has no leading slash and sits under a
     * different service prefix from the messageContent roleCatalogList endpoint that follows. That
     * next endpoint starts with "/", so the two resolve differently whenever the base URL has a
     * path part.
     */
    @GET("api-vaccine-service/v1/productcatalog/roleCatalogList")
    RtCall<List<EducationMaterialsBean>> getEducationMaterials(@Query("systemId") int systemId,@Query("type") int type);

    //宣教资料列表
    @GET("/api-doctor-service/v1/messageContent/roleCatalogList")
    RtCall<List<EducationMaterialsListBean>> getEducationMaterialsList(@Query("systemId") int systemId,
                                                                       @Query("messageType") int messageType,
                                                                       @Query("productCatalogId") String productCatalogId,
                                                                       @Query("keyword") String keyword);

    //工具配置
    @GET("api-vaccine-service/v2/orderfy/config/tool_config")
    RtCall<Object> getToolConfig(@Query("systemId") String systemId);

    //新团队
    @GET("api-nurse-service/v1/team/list")
    RtCall<List<DoctorTeamBean>> getDoctorTeamList(@Query("organizationId") String organizationId,
                                                   @Query("page") int page, @Query("limit") int limit);


    //分类服务
    @GET("api-nurse-service/v1/medicalroleclassify/find-medical-role-classify-list")
    RtCall<List<ClassifyServiceBean>> getClassifyService(@Query("type") int type);

    //常用应用
    @GET("api-nurse-service/v1/medicalroleapplication/find-medical-role-application-list")
    RtCall<List<List<CommonApplicationsBean>>> getCommonApplications(@Query("type") int type
            , @Query("page") int page, @Query("limit") int limit);

    /**
     * Posts the caller's prebuilt RequestBody to the v2 preorder endpoint and parses the reply as
     * a ServicePackageOrder. Retrofit sends the body exactly as given, so the caller sets the
     * media type and encodes the fields. Passing a null body makes Retrofit throw
     * IllegalArgumentException when the request is built, rather than sending an empty POST.
     */
    @POST("api-nurse-service/v2/user-doctor/doctor/preorder")
    RtCall<ServicePackageOrder> preOrder(@Body RequestBody body);

    //图文咨询列表
    @GET("api-doctor-service/v1/graphicinformation/app/list")
    RtCall<GraphicListResponseBean> getGraphicinforList(@Query("action") String action, @Query("page") int page,@Query("limit") int limit);

    //图文咨询详情
    @GET("api-doctor-service/v1/graphicinformation/app/detail")
    RtCall<GraphicBean> getGraphicinforDetail(@Query("graphicInformationId") long graphicInformationId);

    //图文咨询回复
    @POST("api-doctor-service/v1/graphicinformation/app/submit")
    RtCall<XResponse> replayGraphic(@Query("graphicInformationId") long graphicInformationId, @Body RequestBody body);


    //推广中心分享接口
    @POST("api-medical-insurance/v1/usersharemomentsrelation")
    RtCall<XResponse> getShape(@Body RequestBody body);

    //问诊状态变化
    @POST("api-doctor-service/v1/doctor/order/doctor-client-order-status-change")
    RtCall<XResponse> getStatusAction(@Body RequestBody body);

    //获取内容列表接口
    @POST("api-doctor-service/v1/doctor/order/doctor-client-orders")
    RtCall<List<ClientOrdersBean>> getClientOrders(@Body RequestBody body);

    //获取自己与所有团队可见患者请求接口
    @POST("api-doctor-service/v1/doctor/order/doctor-client-my-orders")
    RtCall<List<ClientOrdersBean>> getClientMyOrders(@Body RequestBody body);

    //获取tab请求接口
    @POST("api-doctor-service/v1/doctor/order/doctor-client-orders-num")
    RtCall<List<Integer>> getClientOrdersNum(@Body RequestBody body);

    //获取详情请求接口
    @POST("api-doctor-service/v1/doctor/order/doctor-client-detail")
    RtCall<ClientDetailBean> getClientDetail(@Body RequestBody body);

    //服务记录列表
    @GET("api-medical-insurance/v1/doctor/order/servicePackOrderList")
    RtCall<DoctorServiceResponseBean> serviceRecordList(@Query("status") String key1, @Query("userId") String key2,
                                                        @Query("memberId") String key3, @Query("page") int page, @Query("limit") int limit, @Query("userName") String patientName);

    //新版服务记录列表
    @GET("api-doctor-service/v1/doctor/order/servicePackOrderList/new")
    RtCall<DoctorServiceResponseBean> getServiceRecordList(@Query("status") String status, @Query("userId") String userId,
                                                           @Query("memberId") String memberId, @Query("page") int page, @Query("limit") int limit, @Query("userName") String patientName);

    //服务记录审核通过或取消
    @POST("api-medical-insurance/v1/doctor/cancelOrPass/{userServicePackOrderId}/{action}")
    RtCall<DoctorServiceResponseBean> serviceRecordCancelOrPass(@Path("userServicePackOrderId") String id,
                                                                @Path("action") String result, @Body RequestBody body);

    //服务结束
    @POST("api-medical-insurance/v1/doctor/order/order-finish")
    RtCall<DoctorServiceResponseBean> serviceDone(@Body RequestBody body);

    //服务记录详情
    @GET("api-medical-insurance/v1/doctor/order/detail/{orderId}")
    RtCall<DoctorServiceOrderInfo> serviceRecordDetail(@Path("orderId") String id);

    //医废处置机构列表
    @GET("/api-nurse-service/v1/order/app/todoor/garbageDisposal-organization/list")
    RtCall<List<Organization>> getWasteOrgList();

    //医废耗材列表
    @GET("/api-nurse-service/v1/order/app/todoor/garbageDisposal-consumables/list")
    RtCall<List<WasteBean>> getWasteConsumeList(@Query("userServicePackOrderId") long userServicePackOrderId);

    //保存医废处置
    @POST("/api-nurse-service/v1/order/app/todoor/garbageDisposal/save")
    RtCall<XResponse> saveWaste(@Query("userServicePackOrderId") long userServicePackOrderId, @Body RequestBody body);

    //文书记录详情
    @GET("/api-nurse-service/v1/order/app/todoor/clerical-record/detail")
    RtCall<DocumentActivity.DocumentRecord> getDocumentRecord(@Query("userServicePackOrderId") long userServicePackOrderId);

    //保存文书记录
    @POST("/api-nurse-service/v1/order/app/todoor/clerical-record/save")
    RtCall<XResponse> saveDocumentRecord(@Query("userServicePackOrderId") long userServicePackOrderId, @Body RequestBody body);

    //上门订单详情
    @GET("/api-nurse-service/v1/order/app/todoor/detail")
    RtCall<OrderBean> getOrderDetail(@Query("userServicePackOrderId") long userServicePackOrderId);

    //拒绝订单
    @POST("/api-manager/v1/userservicepackorder/h5/refuse-order")
    RtCall<XResponse> orderRefuse(@Body RequestBody body);

    //上门订单操作
    @POST("/api-nurse-service/v1/order/app/todoor/action")
    RtCall<XResponse> orderAction(@Query("userServicePackOrderId") long orderId, @Query("action") String action, @Body RequestBody body);

    //上门订单评价
    @POST("/api-nurse-service/v1/order/app/todoor/evaluate")
    RtCall<XResponse> evaluate(@Query("userServicePackOrderId") long orderId, @Body RequestBody body);

    //服务包列表
    @GET("api-nurse-service/v2/user-doctor/service-packages-list/{doctorId}")
    RtCall<TeamPackageListResponseBean> servicePackageList(@Path("doctorId") long doctorId, @Query("systemIds") int systemIds,
                                                           @Query("page") int page, @Query("limit") int limit);

    //服务包详情
    @POST("api-nurse-service/v2/user-doctor/organization/service-packages/detail")
    RtCall<UserServicePackDto> servicePackageDetail(@Body RequestBody body);

    //代理订单详情
    @GET("api-vaccine-service/v1/order/usp-order-records-detail")
    RtCall<AgentOrderResponseBean> getOrderRecordsDetail(@Query("userServicePackOrderId") String orderId);

    //订单状态
    @GET("api-nurse-service/v1/order/status")
    RtCall<OrderStatusResponseBean> getOrderStatus(@Query("id") long orderId);

    //取消预约
    @POST("api-vaccine-service/v1/order/cancelUserServiceOrder")
    RtCall<XResponse> getCancelReservation(@Body RequestBody body);

    //代理订单列表
    @GET("api-vaccine-service/v1/order/usp-order-records-page")
    RtCall<List<AgentOrderResponseBean>> getAgentOrder(@Query("queryStatus") String queryStatus, @Query("page") int page,
                                                       @Query("limit") int limit, @Query("serviceName") String serviceName);

    //评价完成
    @POST("/api-nurse-service/v1/userservicepackorder/evaluate/finish")
    RtCall<XResponse> getFinish(@Query("orderId") long orderId, @Query("sort") int sort);

    //医生服务记录
    @GET("api-nurse-service/v2/user-doctor/list/services")
    RtCall<List<DoctorServiceRecordBean>> getServicesDetails(@Query("page") int page,
                                                             @Query("limit") int limit, @Query("systemId") int systemId,
                                                             @Query("userId") String userId , @Query("serviceCategory") String serviceCategory,
                                                             @Query("servicePackId") String servicePackId);
}

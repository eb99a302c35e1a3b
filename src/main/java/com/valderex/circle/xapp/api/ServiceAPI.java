package com.valderex.circle.xapp.api;

import com.valderex.circle.xapp.bean.AcademicExchangeBean;
import com.valderex.circle.xapp.bean.AssociationBean;
import com.valderex.circle.xapp.bean.BannerBean;
import com.valderex.circle.xapp.bean.CollectionBean;
import com.valderex.circle.xapp.bean.CombinationSearchBean;
import com.valderex.circle.xapp.bean.DetailsBean;
import com.valderex.circle.xapp.bean.ExaminationBean;
import com.valderex.circle.xapp.bean.ExaminationReportBean;
import com.valderex.circle.xapp.bean.ExaminationResultsBean;
import com.valderex.circle.xapp.bean.ExaminationTopBean;
import com.valderex.circle.xapp.bean.ExpertLectureBean;
import com.valderex.circle.xapp.bean.HotspotTrackingBean;
import com.valderex.circle.xapp.bean.PopularBean;
import com.valderex.circle.xapp.bean.ProductCatalogBean;
import com.valderex.circle.xapp.bean.RecruitBean;
import com.valderex.circle.xapp.bean.WhetherSignInBean;
import com.valderex.circle.xapp.bean.platform.ActivitiesListBean;
import com.valderex.circle.xapp.bean.platform.ActivitiesSignUpBean;
import com.valderex.circle.xapp.bean.platform.MyActivitiesBean;
import com.valderex.circle.xapp.bean.platform.PersonnelBean;
import com.valderex.circle.xapp.bean.platform.PlatformBean;
import com.valderex.circle.xapp.bean.platform.PlatformCommonItemsBean;
import com.valderex.circle.xapp.bean.platform.PlatformResultBean;
import com.raldenex.net.base.XResponse;
import com.raldenex.net.retrofit2.adapter.RtCall;
import com.raldenex.user.Doctor;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 服务接口文档
 */
public interface ServiceAPI {

    /**
     * 获取收藏、点赞等操作记录列表.
     */
    @GET("api-vaccine-service/v1/operationdetail/web/webList")
    RtCall<CollectionBean> getCollection(@Query("page") int page,
                                             @Query("limit") Integer limit,
                                             @Query("operationType") Integer operationType,
                                             @Query("contentType") Integer contentType,
                                             @Query("systemId") Integer systemId);

    /**
     * 按类型和系统获取分类列表.
     */
    @GET("api-vaccine-service/v1/productcatalog/getSelects/{type}/{systemId}")
    RtCall<List<ProductCatalogBean>> getProductCatalog(@Path("type") int type,
                                                       @Path("systemId") int systemId);

    /**
     * 根据分类id 获取课程列表.
     */
    @GET("api-vaccine-service/v1/curriculum/pageByCatalogId")
    RtCall<List<ExpertLectureBean>> getPageByCatalogId(@Query("page") Integer page,
                                                       @Query("limit") Integer limit,
                                                       @Query("catalogId") String catalogId,
                                                       @Query("systemId") int systemId,
                                                       @Query("name") String name,
                                                       @Query("curriculumType") Integer curriculumType,
                                                       @Query("isRecommend") int isRecommend);

    /**
     * 获取轮播广告.
     */
    @GET("api-vaccine-service/v1/homeadvertisesystemrelation/list-by-doctortype")
    RtCall<List<BannerBean>> getBannerList(@Query("page") Integer page,
                                           @Query("limit") Integer limit,
                                           @Query("systemId") Integer systemId,
                                           @Query("type") Integer type);


    /**
     * 获取医生上课记签到.
     */
    @GET("api-nurse-service/v1/activity-meeting/signin/{activityId}")
    RtCall<XResponse> getSignIn(@Path("activityId") String activityId);

    /**
     * 是否签到.
     */
    @GET("api-nurse-service/v1/activity-meeting/whether-signin/{activityId}")
    RtCall<WhetherSignInBean> getWhetherSignIn(@Path("activityId") String activityId);

    /**
     * 获取医生资料.
     */
    @GET("api-user/users/doctor")
    RtCall<Doctor> getDoctorInfo();

    /**
     * 获取学术交流列表.
     */
    @GET("api-nurse-service/v1/messageContent/web/home/list")
    RtCall<List<AcademicExchangeBean>> getAcademicExchange(@Query("page") Integer page,
                                                       @Query("limit") Integer limit
            ,@Query("name") String name);



    /**
     * 组合查询结果.
     */
    @GET("api-nurse-service/v1/messageContent/combination")
    RtCall<CombinationSearchBean> getCombinationSearch(@Query("name") String name,
                                                       @Query("systemId") Integer systemId
    );

    /**
     * 热点追踪顶部列表
     */
    @GET("api-vaccine-service/v1/productcatalog/getSelects/12/6")
    RtCall<List<ProductCatalogBean>> getHotspotTop();

    /**
     * 热点追踪列表
     */
    @GET("api-nurse-service/v1/messageContent/web/list")
    RtCall<List<HotspotTrackingBean>> getHotspotTracking(@Query("page") Integer page,
                                                         @Query("limit") Integer limit
            , @Query("name") String name, @Query("systemId") Integer systemId
            ,@Query("messageType") Integer messageType,@Query("productCatalogId") String productCatalogId);

    /**
     * 获取会议列表.
     */
    @GET("api-nurse-service/v1/activity-meeting/list")
    RtCall<PopularBean> getActivity(@Query("page") Integer page,
                                    @Query("limit") Integer limit,
                                    @Query("systemId") Integer systemId,
                                    @Query("type") String type);

    /*****************************   调查问卷 ***************************/
    /**
     * 问卷查询调查顶部分类列表信息
     */
    @GET("api-vaccine-service/v1/productcatalog/getSelects/4/6")
    RtCall<List<ExaminationTopBean>> getExaminationTop();


    /**
     * 问卷调查查询调查列表信息
     */
    @GET("api-nurse-service/v1/questionnaire/list")
    RtCall<List<ExaminationBean>> getExamination(@Query("page") Integer page,
                                                       @Query("limit") Integer limit
            , @Query("systemId") Integer systemId, @Query("productCatalogId") String productCatalogId
    );

    /**
     * 问卷调查开始考试
     */
    @GET("api-nurse-service/v1/questionnaire/start-exam")
    RtCall<XResponse> getStartExam(@Query("surveyId") Integer surveyId);

    /**
     * 问卷调查考试成绩
     */
    @GET("api-nurse-service/v1/questionnaire/user-survey-list")
    RtCall<ExaminationResultsBean> getExaminationResults(@Query("page") Integer page,
                                                         @Query("limit") Integer limit,
                                                         @Query("surveyId") Integer surveyId);

    /**
     * 考试后获取答案
     */
    @GET("api-nurse-service/v1/questionnaire/user-survey-detail")
    RtCall<ExaminationReportBean> getExaminationReport(@Query("surveyId") Integer surveyId);
    /******************************结束 ****************************/
    /**
     * 公共的操作记录（收藏、点赞等）.
     */
    @GET("api-vaccine-service/v1/operationdetail/web/doOperation")
    RtCall<XResponse> getDoOperation(@Query("refId") String refId,@Query("operationType") Integer operationType,
                                               @Query("operationValue") int operationValue
    , @Query("contentType") int contentType, @Query("systemId") int systemId);
    /**
     * 获取收藏，点赞，浏览等基本数据.
     */
    @POST("api-vaccine-service/v1/config/getConfigVo")
    RtCall<DetailsBean> getConfigVo(@Body RequestBody body);

    /**
     * 获取协会.
     */
    @GET("api-manager/v1/trainingmanagement/H5/list")
    RtCall<List<AssociationBean>> getAssociationList(@Query("roleType") int roleType,
                                                     @Query("page") int page,
                                                     @Query("limit") Integer limit);

    /**
     * 获取招聘信息.
     *
     * @param id the id
     * @return the RtCall<RecruitBean>
     */
    @GET("api-doctor-service/v1/doctorrecruit/h5/select/info/doctorType")
    RtCall<RecruitBean> getRecruit(@Query("id") int id);
    /**
     * 提交招聘报名表.
     *
     * @return the RtCall<Object>
     */
    @POST("api-doctor-service/v1/doctorrecruitrecord/h5/submit/info")
    RtCall<Object> getRecruitSubmit(@Body RequestBody body);
    /**
     * 按类型和系统获取平台分类列表.
     */
    @GET("/api-vaccine-service/v1/productcatalog/getSelects/{type}/{systemId}")
    RtCall<List<PlatformBean>> getPlatform(@Path("type") int type, @Path("systemId") int systemId);

    /********************** 活动 *********************/
    /**
     * 通过活动id获取对应活动详情
     */
    @GET("/api-keep-service/v1/keepactivity/H5/detail/{id}")
    RtCall<ActivitiesListBean> getActivitiesDetail(@Path("id") int id, @Query("id") int id1, @Query("userId") Integer userId);
    /**
     * 获取活动列表.
     */
    @GET("/api-keep-service/v1/keepactivity/H5/list")
    RtCall<List<ActivitiesListBean>> getActivitiesList(@Query("page") int page, @Query("limit") int limit, @Query("systemId") int systemId
            , @Query("catalogId") String catalogId);
    /**
     * 通过活动id获取对应所需报名的字段信息.
     */
    @GET("/api-keep-service/v1/keepactivityjoin/H5/commonItems")
    RtCall<List<PlatformCommonItemsBean>> getCommonItems(@Query("formId") int id);
    /**
     * 点击我的活动，获取我的活动列表.
     */
    @GET("/api-keep-service/v1/keepactivityjoin/H5/my/list")
    RtCall<List<MyActivitiesBean>> getMyActivities(@Query("systemId") int systemId, @Query("page") int page, @Query("limit") int limit);

    /**
     * 获取活动报名.
     */
    @POST("/api-keep-service/v1/keepactivityjoin/H5/signUp")
    RtCall<ActivitiesSignUpBean> getActivitiesSignUp(@Body RequestBody body);

    /**
     * 获取活动参与人员.
     */
    @GET("/api-keep-service/v1/keepactivityjoin/H5/signUp/list")
    RtCall<List<PersonnelBean>> getPersonnel(@Query("page") int page, @Query("limit") int limit, @Query("activityId") int id);

/**
 * 报名信息取消.
 */
@POST("/api-keep-service/v1/keepactivityjoin/signUp/activityCancel")
RtCall<XResponse> getActivityCancel(@Body RequestBody body);
    /**
     * 获取报名详情.
     */
    @GET("/api-keep-service/v1/keepactivityjoin/H5/signUp/detail/{id}")
    RtCall<PlatformResultBean> getPlatformResult(@Path("id") int id);
    /******************** 结束 ****************************/
}

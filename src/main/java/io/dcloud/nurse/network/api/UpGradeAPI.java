/*
 * Retrofit interface with a single GET call that returns a list of AppVersion records.
 */
package io.dcloud.nurse.network.api;

import com.raldenex.net.retrofit2.adapter.RtCall;

import io.dcloud.nurse.bean.AppVersion;

import java.util.List;

import retrofit2.http.GET;

public interface UpGradeAPI {

    /**
     * 检测更新
     */
    @GET("api-medical-insurance/v1/appversion/last/4")
    RtCall<List<AppVersion>>    upgrade();
}

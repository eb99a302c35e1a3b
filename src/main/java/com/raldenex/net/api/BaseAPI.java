package com.raldenex.net.api;

import com.raldenex.net.base.XResponse;
import com.raldenex.net.retrofit2.adapter.RtCall;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * File upload endpoints of the file service (api-file); the part is named "file".
 */
public interface BaseAPI {

    /**
     * 上传单张图片
     */
    @Multipart
    @POST("api-file/files-anon")
    RtCall<XResponse<UploadFileBean>> uploadSingleImg(@Part MultipartBody.Part file);

    /**
     * 上传单张图片，供逐张同步上传（execute）使用
     */
    @Multipart
    @POST("api-file/files-anon")
    RtCall<XResponse<UploadFileBean>> uploadImgIterable(@Part MultipartBody.Part file);
}

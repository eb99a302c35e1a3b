/*
 * OkHttp interceptor that rebuilds each request with an Authorization: Bearer header from
 * UserManager's access token, sending it unchanged when the token is empty.
 */
package com.raldenex.net.retrofit2.interceptor;

import android.text.TextUtils;

import com.raldenex.user.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the bearer token when logged in.
 */
public class XAppAuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // 已登录时携带 Bearer token
        if (!TextUtils.isEmpty(UserManager.getToken().access_token)) {
            // header() replaces any Authorization value already on the request.
            builder.header("Authorization", "Bearer " + UserManager.getToken().access_token);
        }
        return chain.proceed(builder.build());
    }
}

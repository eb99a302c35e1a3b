package com.raldenex.net.base;

import com.raldenex.utils.AppUtils;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the User-Agent to "appName/versionName (versionCode)".
 */
public class UserAgentIntercepter implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Header values must be ASCII, so the app name is URL-encoded.
        String userAgent = URLEncoder.encode(AppUtils.getAppName(), "UTF-8") + "/" + AppUtils.getVersionName() + " (" + AppUtils.getVersionCode() + ")";
        Request request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(request);
    }
}

/*
 * Adds headers to each outgoing request for the JSON-posting client. The request is copied, and an
 * Authorization header of the form Bearer plus the access token is added when UserManager holds a
 * non-empty token. Content-Type application/json is added in every case, and the copy is passed on
 * down the chain.
 */
package com.raldenex.net.retrofit2.interceptor;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.raldenex.user.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.digest.HmacAlgorithms;
import org.apache.commons.codec.digest.HmacUtils;

public class XAppPostJsonAuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        UserManager.getToken();
        // newBuilder copies the incoming request, so headers are added to the copy while the
        // original stays as it was.
        Request.Builder builder = chain.request().newBuilder();

        // 已登录时携带 Bearer token
        if (!TextUtils.isEmpty(UserManager.getToken().access_token)) {
            // getToken() must return a non-null object because its access_token is read directly;
            // a token "abc" gives the header Bearer abc.
            builder.addHeader("Authorization", "Bearer " + UserManager.getToken().access_token);
        }
        // addHeader appends rather than replaces, so any Content-Type already set on the request
        // is kept next to this one.
        builder.addHeader("Content-Type", "application/json");

        // The response from the rest of the chain is returned unchanged.
        return chain.proceed(builder.build());
    }


    private static String getSign(String appKey, String random, String time, String version, String appSecrtet) {

        StringBuilder debugSb = new StringBuilder();
        debugSb.append("appkey=" + appKey);
        debugSb.append("&random=" + random);
        debugSb.append("&time=" + time);
        debugSb.append("&version=" + version);
        byte[] bytes1 = Base64.encode(debugSb.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        String authString = new String(bytes1);

        try {
            HmacUtils hmacUtils2 = new HmacUtils(HmacAlgorithms.HMAC_SHA_1, appSecrtet);
            byte[] s1 = hmacUtils2.hmac(authString);
            String s2 = bytesToHexString(s1);
            byte[] bytes2 = Base64.encode(s2.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            authString = new String(bytes2);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("xnet", e.toString());
            return "";
        }
        return authString;
    }

    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }



}

/*
 * Hands out Retrofit service proxies backed by four static Retrofit instances that are built
 * lazily. All four share the base URL from XConfig, 30-second connect, read and write timeouts,
 * the Gson converter built with XGsonConverterAesImpl, and RtCallAdapterFactory. They differ only
 * in the interceptor placed ahead of logging: UserAgentIntercepter for post, none for postNoToken,
 * XAppAuthInterceptor for postNormal and XAppPostJsonAuthInterceptor for postJson. Each getter
 * builds its instance on first use inside a lock on XHttp.class and reuses it afterwards, and a
 * failed build is logged and rethrown unchecked.
 */
package com.raldenex.net.base;

import android.util.Log;

import com.google.gson.Gson;
import com.raldenex.net.retrofit2.adapter.RtCallAdapterFactory;
import com.raldenex.net.retrofit2.converter.RtGsonConverterFactory;
import com.raldenex.net.retrofit2.interceptor.XAppAuthInterceptor;
import com.raldenex.net.retrofit2.interceptor.XAppPostJsonAuthInterceptor;
import com.raldenex.net.retrofit2.interceptor.XLoggingInterceptor;
import com.raldenex.utils.AppLog;
import com.raldenex.utils.AppUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class XHttp {

    /**
     * Each field stays null until its getter first succeeds, and XConfig.getAPIURL() is read only
     * at that moment, so a later change to the base URL does not reach an instance already built.
     */
    private static Retrofit retrofit;
    private static Retrofit normalRetrofit;
    private static Retrofit retroNoTokenfit;
    private static Retrofit postJsonRetrofit;

    /**
     * Requests made through this proxy carry whatever UserAgentIntercepter adds, but none of the
     * auth interceptors run.
     */
    public static <T> T post(Class<T> api) {
        return getRetrofit().create(api);
    }


    /**
     * Only the logging interceptor is attached to this client, so no auth header is added.
     */
    public static <T> T postNoToken(Class<T> api) {
        return getNoTokenRetrofit().create(api);
    }

    /**
     * Uses the client whose extra interceptor is XAppAuthInterceptor.
     */
    public static <T> T postNormal(Class<T> api) {
        return getNormalRetrofit().create(api);
    }

    /**
     * Uses the client whose extra interceptor is XAppPostJsonAuthInterceptor, which sets the JSON
     * content type and adds a Bearer token when one exists.
     */
    public static <T> T postJson(Class<T> api) {
        return getPostJsonRetrofit().create(api);
    }

    private static Retrofit getRetrofit() {
        try {
            // The unlocked check comes first so that the common case, an instance that is already
            // built, costs no lock.
            if (retrofit == null) {
                synchronized (XHttp.class) {
                    // Checked again under the lock, because two threads that both saw null above
                    // would otherwise each build a client, and the later assignment would replace
                    // the first.
                    if (retrofit == null) {
                        XLoggingInterceptor loggingInterceptor = new XLoggingInterceptor();
                        loggingInterceptor.setLevel(XLoggingInterceptor.Level.NONE);
                        // OkHttp runs application interceptors in the order they were added, so
                        // the logging interceptor sees the request after UserAgentIntercepter has
                        // changed it.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .addInterceptor(new UserAgentIntercepter())
                                .addInterceptor(loggingInterceptor)
                                .build();

                        Log.i("Test", "getRetrofit: " + XConfig.baseURL + XConfig.loginapiVersion);
                        retrofit = new Retrofit.Builder()
                                .client(client)
                                .baseUrl(XConfig.getAPIURL()).addConverterFactory(RtGsonConverterFactory.create(new Gson(), new XGsonConverterAesImpl()))
                                .addCallAdapterFactory(new RtCallAdapterFactory())
                                .build();
                    }
                }
            }
        } catch (Exception e) {
            // If the build fails, the field stays null and the error is rethrown; the next call
            // retries.
            AppLog.e(AppLog.T.API, e.toString());
            throw new RuntimeException(e);
        }
        return retrofit;
    }


    /**
     * 不携带 token 的请求
     */
    private static Retrofit getNoTokenRetrofit() {
        try {
            if (retroNoTokenfit == null) {
                // All four getters lock the same XHttp.class monitor, so the first build of one
                // waits while the first build of any other is in progress.
                synchronized (XHttp.class) {
                    if (retroNoTokenfit == null) {
                        XLoggingInterceptor loggingInterceptor = new XLoggingInterceptor();
                        loggingInterceptor.setLevel(XLoggingInterceptor.Level.NONE);
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .addInterceptor(loggingInterceptor)
                                .build();

                        Log.i("Test", "getRetrofit: " + XConfig.baseURL + XConfig.loginapiVersion);
                        retroNoTokenfit = new Retrofit.Builder()
                                .client(client)
                                .baseUrl(XConfig.getAPIURL())
                                .addConverterFactory(RtGsonConverterFactory.create(new Gson(), new XGsonConverterAesImpl()))
                                .addCallAdapterFactory(new RtCallAdapterFactory())
                                .build();
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(AppLog.T.API, e.toString());
            // Rethrown unchecked so that the public post methods need no throws clause.
            throw new RuntimeException(e);
        }
        return retroNoTokenfit;
    }


    /**
     * 以 json 格式发送请求
     */
    private static Retrofit getPostJsonRetrofit() {
        try {
            if (postJsonRetrofit == null) {
                synchronized (XHttp.class) {
                    if (postJsonRetrofit == null) {

                        String versionName = AppUtils.getVersionName();
                        String pkgName = AppUtils.getAppName();
                        String versionName1 = AppUtils.getVersionName();
                        String versionCode = String.valueOf(AppUtils.getVersionCode());

                        XLoggingInterceptor loggingInterceptor = new XLoggingInterceptor();
                        loggingInterceptor.setLevel(XLoggingInterceptor.Level.NONE);
                        // XAppPostJsonAuthInterceptor is added ahead of logging, so the
                        // Authorization and Content-Type headers it sets are already present when
                        // the logging interceptor sees the request.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .addInterceptor(new XAppPostJsonAuthInterceptor())
                                .addInterceptor(loggingInterceptor)
                                .build();
                        postJsonRetrofit = new Retrofit.Builder()
                                .client(client)
                                .baseUrl(XConfig.getAPIURL())
                                .addConverterFactory(RtGsonConverterFactory.create(new Gson(), new XGsonConverterAesImpl()))
                                .addCallAdapterFactory(new RtCallAdapterFactory())
                                .build();
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(AppLog.T.API, e.toString());
            throw new RuntimeException(e);
        }
        return postJsonRetrofit;
    }


    private static Retrofit getNormalRetrofit() {
        try {
            if (normalRetrofit == null) {
                synchronized (XHttp.class) {
                    if (normalRetrofit == null) {
                        String versionName = AppUtils.getVersionName();
                        String pkgName = AppUtils.getAppName();
                        String versionName1 = AppUtils.getVersionName();
                        String versionCode = String.valueOf(AppUtils.getVersionCode());
                        XLoggingInterceptor loggingInterceptor = new XLoggingInterceptor();
                        loggingInterceptor.setLevel(XLoggingInterceptor.Level.NONE);
                        // XAppAuthInterceptor runs before logging, so whatever it changes on the
                        // request is what the logging interceptor sees.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .addInterceptor(new XAppAuthInterceptor())
                                .addInterceptor(loggingInterceptor)
                                .build();
                        normalRetrofit = new Retrofit.Builder()
                                .client(client)
                                .baseUrl(XConfig.getAPIURL())
                                .addConverterFactory(RtGsonConverterFactory.create(new Gson(), new XGsonConverterAesImpl()))
                                .addCallAdapterFactory(new RtCallAdapterFactory())
                                .build();
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(AppLog.T.API, e.toString());
            throw new RuntimeException(e);
        }
        return normalRetrofit;
    }

}

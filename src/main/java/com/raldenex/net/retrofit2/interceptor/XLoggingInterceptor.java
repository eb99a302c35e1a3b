/*
 * OkHttp interceptor that times each request and writes one debug line before it and one after it,
 * through AppLog under the API tag.
 */
package com.raldenex.net.retrofit2.interceptor;

import com.raldenex.utils.AppLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs requests through AppLog: BASIC the request line and response code, HEADERS also the
 * headers, NONE nothing.
 */
public class XLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS
    }

    /**
     * volatile, so a level set from one thread is seen by later intercept calls on OkHttp's
     * threads.
     */
    private volatile Level level = Level.NONE;

    public XLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE the request passes straight through, with no timing or logging.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        AppLog.d(AppLog.T.API, "--> " + request.method() + " " + request.url()
                + (level == Level.HEADERS ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // nanoTime is unaffected by wall-clock changes; dividing by 1,000,000 gives whole
        // milliseconds, so 2,500,000 ns logs 2ms.
        long ms = (System.nanoTime() - start) / 1000000L;
        // response.request() is the final request, which can differ from the one logged above
        // after a redirect.
        AppLog.d(AppLog.T.API, "<-- " + response.code() + " " + response.request().url() + " (" + ms + "ms)"
                + (level == Level.HEADERS ? "\n" + response.headers() : ""));
        return response;
    }
}

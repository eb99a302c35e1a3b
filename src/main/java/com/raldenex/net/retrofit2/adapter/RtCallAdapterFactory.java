/*
 * Retrofit call-adapter factory that handles only methods returning RtCall<...>, wrapping each
 * Retrofit Call in a MainThreadCall. MainThreadCall forwards every operation to the wrapped call.
 * Its enqueue, however, reposts both onResponse and onFailure through a Handler on the main
 * Looper, so callbacks can touch views directly. A synchronous execute stays on the calling
 * thread.
 */
package com.raldenex.net.retrofit2.adapter;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts API methods returning RtCall<T>; enqueue delivers its callback on the main thread.
 */
public class RtCallAdapterFactory extends CallAdapter.Factory {

    /**
     * One Handler is shared by all calls; each post queues a runnable on the main thread's message
     * queue.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit ask the next factory, so other return types are left
        // alone.
        if (getRawType(returnType) != RtCall.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("RtCall return type must be parameterized as RtCall<Foo>");
        }
        // The response type is RtCall's type argument. For example,
        // RtCall<XResponse<UploadFileBean>> gives XResponse<UploadFileBean>, and Retrofit hands
        // that type to the converter.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, RtCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public RtCall<Object> adapt(Call<Object> call) {
                return new MainThreadCall<>(call);
            }
        };
    }

    static final class MainThreadCall<T> implements RtCall<T> {
        private final Call<T> delegate;

        MainThreadCall(Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // Passes this wrapper rather than the delegate, so the callback sees
                            // the same call object the caller enqueued.
                            callback.onResponse(MainThreadCall.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(Call<T> call, final Throwable t) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(MainThreadCall.this, t);
                        }
                    });
                }
            });
        }

        /**
         * Blocks the calling thread until the response arrives, with no reposting.
         */
        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public RtCall<T> clone() {
            // Wraps the delegate's clone, so the copy also delivers enqueue results on the main
            // thread.
            return new MainThreadCall<>(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}

/*
 * Retrofit converter factory that accepts every type for both request and response bodies. It
 * resolves a Gson TypeAdapter for the type up front and defers each conversion to the
 * RtGsonConverterDefaultImpl it holds. The no-argument create uses a fresh Gson and the default
 * impl. The two-argument create lets a caller supply its own Gson settings or an impl subclass.
 * Because it never returns null, Retrofit stops at it, and converter factories registered after it
 * are never consulted.
 */
package com.raldenex.net.retrofit2.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter that hands the actual conversion to an RtGsonConverterDefaultImpl.
 */
public class RtGsonConverterFactory extends Converter.Factory {

    private final Gson gson;
    private final RtGsonConverterDefaultImpl impl;

    public static RtGsonConverterFactory create() {
        return create(new Gson(), new RtGsonConverterDefaultImpl());
    }

    public static RtGsonConverterFactory create(Gson gson, RtGsonConverterDefaultImpl impl) {
        return new RtGsonConverterFactory(gson, impl);
    }

    private RtGsonConverterFactory(Gson gson, RtGsonConverterDefaultImpl impl) {
        this.gson = gson;
        this.impl = impl;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up when Retrofit asks for the converter, not on every response; a
        // String target still gets one, though the default impl ignores it.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return impl.convertResponseData(gson, adapter, annotations, value, type);
                } finally {
                    // Closes the body whether conversion returns or throws, releasing the
                    // connection, so the impl must finish reading before it returns.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                          final Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                return impl.convertRequestBody(gson, adapter, methodAnnotations, value, type);
            }
        };
    }
}

/*
 * Default conversion steps used by RtGsonConverterFactory. A String target gets the raw body text,
 * and any other target is parsed by the supplied Gson type adapter. Request objects become the
 * adapter's JSON, sent as application/json. convertFormData flattens a bean into string form
 * fields. The annotation and type arguments are accepted but unused in these defaults.
 */
package com.raldenex.net.retrofit2.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The conversion hooks of RtGsonConverterFactory. The default parses responses with Gson (a String
 * target gets the raw text) and sends request objects as JSON.
 */
public class RtGsonConverterDefaultImpl {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    /**
     * The bean's top-level JSON fields as form fields.
     */
    public Map<String, String> convertFormData(Object bean, Gson gson, Annotation[] methodAnnotations, Type type) {
        Map<String, String> params = new HashMap<>();
        // getAsJsonObject throws if the bean does not serialize to a JSON object. Nested values
        // become their JSON text; for example, {"id":3,"tags":["a"]} gives id=3 and tags=["a"].
        for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(bean).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            // JSON nulls are skipped, so a null field adds no key.
            if (!value.isJsonNull()) {
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return params;
    }

    public <D> D convertResponseData(Gson gson, TypeAdapter<D> adapter, Annotation[] methodAnnotations, ResponseBody body, Type type) throws IOException {
        if (type == String.class) {
            // Reading the whole body as text skips JSON parsing, so even a non-JSON reply reaches
            // a String-typed method.
            return (D) body.string();
        }
        return adapter.read(gson.newJsonReader(body.charStream()));
    }

    public RequestBody convertRequestBody(Gson gson, TypeAdapter adapter, Annotation[] methodAnnotations, Object bean, Type type) throws IOException {
        return RequestBody.create(JSON, adapter.toJson(bean));
    }
}

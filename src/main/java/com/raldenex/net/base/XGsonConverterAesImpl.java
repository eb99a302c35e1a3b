/*
 * Turns request beans into form fields and response bodies into XResponse envelopes. A bean is
 * sent as its JSON text under the single field APIDATA. A response is read once as text. If the
 * declared type is a parameterized XResponse, the adapter decodes the whole text. For any other
 * type the text is parsed as a JSON object, its envelope fields are copied into a new XResponse,
 * and only the data or datas payload is decoded by the adapter.
 */
package com.raldenex.net.base;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.raldenex.net.retrofit2.converter.RtGsonConverterDefaultImpl;
import com.raldenex.utils.AppLog;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class XGsonConverterAesImpl extends RtGsonConverterDefaultImpl {
    private static final String TAG = "XGsonConverterAesImpl-App";

    @Override
    public Map<String, String> convertFormData(Object bean, Gson gson, Annotation[] methodAnnotations, Type type) {
        // Yields at most one entry: a bean with name "a" gives {APIDATA={"name":"a"}}, and if
        // serialization throws, the error is printed and the map comes back empty.
        Map<String, String> params = new HashMap<>();
        try {
            String json = gson.toJson(bean); // 请求参数
            params.put("APIDATA", json);
            AppLog.d(AppLog.T.API, "request raw object:\n\t" + json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    private Map<String, String> toMap(Map params) {
        Map map = new HashMap<>();
        Set<Map.Entry> sets = params.entrySet();
        for (Map.Entry entry : sets) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }

    @Override
    public <D> D convertResponseData(Gson gson, TypeAdapter<D> adapter, Annotation[] methodAnnotations, ResponseBody body, Type type) throws IOException {
        // A ResponseBody can be consumed only once, so the text is read here and every branch
        // below reuses it.
        String res = body.string();
        try {
            if (body.contentType() != null && !"text".equals(body.contentType().subtype())
                    && !"plain".equals(body.contentType().subtype())) {
                "json".equals(body.contentType().subtype());
            }
        } catch (Exception e) {
            printException(e);
        }
        // A parameterized XResponse return type means the body already is the full envelope, so
        // the adapter decodes it as is and the field copying below is skipped.
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            if (pt.getRawType() instanceof Class<?>) {
                if (XResponse.class.isAssignableFrom((Class<?>) pt.getRawType())) { // type 是 XResponse 类型
                    AppLog.d(AppLog.T.API, "response decode string:\n\t" + res);
                    return adapter.fromJson(res);
                }
            }
        }

        XResponse<D> response = new XResponse<>();
        JsonObject jsonObject = null;
        try {
            // getAsJsonObject throws for arrays and primitives, so only a top-level JSON object
            // gets past this parse.
            jsonObject = new JsonParser().parse(res).getAsJsonObject();
        } catch (Exception e1) {
            try {
                //解析失败时打印响应内容后重试
                AppLog.d(AppLog.T.API, "response decode string:\n\t" + res);
                jsonObject = new JsonParser().parse(res).getAsJsonObject();
            } catch (Exception e2) {
            }
        }
        // Reached only when both parse attempts failed, leaving no object to read envelope fields
        // from.
        if (jsonObject == null) {
            throw new IOException("错误的接口格式");
        }
        AppLog.d(AppLog.T.API, "response json object:\n\t" + jsonObject);
        if (jsonObject.has("resp_code")) {
            // resp_code is expected to be a JSON number: 200 gives result "200" and resp_code 200,
            // while a quoted string would keep its quotes in toString() and make parseInt throw
            // NumberFormatException.
            response.setResult(String.valueOf(jsonObject.get("resp_code").toString()));
            response.setResp_code(Integer.parseInt(jsonObject.get("resp_code").toString()));
        }
        Log.d("test", "convertResponseData: " + jsonObject.get("resp_msg"));
        // A missing or JSON-null resp_msg becomes an empty string, so msg is never left unset on
        // this path.
        if (jsonObject.has("resp_msg") && jsonObject.get("resp_msg") != null && !jsonObject.get("resp_msg").isJsonNull()) {
            response.setMsg(jsonObject.get("resp_msg").getAsString());
        } else {
            response.setMsg("");
        }
        if (jsonObject.has("success")) {
            response.setSuccess(jsonObject.get("success").getAsString());
        }
        if (jsonObject.has("requestId")) {
            response.setRequestId(jsonObject.get("requestId").getAsString());
        }
        // data 和 datas 优先返回 data
        if (jsonObject.has("datas")) {
            // When the requested type is String, the payload's raw JSON text is stored without
            // decoding, so {"id":1} stays the string {"id":1}.
            if (type == String.class) {
                response.setData((D) jsonObject.get("datas").toString());
            } else {
                response.setData(adapter.fromJson(jsonObject.get("datas").toString()));
            }
        }
        if (jsonObject.has("data")) {
            if (type == String.class) {
                response.setData((D) jsonObject.get("data").toString());
            } else {
                response.setData(adapter.fromJson(jsonObject.get("data").toString()));
            }
        }
        // This is an unchecked cast: the envelope itself is returned in place of D, so whatever
        // receives this value must treat it as an XResponse.
        return (D) response;
    }

    /**
     * Always throws. A JsonParseException becomes IOException "json parse exception" and anything
     * else becomes "unKnow exception"; the original exception is only printed and is not attached
     * as the cause.
     */
    private void printException(Exception e) throws IOException {
        e.printStackTrace();
        if (e instanceof JsonParseException) {
            throw new IOException("json parse exception");
        } else {
            throw new IOException("unKnow exception");
        }
    }

    @Override
    public RequestBody convertRequestBody(Gson gson, TypeAdapter adapter, Annotation[] methodAnnotations, Object bean, Type type)
            throws IOException {
        return null;
    }
}

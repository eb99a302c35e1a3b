package com.raldenex.net.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the XResponse envelope the converter hands back: resp_code 0 goes to onSuccess with the
 * payload (or with the envelope itself when T is an XResponse), any other code to onErrCode, and
 * a failed call to onFailure.
 */
public abstract class XCallback<T> implements Callback<T> {

    public abstract void onSuccess(T data);

    public abstract void onErrCode(String code, String msg, T data);

    public abstract void onFailure(String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            onErrCode(String.valueOf(response.code()), response.message(), null);
            return;
        }
        Object body = response.body();
        if (!(body instanceof XResponse)) {
            onSuccess((T) body);
            return;
        }
        XResponse res = (XResponse) body;
        T data = wantsEnvelope() ? (T) res : (T) res.getData();
        if (res.getResp_code() == 0) {
            onSuccess(data);
        } else {
            onErrCode(String.valueOf(res.getResp_code()), res.getMsg(), data);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure(t.getMessage() != null ? t.getMessage() : t.toString());
    }

    /**
     * True when the subclass declares T as XResponse (new XCallback<XResponse<...>>() {...}).
     */
    private boolean wantsEnvelope() {
        Type sup = getClass().getGenericSuperclass();
        if (!(sup instanceof ParameterizedType)) {
            return false;
        }
        Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        return arg instanceof Class && XResponse.class.isAssignableFrom((Class<?>) arg);
    }
}

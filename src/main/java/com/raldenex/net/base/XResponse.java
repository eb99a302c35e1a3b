/*
 * Gson-mapped response envelope whose payload field accepts either key name.
 */
package com.raldenex.net.base;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: {"resp_code": 0, "resp_msg": "...", "datas" | "data": ...}.
 * resp_code 0 means success.
 */
public class XResponse<T> {

    private String result;
    /**
     * XResponse declares no constructor, so this int is 0 when the JSON lacks resp_code, and a
     * resp_code of 0 is read as success.
     */
    private int resp_code;
    private String resp_msg;
    private String success;
    private String requestId;
    /**
     * Gson fills this from "datas" or "data"; if both keys appear, the one Gson processes last
     * wins.
     */
    @SerializedName(value = "datas", alternate = {"data"})
    private T datas;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getResp_code() {
        return resp_code;
    }

    public void setResp_code(int resp_code) {
        this.resp_code = resp_code;
    }

    /**
     * getMsg and setMsg read and write resp_msg; there is no separate msg field.
     */
    public String getMsg() {
        return resp_msg;
    }

    public void setMsg(String msg) {
        this.resp_msg = msg;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * getData and getDatas return the same field.
     */
    public T getData() {
        return datas;
    }

    public T getDatas() {
        return datas;
    }

    public void setData(T data) {
        this.datas = data;
    }

    @Override
    public String toString() {
        return "XResponse{resp_code=" + resp_code + ", resp_msg='" + resp_msg + "', datas=" + datas + "}";
    }
}

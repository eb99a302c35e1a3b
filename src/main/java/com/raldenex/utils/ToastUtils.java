/*
 * Shows short or long toast messages by reusing one cached Toast, so a new message replaces the
 * text of the visible toast instead of queuing another. getToast creates that Toast lazily from
 * the application context returned by AppUtils.getApp. It holds the Toast through a SoftReference
 * and recreates it when the reference is null or cleared. The showInThread variants post the
 * display onto the Handler from SingleUtils.
 */
package com.raldenex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.SoftReference;

/**
 * 简单封装Toast，仅仅是为了防止多次点击后的Toast长时间显示问题
 */
public class ToastUtils {

    /**
     * Shared by every show method; settings such as gravity persist on it between calls.
     */
    private static SoftReference<Toast> toastSoftReference;

    /**
     * 获取一个Toast
     *
     * @return Toast
     */
    private static Toast getToast() {
        if (toastSoftReference == null || toastSoftReference.get() == null) {
            // Built with the application context, not with a caller's context.
            Toast toast = Toast.makeText(AppUtils.getApp(), "", Toast.LENGTH_SHORT);
            toastSoftReference = new SoftReference<>(toast);
        }
        return toastSoftReference.get();
    }

    /**
     * 显示Toast，context为空时不显示
     * @param activity
     * @param msg      显示的内容
     */
    public static void showToast(Context activity, String msg) {
        // Null, blank or whitespace-only messages and a null context are ignored; the context only
        // gates the display and is not used to build the toast.
        if (msg == null || TextUtils.isEmpty(msg.trim())) return;
        if(activity == null) return;
        Toast toast = getToast();
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    /**
     * 显示Toast
     *
     * @param msg 显示的内容
     */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast toast = getToast();
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }


    /**
     * 显示Toast
     *
     * @param msg 显示的内容
     */
    public static void showCENTER(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast toast = getToast();
        toast.setDuration(Toast.LENGTH_SHORT);
        // The centered gravity stays on the cached Toast, so later show calls also appear centered
        // until the Toast is recreated.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(msg);
        toast.show();
    }

    public static void showLong(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast toast = getToast();
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setText(msg);
        toast.show();
    }

    /**
     * 显示Toast
     *
     * @param resId 显示的内容
     */
    public static void show(int resId) {
        // This overload has no empty check; setText resolves resId as a string resource.
        Toast toast = getToast();
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(resId);
        toast.show();
    }


    public static void showInThread(final int msg) {
        // Posts to the Handler returned by SingleUtils.getHandler, so the toast shows on that
        // Handler's thread.
        SingleUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                show(msg);
            }
        });
    }

    public static void showInThread(final String msg) {
        SingleUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                show(msg);
            }
        });
    }

}

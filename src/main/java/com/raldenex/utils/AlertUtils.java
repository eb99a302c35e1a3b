/*
 * Two overloads build and show an AlertDialog at once and return nothing, so the caller holds no
 * handle to dismiss it. Button taps go to the listeners passed in.
 */
package com.raldenex.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Simple alert dialogs. Without a negative button the dialog cannot be cancelled.
 */
public class AlertUtils {

    /**
     * Back press and outside taps are ignored, so the positive button is the only way out. A null
     * listener just closes the dialog on that tap.
     */
    public static void showAlert(Context context, String title, String message,
                                 String positiveText, DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, positiveListener)
                .show();
    }

    /**
     * Cancellable by back press or an outside tap, and a cancel runs neither listener.
     */
    public static void showAlert(Context context, String title, String message,
                                 String positiveText, DialogInterface.OnClickListener positiveListener,
                                 String negativeText, DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}

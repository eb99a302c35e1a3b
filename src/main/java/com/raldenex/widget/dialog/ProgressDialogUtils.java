/*
 * Shows at most one progress dialog at a time through static methods, keeping the current dialog
 * and an optional cancel callback in static fields. show() dismisses any dialog already showing
 * and stores the callback. It then builds and shows a new dialog only for an Activity that is not
 * finishing. stop() or closeHUD() dismisses the dialog and clears both fields. A user cancel goes
 * to onCancel, which hands off to the callback if it is still reachable.
 */
package com.raldenex.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.raldenex.library.base.R;

import java.lang.ref.WeakReference;

public class ProgressDialogUtils extends Dialog implements DialogInterface.OnCancelListener {
    private static volatile ProgressDialogUtils sDialog;
    /**
     * Held weakly, so a callback the caller keeps no other reference to may be collected; onCancel
     * then falls back to its toast.
     */
    private static volatile WeakReference<OnCancelListener> sCancelCb = new WeakReference<OnCancelListener>(null);

    /**
     * Read back in onCancel as the context for the toast.
     */
    private WeakReference<Context> mContextRef = new WeakReference<Context>(null);

    private ProgressDialogUtils(Context context, CharSequence message) {
        super(context, R.style.CustomProgressDialog);
        mContextRef = new WeakReference<Context>(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_progress_dialog, null);
        TextView tv = (TextView) contentView.findViewById(R.id.tv_message);
        // A null or empty message keeps the text from the layout.
        if (!TextUtils.isEmpty(message)) {
            tv.setText(message);
        }
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnCancelListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Context context = mContextRef.get();
        // When a callback is present it replaces the toast, and the callback reference is left in
        // place rather than cleared.
        if (sCancelCb != null) {
            OnCancelListener listener = sCancelCb.get();
            if (listener != null) {
                listener.onCancel(dialog);
                return;
            }
        }

        Toast.makeText(context, "操作已取消.", Toast.LENGTH_SHORT).show();
        sCancelCb = new WeakReference<OnCancelListener>(null);
    }

    public static void show(Context context) {
        show(context, "");
    }

    public static void show(Context context, CharSequence message) {
        show(context, message, true, null);
    }

    public static void show(Context context, CharSequence message, boolean cancelable, OnCancelListener cancelCb) {
        try {
            if (sDialog != null && sDialog.isShowing()) {
                sDialog.dismiss();
                sDialog = null;
            }

            // Stored before the Activity check, so the callback is replaced even when no dialog
            // gets shown.
            sCancelCb = new WeakReference<OnCancelListener>(cancelCb);

            if (context == null || !(context instanceof Activity)) {
                return;
            }

            sDialog = new ProgressDialogUtils(context, message);
            sDialog.setCancelable(cancelable);
            // No dialog is shown for a finishing Activity, though sDialog still holds the new
            // instance.
            if (sDialog != null && !sDialog.isShowing() && !((Activity) context).isFinishing()) {
                sDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stop() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show starts fresh.
        sDialog = null;
        sCancelCb = new WeakReference<OnCancelListener>(null);
    }

    public static void closeHUD() {
        stop();
    }

    public static void showHUD(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showHUD(Context context, CharSequence message, boolean cancelable) {
        show(context, message, cancelable, null);
    }
}

/*
 * Shows one modal progress dialog at a time, holding a wave progress view that static setProgress
 * updates. The static show methods dismiss any dialog already showing and store the cancel
 * callback in a weak reference. They build a new dialog only for an Activity context and post its
 * show() to the main looper. Cancelling runs the stored callback, or shows a short toast when none
 * is still held. stop (and closeHUD) dismisses and clears the static dialog, wave view and
 * callback, so setProgress does nothing until the next show.
 */
package com.raldenex.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.raldenex.library.base.R;

import java.lang.ref.WeakReference;

public class WaveProgressDialogUtils extends Dialog implements DialogInterface.OnCancelListener {
    /**
     * Held weakly, so onCancel reads the context back and may get null for the toast once it has
     * been collected.
     */
    private WeakReference<Context> mContextRef = new WeakReference<Context>(null);
    private static volatile WaveProgressDialogUtils sDialog = null;
    /**
     * Static so setProgress can reach the current dialog's view; each new dialog replaces it.
     */
    private static WaveProgress mWaveProgress;
    /**
     * A callback with no other strong reference may be collected, after which onCancel falls back
     * to the toast.
     */
    private static volatile WeakReference<DialogInterface.OnCancelListener> sCancelCb = new WeakReference<OnCancelListener>(
            null);

    private WaveProgressDialogUtils(Context context, CharSequence message) {
        super(context, R.style.CustomProgressDialog);
        mContextRef = new WeakReference<Context>(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wave_circle_progress, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        mWaveProgress = (WaveProgress) view.findViewById(R.id.wave_progress_bar);
        // Every new dialog starts at zero, whatever value the previous one reached.
        mWaveProgress.setValue(0);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        setOnCancelListener(this);

    }

    public static void setProgress(float progress) {
        if (mWaveProgress != null) {
            mWaveProgress.setValue(progress);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        final Context context = mContextRef.get();
        // No live callback: show the toast and reset the reference.
        if (null == sCancelCb || null == sCancelCb.get()) {
            Toast.makeText(context, "操作已取消.", Toast.LENGTH_SHORT).show();
            sCancelCb = new WeakReference<OnCancelListener>(null);
        } else {
            sCancelCb.get().onCancel(dialog);
        }
    }

    public static void show(Context context) {
        show(context, "");
    }

    public static void show(Context context, CharSequence message) {
        show(context, message, true, null);
    }

    public static void show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelCb) {
        try {
            // Only a dialog that is already showing gets dismissed; one whose posted show has not
            // run yet is simply replaced.
            if (null != sDialog && sDialog.isShowing()) {
                sDialog.dismiss();
                sDialog = null;
            }
            sCancelCb = new WeakReference<OnCancelListener>(cancelCb);

            // With a null or non-Activity context nothing is shown, but the callback set above
            // stays stored.
            if (null != context && context instanceof Activity) {
                sDialog = new WaveProgressDialogUtils(context, message);
                sDialog.setCancelable(cancelable);
                if (null != sDialog && !sDialog.isShowing() && !(((Activity) context).isFinishing())) {

                    // run() reads sDialog when it executes, so a stop() before then shows nothing,
                    // and a later show() makes the newer dialog appear instead.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            if (null != sDialog) {
                                sDialog.show();
                            }
                        }
                    });

                }
            }
        } catch (Exception e) {
            // Any failure while building or showing is printed and swallowed; callers get no
            // signal.
            e.printStackTrace();
        }
    }

    public static void stop() {
        if (null != sDialog && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // Cleared even when not showing, which also cancels a dialog whose posted show is still
        // pending.
        sDialog = null;
        mWaveProgress = null;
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

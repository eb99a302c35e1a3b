/*
 * A DialogFragment kept as one static instance. newInstance creates it once and returns the same
 * object until onDestroy clears the static field. After that, the next call builds a fresh dialog.
 * onDestroy also drops the listener, so it must be set again before the next show.
 */
package com.raldenex.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks whether to call customer service; "拨打" hands over to the listener. newInstance returns
 * one shared instance, so a listener set through a later newInstance() reaches the shown dialog.
 */
public class FeedbackDialog extends DialogFragment {

    private static FeedbackDialog fragment;
    private OnFeedbackDialog onFeedbackDialog;

    public static FeedbackDialog newInstance() {
        if (fragment == null) {
            fragment = new FeedbackDialog();
        }
        return fragment;
    }

    public void setFeedbackDialog(OnFeedbackDialog listener) {
        onFeedbackDialog = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onFeedbackDialog = null;
        // Clears the static field only while it still points at this dialog, so a destroyed older
        // instance cannot wipe out a newer one.
        if (fragment == this) {
            fragment = null;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive tap calls setFeedBack only if a listener is set, and the negative button
        // just dismisses.
        return new AlertDialog.Builder(requireContext())
                .setTitle("联系客服")
                .setMessage("是否拨打客服电话？")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onFeedbackDialog != null) {
                            onFeedbackDialog.setFeedBack();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public interface OnFeedbackDialog {
        void setFeedBack();
    }
}

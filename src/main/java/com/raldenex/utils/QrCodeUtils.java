package com.raldenex.utils;

import android.app.Activity;
import android.content.Intent;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * Opens the QR scanner; the result comes back to onActivityResult with REQ_QR_CODE.
 */
public class QrCodeUtils {

    public static final int REQ_QR_CODE = 11002;

    public static void startQrCode(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQ_QR_CODE);
    }
}

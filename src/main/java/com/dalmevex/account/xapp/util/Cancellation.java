package com.dalmevex.account.xapp.util;

import android.os.Bundle;

import io.nurse.account.xapp.util.DoctorTipDialog;

/**
 * Confirm dialog for cancelling the account: the confirm dialog with the cancellation question.
 */
public class Cancellation extends DoctorTipDialog {

    public static Cancellation newInstance() {
        Cancellation cancellation = new Cancellation();
        Bundle bundle = new Bundle();
        bundle.putString("content", "注销后账号将无法使用，确认注销账号？");
        cancellation.setArguments(bundle);
        return cancellation;
    }
}
